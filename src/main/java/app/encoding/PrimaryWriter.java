/*
 * ValueWriter variant that adds no methods to the write contract.
 */
package app.encoding;

public interface PrimaryWriter extends ValueWriter {
}
