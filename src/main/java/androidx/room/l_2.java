package androidx.room;

/**
 * App helper (left under a library package by the obfuscator): the name of a drag mode stored as its
 * number in SharedSingleton.mode. Mode 1 is a drag from the desktop to the desktop.
 */
public final class l_2 {
    private l_2() {
    }

    public static String b(int mode) {
        return mode == 1 ? "DESKTOP_TO_DESKTOP" : null;
    }
}
