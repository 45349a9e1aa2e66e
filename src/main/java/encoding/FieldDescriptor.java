/*
 * Describes a named field plus extra properties keyed by class, with value equality over both.
 * of() builds one with an empty map; the constructor keeps the given map as passed, so later
 * changes to that map change equals and hashCode.
 */
package encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  @NonNull
  public static FieldDescriptor of(@NonNull String name) {
    return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof FieldDescriptor)) {
      return false;
    } else {
      FieldDescriptor other = (FieldDescriptor) obj;
      return this.name.equals(other.name) && this.properties.equals(other.properties);
    }
  }

  @Override
  public final int hashCode() {
    // Computed as name hash times 31 plus properties hash, from the same two parts equals
    // compares.
    return this.properties.hashCode() + (this.name.hashCode() * 31);
  }

  @NonNull
  public final String toString() {
    StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
    builder.append(this.name);
    builder.append(", properties=");
    // Only property values are printed, not their class keys; of("id") prints
    // FieldDescriptor{name=id, properties=[]}.
    builder.append(this.properties.values());
    builder.append("}");
    return builder.toString();
  }
}
