/*
 * Declares how an object's fields are written: each add call takes a FieldDescriptor and a value
 * of one type, may throw IOException, and returns an ObjectEncoder so calls can chain.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ObjectEncoder {

  @NonNull
  ObjectEncoder addObject(@NonNull FieldDescriptor field, @Nullable Object value)
      throws IOException;

  @NonNull
  ObjectEncoder addBoolean(@NonNull FieldDescriptor field, boolean value) throws IOException;

  @NonNull
  ObjectEncoder addLong(@NonNull FieldDescriptor field, long value) throws IOException;

  @NonNull
  ObjectEncoder addInt(@NonNull FieldDescriptor field, int value) throws IOException;
}
