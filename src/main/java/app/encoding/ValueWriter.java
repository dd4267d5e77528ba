package app.encoding;

import java.io.IOException;

/**
 * Base type of PrimaryWriter and SecondaryWriter; failures surface as IOException.
 */
public interface ValueWriter {

    /**
     * Writes the given value to the given sink.
     */
    void write(Object value, Object immediateObjectSink) throws IOException;
}
