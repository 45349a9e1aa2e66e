/*
 * Holds a single File as a resource: get returns it, b its runtime class, the size is always 1,
 * and recycle does nothing.
 */
package v;

import e0.l_2;

import java.io.File;

import l.v_2;

public final class b_2 implements v_2 {
    public final Object c;

    public b_2(File file) {
        l_2.b(file);
        this.c = file;
    }

    @Override
    public final Class<File> b() {
        return (Class<File>) c.getClass();
    }

    @Override
    public final Object get() {
        return c;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
