/*
 * Tests the stream processor, which reads little-endian records of type, length and body and hands
 * each one to the handlers the registry holds for its type; a handler that returns a nonzero code
 * stops the reading.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class StreamProcessorTest {

    // three records: type 0x0809 with 2 bytes, type 0x000A empty, type 0x0809 with 1 byte
    private static final byte[] RECORDS = {
        0x09, 0x08, 2, 0, 5, 6,
        0x0A, 0x00, 0, 0,
        0x09, 0x08, 1, 0, 7
    };

    @Test
    void eachRecordGoesToTheHandlersOfItsType() {
        List<Item> seen = new ArrayList<Item>();
        HandlerRegistry registry = new HandlerRegistry();
        // The sink is registered for type 0x0809 only, so the empty 0x000A record never reaches
        // it.
        registry.register(new ItemSink() {
            public void accept(Item item) {
                seen.add(item);
            }
        }, (short) 0x0809);

        new StreamProcessor().process(registry, new ByteArrayInputStream(RECORDS));

        assertEquals(2, seen.size());
        // computeSize includes the 4 header bytes of type and length, so subtracting 4 leaves the
        // body length of 2.
        assertEquals(2, seen.get(0).computeSize() - 4);
        assertEquals(1, seen.get(1).computeSize() - 4);
    }

    @Test
    void aHandlerThatAnswersACodeStopsTheReading() {
        List<Item> seen = new ArrayList<Item>();
        HandlerRegistry registry = new HandlerRegistry();
        registry.registerAll(new ResultHandler() {
            public short handleWithResult(Item item) {
                seen.add(item);
                // Returns 1 at the 0x000A record, which is second in the stream, so the third
                // record is never read.
                return (short) (item.getType() == 0x0A ? 1 : 0);
            }
        });

        new StreamProcessor().process(registry, new ByteArrayInputStream(RECORDS));

        // Only the first two records are seen, the second being the one that returned a code.
        assertEquals(2, seen.size());
    }
}
