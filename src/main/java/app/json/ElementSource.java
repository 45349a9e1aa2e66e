/*
 * Declares one method, toElement, through which an implementer gives its TreeElement form.
 */
package app.json;

public interface ElementSource<T> {

    TreeElement toElement();
}
