/*
 * Keeps a Context and offers a static recursive size sum over a file tree.
 */
package appupdate;

import android.content.Context;

import java.io.File;

public final class FileSizeCalculator {

    public final Context context;

    public FileSizeCalculator(Context context) {
        this.context = context;
    }

    // Sums file lengths recursively; a plain file yields its own length.
    public static long getDirectorySize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long _directorySize = 0L;
        // An empty directory yields an empty array, so its size is 0.
        File[] fileArr = file.listFiles();
        // listFiles returns null when the directory cannot be read or an I/O error occurs; such a
        // directory adds 0 bytes.
        if (fileArr != null) {
            for (File aFileArr : fileArr) {
                _directorySize += getDirectorySize(aFileArr);
            }
        }
        return _directorySize;
    }
}
