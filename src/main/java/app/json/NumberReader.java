/*
 * Declares one method that reads a Number from a TokenReader and may throw IOException.
 */
package app.json;

import java.io.IOException;

import app.stream.TokenReader;

public interface NumberReader {

    Number read(TokenReader reader) throws IOException;
}
