/*
 * Divides a value by divisor, reduces it modulo wrap when wrap is non-zero, then rounds when
 * roundMode is '0' or truncates toward zero otherwise.
 */
package unnamed;

public class UnitScale {
	public final char roundMode;
	public final int index;
	public final int digits;
	public final double divisor;
	public double wrap;

	public UnitScale(char roundMode, int index, int digits, double divise) {
		this.roundMode = roundMode;
		this.index = index;
		this.digits = digits;
		this.divisor = divise;
		wrap = 0.0d;
	}

	public long scale(double val) {
		double target = val;
		// For example, divisor 60 with wrap 60 turns 7500 into 125 % 60 = 5.
		if (wrap == 0.0d) {target /= divisor;} else {target = target / divisor % wrap;}
		return (roundMode == '0')?Math.round(target):(long) target;
	}
	
}
