/*
 * Collects deferred index patches and writes them once option indices are known. addEntry records
 * a single option with the member that will receive its serialized index, and addBatch records a
 * ChunkTable whose options are written together as one array. writeTo then reads each option's
 * index at call time, serializes it with LONG_TYPE at the given offset, and stores the bytes on
 * the owning member or handler. Entries and batches can therefore be added before indices are
 * assigned, as long as writeTo runs after.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChunkWriter implements Convertible {
    /**
     * Raw list of OptionPatch records, each pairing an option with the member whose bytes receive
     * its index.
     */
    private List entries = new ArrayList();
    /**
     * Raw list of ChunkTable batches; elements are cast back to ChunkTable in writeTo.
     */
    private List batches = new ArrayList();

    public final ClassBuilder target;
    public final Map attributes;
    public final int sequence;

    public ChunkWriter(int sequence, ClassBuilder target, Map attributes) {
        this.sequence = sequence;
        this.target = target;
        this.attributes = attributes;
    }

    public void addEntry(Option entry, MemberEntry parent) {
        entries.add(new OptionPatch(entry, parent));
    }

    public void writeTo(int targetOffset) throws FormatException {
        for (int i = 0; i < entries.size(); i++) {
            OptionPatch record = (OptionPatch) entries.get(i);
            // The index is read now rather than when the entry was added, so it reflects any
            // renumbering done since then.
            byte[] patch = LONG_TYPE.serialize((Object) new int[]{record.option.getIndex()}, targetOffset);
            record.member.setBytes(patch);
        }

        for (int i = 0; i < batches.size(); i++) {
            ChunkTable batch = (ChunkTable) batches.get(i);
            // Overwrites batch.indices in place, so that array must be at least as long as
            // batch.entries.
            for (int j = 0; j < batch.entries.length; j++) {
                Option option = batch.entries[j];
                batch.indices[j] = option.getIndex();
            }
            batch.handler.setBytes(LONG_TYPE.serialize((Object) batch.indices, targetOffset));
        }
    }

    public void addBatch(ChunkTable batch) {
        batches.add(batch);
    }
}
