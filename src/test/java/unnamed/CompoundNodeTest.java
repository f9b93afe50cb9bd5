package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static unnamed.RecordFixture.data;
import static unnamed.RecordFixture.record;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CompoundNodeTest {

    private static StartMarker start(int code) {
        return new StartMarker(record(StartMarker.TAG,
                data().putShort((short) 0x600).putShort((short) code).put(new byte[12])));
    }

    private static List<Item> written(Container3 node) {
        List<Item> out = new ArrayList<>();
        node.write(new NodeWriter() {
            @Override
            public void write(Item item) {
                out.add(item);
            }
        });
        return out;
    }

    @Test
    void partIsReadUpToItsEndAndWrittenBackWhole() {
        StartMarker start = start(0x20);
        Item child = new ShortEntry();
        // The child after END lies outside the part and must not be taken in.
        List<Item> records = new ArrayList<>(List.of(start, child, EndMarker.END, child));
        ListCursor cursor = new ListCursor(records, 0);
        CompoundNode node = new CompoundNode(cursor);
        assertEquals(List.of(start, child, EndMarker.END), written(node));
        assertEquals(0x20, start.getCode());
        // Start, child and END together come to 30 bytes.
        assertEquals(4 + 16 + 4 + 2 + 4, node.computeSize());

        // A part with no children writes nothing, not even its start and END.
        assertEquals(List.of(), written(new CompoundNode(new ListCursor(List.of(start, EndMarker.END), 0))));
        // Without an END the part cannot be closed, so construction fails.
        assertThrows(RuntimeException.class, () -> new CompoundNode(new ListCursor(List.of(start, child), 0)));
    }
}
