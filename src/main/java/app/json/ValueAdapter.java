/*
 * Base for two-way converters: read builds a T from a TokenReader, and write emits a T to a
 * TokenWriter.
 */
package app.json;

import java.io.IOException;

import app.stream.TokenReader;
import app.stream.TokenWriter;

public abstract class ValueAdapter<T> {

    public abstract T read(final TokenReader reader) throws IOException;

    public abstract void write(final TokenWriter writer, final T t) throws IOException;
}
