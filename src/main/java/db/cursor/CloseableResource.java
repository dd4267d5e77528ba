/*
 * Marker interface: a Closeable type in the cursor package, adding no members.
 */
package db.cursor;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}
