/*
 * Holds one mutable boolean, read and written through its public field.
 */
package app.core;

/**
 * Mutable boolean holder.
 */
public final class Flag {

    public boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

}
