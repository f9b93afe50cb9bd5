package unnamed;

/**
 * What is known of a function of the operator table: its name, the operand
 * class of its result and the operand classes of its parameters.
 */
public final class FunctionInfo {

	private final String name;
	private final byte returnClass;
	private final byte[] paramClasses;

	public FunctionInfo(String name) {
		// By default the result is a value and there is one value parameter.
		this(name, Item2.CLASS_VALUE, new byte[] {Item2.CLASS_VALUE});
	}

	public FunctionInfo(String name, byte returnClass, byte[] paramClasses) {
		this.name = name;
		this.returnClass = returnClass;
		// The array is kept, not copied, and getBytes hands out this same array.
		this.paramClasses = paramClasses;
	}

	/** The operand class of the result. */
	public byte getLength() {
		return returnClass;
	}

	/** The operand classes of the parameters. */
	public byte[] getBytes() {
		return paramClasses;
	}

	public String getName() {
		return name;
	}
}
