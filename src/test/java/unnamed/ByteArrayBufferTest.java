package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class ByteArrayBufferTest {

    // a stream that gives its data a little at a time, as a network or pipe does, is read to its end
    @Test
    void aStreamIsReadToItsEndWhateverItsReadsReturn() throws Exception {
        byte[] data = new byte[40000];
        data[39999] = 7;
        FilterInputStream trickle = new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 1000));
            }
        };
        ByteArrayBuffer buffer = new ByteArrayBuffer(trickle);
        assertEquals(40000, buffer.size());
        assertEquals(7, buffer.readByte(39999));
    }
}
