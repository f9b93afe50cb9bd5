/*
 * Keeps a length and capacity, through the superclass, with a byte array held by reference.
 */
package unnamed;

public abstract class ByteBackedSegment extends SizedBlock {

	public final byte[] data;

	public ByteBackedSegment(int pLength, int pCapacity, byte[] pData) {
		super(pLength, pCapacity);
		data = pData;
	}
}
