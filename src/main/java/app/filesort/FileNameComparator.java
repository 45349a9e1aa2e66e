/*
 * Comparator over File objects, passed as Object, so any element that is not a File throws
 * ClassCastException.
 */
package app.filesort;

import java.io.File;
import java.util.Comparator;

// Sorts directories before files, then by case-insensitive name.
public final class FileNameComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        // For example, a directory "b" sorts before a file "A", and the files "apple" and "Banana"
        // compare as "apple" and "banana". toLowerCase uses the default locale.
        return file.isDirectory() == file2.isDirectory() ? file.getName().toLowerCase().compareTo(file2.getName().toLowerCase()) : file.isDirectory() ? -1 : 1;
    }
}
