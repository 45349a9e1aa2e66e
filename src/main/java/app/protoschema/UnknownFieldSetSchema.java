/*
 * Connects a message's unknownFields to the schema. It reads and replaces that field on a message,
 * computes and caches a serialized size, merges two field sets by appending one set's entries
 * after the other's, and writes each entry to a writer. The size loop and the write loop both take
 * the field number from a stored tag shifted right by three bits, the protobuf wire-format split
 * of a tag into field number and 3-bit wire type.
 */
package app.protoschema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.d0_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.e_2;
import com.google.protobuf.i_2;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSetSchema extends d0_2 {
    @Override
    public final e0_2 a(Object message) {
        return ((i_2) message).unknownFields;
    }

    @Override
    public final int b(Object fieldSet) {
        return ((e0_2) fieldSet).a();
    }

    @Override
    public final int c(Object fieldSet) {
        e0_2 fields = (e0_2) fieldSet;
        int cachedSize = fields.d;
        // -1 marks a size that has not been computed yet. Any other value is returned as it
        // stands.
        if (cachedSize != -1) {
            return cachedSize;
        }
        // Computed once, then cached in the field set.
        int size = 0;
        // The first a entries of the parallel arrays b and c are read, one tag and one value at
        // each index.
        for (int i = 0; i < fields.a; i++) {
            // Shifting drops the 3-bit wire type: a tag of 26 gives field number 3.
            int fieldNumber = fields.b[i] >>> 3;
            ByteSequence value = (ByteSequence) fields.c[i];
            int tagsSize = CodedOutputStream.t(1) * 2;
            int fieldNumberSize = CodedOutputStream.u(2, fieldNumber);
            size += tagsSize + fieldNumberSize + CodedOutputStream.c(3, value);
        }
        fields.d = size;
        return size;
    }

    @Override
    public final void d(Object message) {
        ((i_2) message).unknownFields.getClass();
    }

    @Override
    public final e0_2 e(Object fieldSet, Object otherFieldSet) {
        e0_2 fields = (e0_2) fieldSet;
        e0_2 otherFields = (e0_2) otherFieldSet;
        // When the other set equals e0_2.e, the first set is returned as it is, with no copy.
        if (otherFields.equals(e0_2.e)) {
            return fields;
        }
        // With 2 entries in fields and 3 in otherFields, count is 5. copyOf keeps indices 0 to 1
        // and pads the rest, and arraycopy then fills indices 2 to 4 from the other set.
        int count = fields.a + otherFields.a;
        int[] tags = Arrays.copyOf(fields.b, count);
        System.arraycopy(otherFields.b, 0, tags, fields.a, otherFields.a);
        Object[] values = Arrays.copyOf(fields.c, count);
        System.arraycopy(otherFields.c, 0, values, fields.a, otherFields.a);
        return new e0_2(count, tags, values, true);
    }

    @Override
    public final void f(Object message, Object fieldSet) {
        e0_2 fields = (e0_2) fieldSet;
        i_2 target = (i_2) message;
        // The message's set is replaced outright, not merged; merging goes through e beforehand.
        target.unknownFields = fields;
    }

    @Override
    public final void g(Object fieldSet, e_2 writer) throws IOException {
        e0_2 fields = (e0_2) fieldSet;
        // The getClass calls throw NullPointerException on a null set or writer before any entry
        // is written.
        fields.getClass();
        writer.getClass();
        for (int i = 0; i < fields.a; i++) {
            // Each entry is written in stored order under its field number, found with the same
            // shift as in the size loop.
            writer.l(fields.b[i] >>> 3, fields.c[i]);
        }
    }

    @Override
    public final void h(Object fieldSet, e_2 writer) throws IOException {
        ((e0_2) fieldSet).b(writer);
    }
}
