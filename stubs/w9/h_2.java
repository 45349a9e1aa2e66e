// Declares a library type that the library half of an app-owned merged class names (kotlinx.coroutines,
// Play services measurement flags, Gson, Glide and Dagger internals); no served package has it. Only the members the code uses.
package w9;

import g9.d_2;

/** A cancellable continuation around a delegate. */
public class h_2<T> {
    public final int resumeMode;
    public final d_2<T> delegate;

    public h_2(int resumeMode, d_2<T> delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    /** Resets the continuation for reuse; a plain one cannot be reused. */
    public boolean x() {
        return false;
    }
}
