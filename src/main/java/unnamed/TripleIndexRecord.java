/*
 * Holds three int values that are read and written as three unsigned shorts, six bytes in all.
 */
package unnamed;

public final class TripleIndexRecord {

	public static final int RECORD_SIZE = 6;

	public int firstValue;
	public int secondValue;
	public int thirdValue;

	public void write(RecordOutput store) {
		store.writeShort(firstValue + 1);
		store.writeShort(this.secondValue);
		store.writeShort(thirdValue);
	}

	public TripleIndexRecord(RecordInput record) {
		// The first value is one-based in the stream: a stored 5 reads as 4 and write adds the 1
		// back, so a stored 0 reads as -1.
		firstValue = record.readUShort() - 1;
		this.secondValue = record.readUShort();
		thirdValue = record.readUShort();
	}

	public TripleIndexRecord(int firstIndex, int secondIndex,
			int thirdIndex) {
		this.firstValue = firstIndex;
		this.secondValue = secondIndex;
		this.thirdValue = thirdIndex;
	}
}
