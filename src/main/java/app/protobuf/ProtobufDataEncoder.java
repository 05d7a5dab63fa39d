package app.protobuf;

import app.encoders.EncodingException;
import app.encoders.FieldDescriptor;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.encoders.ValueEncoder;
import app.encoders.defaults.FallbackEncoder;
import app.util.MapUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes protobuf data into an {@link OutputStream}.
 */
public final class ProtobufDataEncoder implements ObjectEncoderContext {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public OutputStream out;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final FallbackEncoder fallbackEncoder;
    // Reused context handed to value encoders.
    public final InlineEncoderContext inlineEncoder = new InlineEncoderContext(this);

    public ProtobufDataEncoder(
            ByteArrayOutputStream outputStream,
            HashMap objectEncoders,
            HashMap valueEncoders,
            FallbackEncoder fallbackEncoder) {
        this.out = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static final FieldDescriptor keyDescriptor =
            new FieldDescriptor("key", MapUtils.unmodifiable(MapUtils.mapOf(Protobuf.class, new ProtobufImpl(1))));

    public static final FieldDescriptor valueDescriptor =
            new FieldDescriptor("value", MapUtils.unmodifiable(MapUtils.mapOf(Protobuf.class, new ProtobufImpl(2))));

    // Encoder used for the entries of map values.
    public static final FallbackEncoder mapEntryEncoder = new FallbackEncoder(1);

    /**
     * Returns the protobuf tag number configured on {@code field}.
     */
    public static int getFieldNumber(FieldDescriptor field) {
        Protobuf protobuf = (Protobuf) field.annotations.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtobufImpl) protobuf).tag;
    }

    @Override
    public ObjectEncoderContext add(
            FieldDescriptor field, Object value) throws IOException {
        writeValue(field, value, true);
        return this;
    }

    /**
     * Writes {@code value} as a VarInt field; zero values are skipped.
     */
    @Override
    public ObjectEncoderContext add(
            FieldDescriptor field, long value) throws IOException {
        if (value == 0) {
            // Zero values are skipped.
            return this;
        }
        Protobuf protobuf = (Protobuf) field.annotations.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // Wire type 0 is VarInt. For example, tag 3 gives 3 << 3 = 24 (0x18), which is one byte.
        writeVarint32(((ProtobufImpl) protobuf).tag << 3);
        // A negative long takes the full ten bytes.
        writeVarint64(value);

        return this;
    }

    /**
     * Writes a single VarInt field (a tag + value) or nothing (if {@code skipDefault} is true and
     * {@code value} is 0 which is the default value).
     */
    public void writeVarintField(FieldDescriptor field, int value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            // skip default
            return;
        }
        Protobuf protobuf = (Protobuf) field.annotations.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // 3 least significant bits is the wire type which is 0 for VarInt.
        writeVarint32(((ProtobufImpl) protobuf).tag << 3);
        // The int is shifted unsigned, so a negative value takes five bytes; -1 becomes FF FF FF
        // FF 0F.
        writeVarint32(value);
    }

    /**
     * Writes the protobuf representation of {@code value} for the specified field into the {@code
     * out} stream.
     *
     * @param field the field the value belongs to
     * @param value value to write
     * @param skipDefault true the value should be skipped if it's the default (0, false, etc)
     * @throws IOException pass through
     */
    public void writeValue(FieldDescriptor field, Object value, boolean skipDefault)
            throws IOException {
        // Null writes nothing, whatever skipDefault is.
        if (value == null) {
            return;
        }

        if (value instanceof CharSequence) {
            final CharSequence charSequence = (CharSequence) value;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // String length + UTF8 encoded bytes; wire type 2 is length-delimited.
            int tag = getFieldNumber(field) << 3 | 2;
            writeVarint32(tag);
            // The length prefix is the UTF-8 byte count, not the char count. For example, "é" is
            // one char but two bytes.
            final byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            out.write(bytes);
        } else if (value instanceof Collection) {
            // Each element is written as its own field under the same tag. skipDefault is false,
            // so empty strings and zeros inside the collection are kept. An empty collection
            // writes nothing.
            for (final Object o : (Collection<?>) value) {
                writeValue(field, o, false);
            }
        } else if (value instanceof Map) {
            for (final Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Every entry is written, even one that encodes to nothing, because skipDefault is
                // false here.
                writeNestedMessage(mapEntryEncoder, field, entry, false);
            }
        } else if (value instanceof Double) {
            double number = (double) value;
            // -0.0 == 0.0 is true, so negative zero is skipped as well. NaN is always written.
            if (skipDefault && number == 0.0) {
                return;
            }
            // Wire type 1 is a fixed 64-bit value.
            int tag = getFieldNumber(field) << 3 | 1;
            writeVarint32(tag);
            // Fixed-width fields are little-endian in protobuf.
            ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
            buffer.putDouble(number);
            out.write(buffer.array());
        } else if (value instanceof Float) {
            float number = (float) value;
            if (skipDefault && number == 0.0) {
                return;
            }
            // Wire type 5 is a fixed 32-bit value.
            int tag = getFieldNumber(field) << 3 | 5;
            writeVarint32(tag);
            ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
            buffer.putFloat(number);
            out.write(buffer.array());
        } else if (value instanceof Number) {
            // Double and Float are tested first so their fractions are not lost here. Any other
            // Number is truncated by longValue(), so 2.7 as a BigDecimal would become 2.
            final long numberValue = ((Number) value).longValue();
            if (skipDefault && numberValue == 0) {
                return;
            }
            final Protobuf protobuf = (Protobuf) field.annotations.get(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((ProtobufImpl) protobuf).tag << 3);
            writeVarint64(numberValue);
        } else if (value instanceof Boolean) {
            // Boolean value encoded a 0 or 1 as VarInt.
            writeVarintField(field, ((Boolean) value) ? 1 : 0, skipDefault);
        } else if (value instanceof byte[]) {
            final byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            // Bytes field encoded as Length-delimited.
            int tag = getFieldNumber(field) << 3 | 2;
            writeVarint32(tag);
            writeVarint32(bytes.length);
            out.write(bytes);
        } else {
            Class<?> clazz = value.getClass();
            // Lookup is by exact runtime class. A subclass of a registered class misses both maps.
            ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(clazz);
            if (objectEncoder != null) {
                writeNestedMessage(objectEncoder, field, value, skipDefault);
                return;
            }
            ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(clazz);
            if (valueEncoder != null) {
                // The one shared context is reset before each use. A nested value encoder reached
                // during encode() overwrites these fields.
                inlineEncoder.encoded = false;
                inlineEncoder.field = field;
                inlineEncoder.skipDefault = skipDefault;
                valueEncoder.encode(value, inlineEncoder);
                return;
            }
            // Enum values are written as VarInts.
            if (value instanceof ProtoEnum) {
                // Enums always skip 0, even inside a collection where skipDefault is false.
                writeVarintField(field, (((ProtoEnum) value).getNumber()), true);
            } else if (value instanceof Enum) {
                writeVarintField(field, ((Enum<?>) value).ordinal(), true);
            } else {
                writeNestedMessage(fallbackEncoder, field, value, skipDefault);
            }
        }
    }

    /**
     * Encodes {@code value} with {@code encoder} as a length-delimited field; the size is counted
     * in a first pass.
     *
     * @param encoder encoder, maybe for map entry, embedded message, etc
     * @param field field the object belongs to
     * @param value object to encode
     * @param skipDefault should skip field encoding if nothing was written for the value
     * @throws IOException pass through
     */
    public void writeNestedMessage(
            ObjectEncoder encoder,
            FieldDescriptor field,
            Object value,
            boolean skipDefault) throws IOException {
        // The length prefix comes before the payload, so the encoder runs twice: once into a
        // counter, then for real. It must write the same bytes both times. Nesting d levels deep
        // runs the innermost encoder 2^d times.
        long size;
        try (CountingOutputStream counter = new CountingOutputStream()) {
            OutputStream previous = out;
            out = counter;
            try {
                encoder.encode(value, this);
            } finally {
                // out is restored even if encode throws, so later writes never go to the counter.
                out = previous;
            }

            size = counter.count;
        }

        // no data has been written, and we don't need to write empty messages.
        if (skipDefault && size == 0) {
            return;
        }
        writeVarint32(getFieldNumber(field) << 3 | 2);
        writeVarint64(size);
        encoder.encode(value, this);
    }

    /**
     * Writes an int field as a VarInt, skipping 0.
     *
     * @param field field to encoding
     * @param value value to encode
     * @throws IOException pass through
     */
    @Override
    public ObjectEncoderContext add(
            FieldDescriptor field, int value) throws IOException {
        writeVarintField(field, value, true);
        return this;
    }

    public void writeVarint32(int value) throws IOException {
        // 7 bits per byte, low bits first. For example, 300 becomes AC 02.
        while ((value & ~0x7F) != 0) {
            // Write 7 bits at a time; the MSB marks a continuation byte.
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value & 0x7F);
    }

    public void writeVarint64(long value) throws IOException {
        long v = value;
        while ((v & ~0x7F) != 0L) {
            out.write(((int) v & 0x7F) | 0x80);
            v >>>= 7;
        }
        out.write(((int) v & 0xFF) & 0x7F);
    }
}
