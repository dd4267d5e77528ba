package app.rollout;

import app.io.ByteSource;
import app.reader.ReaderFactory;
import java.io.IOException;

public final class ChunkReader implements ChunkSource {

    public static final ReaderFactory EMPTY_OFFSETS = new ReaderFactory();

    public final Object source;
    public Object offset;

    public ChunkReader(ByteSource byteinput) {
        this.source = byteinput;
        this.offset = EMPTY_OFFSETS;
    }

    public ChunkReader(byte[] bytes, int[] offset) {
        this.source = bytes;
        this.offset = offset;
    }

    /**
     * Reads {@code size} bytes into the byte array at the current offset,
     * advances the offset and always closes the stream.
     */
    @Override
    public void readInto(ChunkStream inputStream, int size) throws IOException {
        // The cast requires the byte[] and int[] constructor; the ByteSource constructor leaves a
        // ReaderFactory here.
        int[] offsets = (int[]) offset;

        try {
            inputStream.read((byte[])source
                    , offsets[0]
                    , size);
            // The offset advances only after a successful read, and the caller's array sees the
            // change.
            offsets[0] += size;
        } finally {
            // The stream is closed even when the read throws.
            inputStream.close();
        }
    }
}
