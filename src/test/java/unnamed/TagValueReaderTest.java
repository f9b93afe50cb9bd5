/*
 * Checks how TagValueReader finds where a terminated value ends for each reader kind, and which
 * inputs it rejects with ValidationException. The readers come from create, and readRequired or
 * readOptional returns the index just past the value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TagValueReaderTest {

    @Test
    void readersFindTheEndOfTheirValue() throws Exception {
        // byte order mark, "A", two-byte terminator, then the next value
        byte[] bom = {9, (byte) 0xFF, (byte) 0xFE, 'A', 0, 0, 0, 7};
        assertEquals(7, TagValueReader.create(TagValueReader.KIND_BYTE).readRequired(bom, 1));
        byte[] fixed = {0, 'A', 0, 0, 'B'};
        // With no byte order mark the two-byte units are read from the start: the pair 0, 'A' is
        // one character and the zero pair at 2 and 3 ends it, giving 4.
        assertEquals(4, TagValueReader.create(TagValueReader.KIND_FLOAT).readRequired(fixed, 0));
        byte[] single = {'A', 'B', 0, 'C'};
        // One-byte units: 'A' and 'B', then the zero at index 2, so the next value starts at 3.
        assertEquals(3, TagValueReader.create(TagValueReader.KIND_UNDEFINED).readRequired(single, 0));
        // without a terminator the value runs to the end unless one is required
        assertEquals(4, TagValueReader.create(TagValueReader.KIND_INT).readOptional(new byte[] {'A', 0, 'B', 0}, 0));
        assertThrows(ValidationException.class,
                () -> TagValueReader.create(TagValueReader.KIND_UNDEFINED).readRequired(new byte[] {'A', 'B'}, 0));
    }

    @Test
    void badByteOrderMarkAndUnknownKindAreRejected() {
        // This input does not open with a byte order mark, and the KIND_SHORT reader refuses it.
        assertThrows(ValidationException.class,
                () -> TagValueReader.create(TagValueReader.KIND_SHORT).readRequired(new byte[] {'A', 0, 0, 0}, 0));
        assertThrows(ValidationException.class, () -> TagValueReader.create(TagValueReader.KIND_NONE));
    }
}
