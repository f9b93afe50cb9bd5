package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class PaethFilterTest {

    @Test
    void firstRowAddsTheLeftSample() throws Exception {
        byte[] out = new byte[4];
        // With no previous row each byte adds the decoded byte before it, modulo 256: 255 + 6 =
        // 261 wraps to 5.
        new PaethFilter(1).process(new byte[] { 1, 2, 3, (byte) 255 }, out, null);
        assertArrayEquals(new byte[] { 1, 3, 6, 5 }, out);
    }

    @Test
    void predictorPicksTheNearestOfLeftAboveAndAboveLeft() throws Exception {
        byte[] previous = { 10, 20, 30, 40 };
        byte[] out = new byte[4];
        // offset 2: a left and above-left exist from the third byte on
        new PaethFilter(2).process(new byte[] { 0, 1, 2, 3 }, out, previous);
        // i=0,1: only above; i=2: a=10,b=30,c=10 -> p=30 -> b; i=3: a=21,b=40,c=20 -> p=41 -> b
        assertArrayEquals(new byte[] { 10, 21, 32, 43 }, out);

        // i=1: a=10,b=20,c=15 -> p=15 -> c
        out = new byte[2];
        // At i=0 only above exists: -5 + 15 = 10.
        new PaethFilter(1).process(new byte[] { -5, 1 }, out, new byte[] { 15, 20 });
        assertArrayEquals(new byte[] { 10, 16 }, out);
    }
}
