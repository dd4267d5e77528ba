/*
 * Holds two byte arrays as public final fields set by the constructor.
 */
package cydavex;

public final class CydaVex {
	
	public final byte[] first;
	public final byte[] second;

	public CydaVex(byte[] first, byte[] second) {
		this.first = first;
		this.second = second;
	}
}
