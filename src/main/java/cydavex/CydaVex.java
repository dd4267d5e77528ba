package cydavex;

public final class CydaVex {
	
	public final byte[] first;
	public final byte[] second;

	public CydaVex(byte[] bArr, byte[] bArr2) {
		this.first = bArr;
		this.second = bArr2;
	}
}
