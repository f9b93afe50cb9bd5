/*
 * Static helpers: fromPolar builds a Complex from a modulus and an angle, and xorReversed
 * transforms strings as OffsetFunction does, with other keys.
 */
package unnamed;

public class PolarFactory {

	public static String xorReversed(Object input) {
		int pad = (3^5)<<4^(3<<2^3); String s = (String) input; input = s; int length = s.length(); char[] cs = new char[length]; int evenKey = ((3^5)<<3^1), oddKey = 3<<3;
		for (int i = length - 1; i >= 0; i--) {
			cs[i] = (char) (s.charAt(i--) ^ oddKey);
			if (i < 0) break;
			cs[i] = (char)(s.charAt(i) ^ evenKey);
		}
		return new String(cs);
	}

	private PolarFactory() { }

	public static Complex fromPolar(double module, double argument) {
		// A negative modulus throws; a zero modulus yields zero for both parts.
		if(module < 0.0) {
			throw LocalizedException2.create(ErrorMessages4.NEGATIVE_MODULUS, module);
		} else {
			return new Complex(module * MathUtil4.cos(argument), module * MathUtil4.sin(argument));
		}
	}
}
