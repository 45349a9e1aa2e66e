/*
 * Wraps another ValueAdapter so that nulls are handled here and not by it. read peeks at the next
 * token. For the token code it treats as null, read consumes that token and returns null;
 * otherwise the delegate does the reading. write emits a null for a null value and passes any
 * other value to the delegate.
 */
package app.json;

import java.io.IOException;

import app.stream.TokenReader;
import app.stream.TokenWriter;

public final class NullSafeValueAdapter extends ValueAdapter<Object> {
    
    /**
     * This field is raw-typed, so any adapter can be wrapped, whatever value type it handles.
     */
    public final ValueAdapter delegate;
    
    public NullSafeValueAdapter(final ValueAdapter delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final Object read(final TokenReader reader) throws IOException {
        // a null token is consumed and read as null
        if (reader.peekToken() == 9) {
            reader.skipNull();
            return null;
        }
        return this.delegate.read(reader);
    }

    @Override
    public final void write(final TokenWriter writer, final Object o) throws IOException {
        // Because of this check the delegate's write is never called with null.
        if (o == null) {
            writer.writeNull();
        }
        else {
            this.delegate.write(writer, o);
        }
    }
}
