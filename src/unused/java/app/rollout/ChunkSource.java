package app.rollout;

import java.io.IOException;

/**
 * Reads a chunk of the given size from a stream.
 */
public interface ChunkSource {
    /**
     * Implementations may close the stream; ChunkReader always does.
     */
    void readInto(ChunkStream inputStream, int i) throws IOException;
}
