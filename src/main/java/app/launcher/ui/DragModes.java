package app.launcher.ui;

/**
 * The name of a drag mode stored as its number in SharedSingleton.mode. Mode 1 is a drag from the
 * desktop to the desktop.
 */
public final class DragModes {
    private DragModes() {
    }

    public static String nameOf(int mode) {
        return mode == 1 ? "DESKTOP_TO_DESKTOP" : null;
    }
}
