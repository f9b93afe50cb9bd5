package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EntryHeaderTest {

    // an empty header holds no payload, as one read without it does: its three shorts alone
    @Test
    void anEmptyHeaderMeasuresAndClonesWithoutAPayload() {
        EntryHeader header = new EntryHeader();
        assertEquals(6, header.getLength());
        assertEquals(6, header.clone().getLength());
    }
}
