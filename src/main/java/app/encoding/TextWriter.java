/*
 * Chainable writer of a name and a boolean flag.
 */
package app.encoding;

import java.io.IOException;

public interface TextWriter {

    TextWriter writeName(String name) throws IOException;

    TextWriter writeFlag(boolean existenceInfo) throws IOException;
}
