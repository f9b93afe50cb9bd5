/*
 * Collects parsed items into lists the caller supplies. Each entry goes into entries, while each
 * record goes into both entries and recordList, so entries keeps the combined order. Both
 * isComplete and addRecord always return true.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class RecordCollector implements EntrySink {

	private final EncoderParams parameters;
	private final List entries;
	private final List recordList;

	public RecordCollector(EncoderParams parameters, List entries, List recordList) {
		this.parameters = parameters;
		this.entries = entries;
		this.recordList = recordList;
	}

	public boolean isComplete() {
		return true;
	}

	public void addEntry(int directory, byte[] key, byte[] value) {
		entries.add(new Entry(key, value));
	}

	public boolean addRecord(int counter, byte[] packetId, int packetLength,
			byte[] packetData, byte[] packetIdentifier) throws CodecException, IOException {

		Record2 record = new RecordEntry(counter, packetId, packetData, packetIdentifier);
		entries.add(record);
		recordList.add(record);
		return true;
	}
}
