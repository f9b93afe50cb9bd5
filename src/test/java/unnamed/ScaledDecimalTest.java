/*
 * Builds the decimal form of a double from its significand and binary exponent. The tests check
 * the fifteen-digit mantissa and its power of ten, and rounding of the last digit, including a
 * carry into a new power of ten. They also check that the digits and fraction pack into one
 * BigInteger with 24 fraction bits.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class ScaledDecimalTest {

	/** The decimal of a double, from its 64-bit significand and binary exponent. */
	static ScaledDecimal of(double d) {
		long bits = Double.doubleToLongBits(d);
		// The 52 stored bits plus the implicit leading one, shifted left by 11 so that one becomes
		// the top bit of 64; for 1.0 this gives 2^63.
		long significand = ((bits & ((1L << 52) - 1)) | (1L << 52)) << 11;
		// This removes the bias of 1023, so 1.0 gives 0 and 0.1, which is 1.6 × 2^-4, gives -4.
		int exponent = (int) ((bits >> 52) & 0x7FF) - 1023;
		// Reading the bits as unsigned keeps the top bit as magnitude; a signed long with that bit
		// set would be negative.
		return ScaledDecimal.fromBigInteger(new BigInteger(Long.toUnsignedString(significand)), exponent);
	}

	@Test
	void givesFifteenDigitsAndTheirPowerOfTen() {
		assertEquals("100000000000000", of(1.0).getMantissaString());
		assertEquals(0, of(1.0).getPrecisionExponent());

		ScaledDecimal tenth = of(0.1);
		assertEquals("100000000000000", tenth.getMantissaString());
		assertEquals(-1, tenth.getPrecisionExponent());

		assertEquals("123456000000000", of(123.456).getMantissaString());
		assertEquals(2, of(123.456).getPrecisionExponent());
		assertEquals("314159265358979", of(Math.PI).getMantissaString());
		assertEquals("999999999999999", of(999999999999999.0).getMantissaString());
		assertEquals(14, of(999999999999999.0).getPrecisionExponent());
	}

	@Test
	void keepsFifteenDigitsWhenTheLastDigitRoundsUpToAPowerOfTen() {
		// 999999999999999.9 to 15 digits is 1.00000000000000E15
		ScaledDecimal d = of(999999999999999.9);
		assertEquals("100000000000000", d.getRoundedString());
		assertEquals(15, d.getPrecisionExponent());
	}

	@Test
	void roundsTheFractionOfTheLastDigit() {
		// 2/3 = 0.666666666666666629659... : the sixteenth digit rounds the fifteenth up
		ScaledDecimal twoThirds = of(2.0 / 3.0);
		assertEquals("666666666666666", twoThirds.getMantissaString());
		assertEquals("666666666666667", twoThirds.roundedUp().getMantissaString());
		assertEquals("100000000000000", of(1.0).roundedUp().getMantissaString());
	}

	@Test
	void givesItsDigitsAndFractionAsOneNumberOf24FractionBits() {
		assertEquals(BigInteger.TEN.pow(14).shiftLeft(24), of(1.0).toBigInteger());
		BigInteger twoThirds = of(2.0 / 3.0).toBigInteger();
		assertEquals(new BigInteger("666666666666666"), twoThirds.shiftRight(24));
		// The low 24 bits hold the part past the fifteenth digit, about 0.6297 for 2/3, and that
		// part is why roundedUp ends in 7.
		assertEquals(0.6297, (twoThirds.intValue() & 0xFFFFFF) / (double) (1 << 24), 1e-3);
	}
}
