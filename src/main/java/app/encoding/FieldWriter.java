/*
 * Contract for writing named fields: each call pairs a FieldDescriptor with a typed value and
 * returns a FieldWriter so that calls can chain.
 */
package app.encoding;

import java.io.IOException;

public interface FieldWriter {

    FieldWriter writeDouble(FieldDescriptor descriptor, double value) throws IOException;

    FieldWriter writeLong(FieldDescriptor descriptor, long value) throws IOException;

    FieldWriter writeInt(FieldDescriptor descriptor, int value) throws IOException;

    FieldWriter writeBoolean(FieldDescriptor descriptor, boolean value) throws IOException;

    FieldWriter writeObject(FieldDescriptor descriptor, Object value) throws IOException;
}
