/*
 * Tests MathUtil.erf against reference values and its odd symmetry, checks normalCdf at zero, and
 * checks the table main prints by capturing standard output in a buffer.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MathUtilTest {

	@Test
	void erfIsOddAndMatchesKnownValues() {
		assertEquals(0.0, MathUtil.erf(0.0), 1e-7);
		assertEquals(0.8427007929, MathUtil.erf(1.0), 1e-6);
		assertEquals(-MathUtil.erf(0.7), MathUtil.erf(-0.7), 1e-12);
		assertEquals(0.5, MathUtil.normalCdf(0.0), 1e-7);
	}

	@Test
	void mainPrintsTableFromMinusTwoToTwo() {
		// System.out is restored in finally, so a failing main still leaves later tests printing
		// to the console.
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			MathUtil.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String[] lines = buf.toString().trim().split("\\R");
		// The printed numbers use a comma as decimal separator; -0,995 is erf(-2) to three places,
		// the first row, and 0,995 for 2 is the last.
		assertEquals("-2; -0,995", lines[0]);
		assertEquals("2; 0,995", lines[lines.length - 1]);
	}
}
