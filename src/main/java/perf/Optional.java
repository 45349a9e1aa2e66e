/*
 * Holds a value that may be absent, with null meaning empty.
 */
package perf;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;

public final class Optional<T> {

    public final T value;

    @NonNull
    public final T get() {
        T obj = this.value;
        if (obj != null) {
            return obj;
        }
        // Calling get on an empty instance throws NoSuchElementException; check isPresent first.
        throw new NoSuchElementException("No value present");
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    public Optional() {
        this.value = null;
    }

    public Optional(@NonNull T t) {
        // This constructor rejects null with NullPointerException; the no-argument constructor
        // makes an empty instance.
        if (t != null) {
            this.value = t;
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("value for optional is empty.");
        throw new NullPointerException(sb.toString());
    }

}
