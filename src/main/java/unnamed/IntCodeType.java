/*
 * Enumeration-like type of integer codes, with shared constants for 0 to 3. of returns the shared
 * instance for a known code and a new instance for any other value, so identity comparison only
 * holds for 0 to 3.
 */
package unnamed;

import com.twelvemonkeys.util.BeanMap;
import com.twelvemonkeys.util.WeakWeakMap;

public class IntCodeType extends EnumBase {

	public static final IntCodeType ZERO = new IntCodeType(0,
			WeakWeakMap.K(""));
	public static final IntCodeType ONE = new IntCodeType(1,
			BeanMap.K_2(""));
	public static final IntCodeType TWO = new IntCodeType(2,
			WeakWeakMap.K(""));
	public static final IntCodeType THREE = new IntCodeType(3,
			BeanMap.K_2(""));

	public static IntCodeType of(int value) {
		// value is widened to long for these comparisons, which gives the same result as comparing
		// ints.
		if (value == 0L) {
			return ZERO;
		}
		if (value == 1L) {
			return ONE;
		}
		if (value == 2L) {
			return TWO;
		}
		if (value == 3L) {
			return THREE;
		}
		return new IntCodeType(value,
				BeanMap.K_2(""));
	}

	private IntCodeType(int value, String label) {
		super(value, label);
	}
}
