/*
 * Reports state changes and answers active, visible, focused and closable queries.
 */
package app.callbacks;

public interface StateCallback {

    void onStateChanged();

    boolean isActive();

    boolean isVisible();

    boolean isFocused();

    boolean canClose();
}
