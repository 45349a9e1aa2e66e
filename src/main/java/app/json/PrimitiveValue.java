/*
 * Holds one scalar, a Boolean, Number or String, as a TreeElement and converts it between those
 * forms on request. Each constructor rejects null, so instances built here always hold a value.
 * asNumber wraps String text in a DeferredNumber, and asString renders numbers and booleans as
 * text. equals and hashCode compare integral types by their long value and other numbers by their
 * double value. So Integer 3 and Long 3 are equal and hash alike, while the String "3" differs
 * from both.
 */
package app.json;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import app.internal.DeferredNumber;

public final class PrimitiveValue extends TreeElement {
    
    /**
     * True only for BigInteger, Long, Integer, Short or Byte values. A String value counts as not
     * integral even when it holds digits.
     */
    public static boolean isIntegral(final PrimitiveValue primitiveValue) {
        final Serializable value = primitiveValue.value;
        if (value instanceof Number) {
            final Number number = (Number) value;
            if (number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte) {
                return true;
            }
        }
        return false;
    }
    
    public final Serializable value;
    
    public PrimitiveValue(final Boolean b) {
        super();
        this.value = Objects.requireNonNull(b);
    }
    
    public PrimitiveValue(final Number n) {
        super();
        this.value = Objects.requireNonNull(n);
    }
    
    public PrimitiveValue(final String s) {
        super();
        this.value = Objects.requireNonNull(s);
    }

    public final boolean asBoolean() {
        final Serializable value = this.value;
        // A value that is not a Boolean goes through asString and Boolean.parseBoolean. Only the
        // text "true", in any letter case, gives true, so a number such as 1 gives false.
        return (value instanceof Boolean) ? ((Boolean)value) : Boolean.parseBoolean(this.asString());
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            final PrimitiveValue primitiveValue = (PrimitiveValue)o;
            if (this.value == null) {
                return primitiveValue.value == null;
            }
            // Integral pairs compare by longValue, so Integer 5 and Long 5 are equal even though
            // their classes differ.
            if (isIntegral(this) && isIntegral(primitiveValue)) {
                return this.asNumber().longValue() == primitiveValue.asNumber().longValue();
            }
            final Serializable value = this.value;
            // Other numeric pairs compare as doubles, and NaN is counted equal to NaN, which the
            // == operator alone would not do. A String is not a Number here, so "2.5" and 2.5 are
            // unequal.
            if (value instanceof Number && primitiveValue.value instanceof Number) {
                final double doubleValue = this.asNumber().doubleValue();
                final double doubleValue2 = primitiveValue.asNumber().doubleValue();
                return doubleValue == doubleValue2 || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2));
            }
            return value.equals(primitiveValue.value);
        }
        return false;
    }

    public final Number asNumber() {
        final Serializable value = this.value;
        // String text becomes a DeferredNumber. A Boolean value fails the Number cast with
        // ClassCastException.
        return (value instanceof String) ? new DeferredNumber((String) value) : ((Number)value);
    }

    public final String asString() {
        final Serializable value = this.value;
        if (value instanceof Number) {
            return this.asNumber().toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean)value).toString();
        }
        return (String) value;
    }

    @Override
    public final int hashCode() {
        if (this.value == null) {
            return 31;
        }
        long n2;
        // This mirrors equals. An integral value hashes its long the way Long.hashCode does, so
        // Integer 7 and Long 7 both give 7.
        if (isIntegral(this)) {
            final long longValue = this.asNumber().longValue();
            return (int)(longValue ^ longValue >>> 32);
        }
        final Serializable value = this.value;
        if (!(value instanceof Number)) {
            return value.hashCode();
        }
        // Non-integral numbers hash their double bits, matching the double comparison in equals.
        // For example, 1.5f and 1.5 give the same hash.
        n2 = Double.doubleToLongBits(this.asNumber().doubleValue());
        return (int)(n2 ^ n2 >>> 32);
    }
}
