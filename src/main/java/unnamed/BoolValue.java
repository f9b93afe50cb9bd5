/*
 * Wraps a boolean as one of two shared immutable constants: valueOf hands back TRUE or FALSE, so
 * values compare by identity, and getValue maps them to 1.0 or 0.0 for numeric use.
 */
package unnamed;

public final class BoolValue implements Valued, Labeled2 {
	private boolean value;
	public static final BoolValue TRUE = new BoolValue(true);
	public static final BoolValue FALSE = new BoolValue(false);
	
	public static final BoolValue valueOf(boolean b_) {
		return b_ ? TRUE : FALSE;
	}
	
	public double getValue() {
		return value ? 1.0 : 0.0;
	} 

	public boolean booleanValue() {
		return value;
	}
	
	public String getLabel() {
		return value ? Triple.decode("") : BoolText.decode("");
	}
	
	@Override
	public String toString() {
		StringBuilder b_ = new StringBuilder(64);
		// The label is written after the class name and placed between two decoded text pieces.
		b_.append(getClass().getName()).append(Triple.decode(""));
		b_.append(getLabel());
		b_.append(BoolText.decode(""));
		
		return b_.toString();
	}

	/**
	 * Private, so TRUE and FALSE stay the only instances and valueOf is the only way to get one.
	 */
	private BoolValue(boolean v_) {
		value = v_;
	}
}
