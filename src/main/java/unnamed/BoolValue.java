package unnamed;

public final class BoolValue implements EvalResult, NumericValue {
	private boolean value;
	public static final BoolValue TRUE = new BoolValue(true);
	public static final BoolValue FALSE = new BoolValue(false);
	
	public static final BoolValue valueOf(boolean b_) {
		return b_ ? TRUE : FALSE;
	}
	
	public double asDouble() {
		return value ? 1.0 : 0.0;
	} 

	public boolean booleanValue() {
		return value;
	}
	
	public String label() {
		return value ? Triple.decode("") : BoolText.decode("");
	}
	
	@Override
	public String toString() {
		StringBuilder b_ = new StringBuilder(64);
		b_.append(getClass().getName()).append(Triple.decode(""));
		b_.append(label());
		b_.append(BoolText.decode(""));
		
		return b_.toString();
	}

	private BoolValue(boolean v_) {
		value = v_;
	}
}
