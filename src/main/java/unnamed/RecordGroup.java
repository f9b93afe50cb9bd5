package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A record whose data is drawing chunks. The data is kept as read until {@link #readContents()}
 * turns it into chunks; once it has chunks, the record writes them.
 */
public abstract class RecordGroup extends Record3 {

    private final List<BaseChunk> chunks = new ArrayList<BaseChunk>();
    private byte[] rawData;

    protected RecordGroup() {
        // An empty array, so a new record writes zero data bytes until chunks are added.
        rawData = new byte[0];
    }

    protected RecordGroup(RecordInput in) {
        // Takes every byte left in the input as the record's data.
        rawData = in.readRemaining();
    }

    /** The name of the record kind */
    public abstract String getDescription();

    /** Reads the chunks that the data holds */
    public void readContents() {
        chunks.clear();
        ChunkFactory factory = new ChunkFactory();
        int pos = 0;
        while (pos < rawData.length) {
            BaseChunk chunk = factory.parse(rawData, pos);
            // Each chunk's parse returns the bytes it consumed, and the next chunk starts there.
            pos += chunk.parse(rawData, pos, factory);
            chunks.add(chunk);
        }
    }

    /** The first chunk of the id: among the chunks, then inside each of them in turn; null if none */
    public BaseChunk findRecord(short id) {
        return findRecord(id, chunks);
    }

    /**
     * Searches the whole level before going down into any chunk, then each chunk's children in
     * turn.
     */
    private static BaseChunk findRecord(short id, List<?> list) {
        for (Object item : list) {
            BaseChunk chunk = (BaseChunk) item;
            if (chunk.getRecordId() == id) {
                return chunk;
            }
        }
        for (Object item : list) {
            BaseChunk found = findRecord(id, ((BaseChunk) item).getChildRecords());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private byte[] data() {
        // With no chunks read, the bytes as read are written unchanged.
        if (chunks.isEmpty()) {
            return rawData;
        }
        int size = 0;
        for (BaseChunk chunk : chunks) {
            size += chunk.getRecordSize();
        }
        byte[] data = new byte[size];
        int pos = 0;
        NoOpRecordListener listener = new NoOpRecordListener();
        for (BaseChunk chunk : chunks) {
            pos += chunk.serialize(pos, data, listener);
        }
        return data;
    }

    @Override
    public int getDataSize() {
        // The chunks are serialized again on every call, and serialize does the same.
        return data().length;
    }

    @Override
    public void serialize(DataWriter out) {
        out.write(data());
    }
}
