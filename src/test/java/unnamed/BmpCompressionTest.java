/*
 * Tests that BmpCompression.fromValue returns a shared constant for a known code and a fresh
 * instance for any other code.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BmpCompressionTest {

    @Test
    void givesTheSharedInstanceOfAKnownCodeAndANewOneElse() {
        assertSame(BmpCompression.TWO, BmpCompression.fromValue(2));
        assertSame(BmpCompression.THREE_D, BmpCompression.fromValue(4));
        BmpCompression other = BmpCompression.fromValue(11);
        assertEquals(11, other.getCode());
        // Two instances made for code 11 are equal by their code, though they are not the same
        // object.
        assertEquals(other, BmpCompression.fromValue(11));
        assertNotEquals(BmpCompression.ONE, other);
    }
}
