/*
 * Writes single string or boolean values, returning the encoder for chaining; a null string is
 * allowed.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueEncoder {

  @NonNull
  ValueEncoder addString(@Nullable String value) throws IOException;

  @NonNull
  ValueEncoder addBool(boolean value) throws IOException;
}
