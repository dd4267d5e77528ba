/*
 * Serializes a rollout record by casting both untyped arguments, then writing its five fields
 * against the static descriptors in a fixed order.
 */
package app.rollout;

import app.encoding.FieldDescriptor;
import app.encoding.FieldWriter;
import app.encoding.PrimaryWriter;
import java.io.IOException;

/**
 * Writes the fields of a {@link RolloutRecord}.
 */
public final class RolloutEncoder implements PrimaryWriter {

    /**
     * One shared instance suffices, since the encoder has no instance fields and keeps no state
     * between writes.
     */
    public static final RolloutEncoder ROLLOUT_ENCODER_INSTANCE = new RolloutEncoder();

    public static final FieldDescriptor ROLLOUT_ID =
            FieldDescriptor.of("rolloutId");

    public static final FieldDescriptor PARAMETER_KEY =
            FieldDescriptor.of("parameterKey");

    public static final FieldDescriptor PARAMETER_VALUE =
            FieldDescriptor.of("parameterValue");

    public static final FieldDescriptor VARIANT_ID =
            FieldDescriptor.of("variantId");

    public static final FieldDescriptor TEMPLATE_VERSION =
            FieldDescriptor.of("templateVersion");

    @Override
    public final void write(Object primary, Object secondary) throws IOException {

        final app.rollout.RolloutRecord input = (app.rollout.RolloutRecord) primary;
        final FieldWriter output = (FieldWriter) secondary;
        // Direct field access needs the implementation class; any other RolloutRecord throws
        // ClassCastException here, before any field reaches the writer.
        final RolloutRecordImpl record = (RolloutRecordImpl) input;
        String rolloutId =
        record.rolloutId;
        output.writeObject(ROLLOUT_ID,
                rolloutId);
        String parameterKey = record.parameterKey;
        output.writeObject(PARAMETER_KEY,
                parameterKey);
        output.writeObject(PARAMETER_VALUE, record
                .parameterValue);
        output.writeObject(VARIANT_ID, record
                .variantId);
        // The template version is the only field passed to writeLong rather than writeObject, so
        // it is written as a primitive number.
        output.writeLong(TEMPLATE_VERSION, record
                .templateVersion);
    }
}
