/*
 * Second ValueWriter variant with the same contract, distinguished only by type.
 */
package app.encoding;

public interface SecondaryWriter extends ValueWriter {
}
