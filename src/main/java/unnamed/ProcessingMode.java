package unnamed;

public class ProcessingMode extends EnumBase {

	public static final ProcessingMode ZERO = new ProcessingMode(0, "");
	public static final ProcessingMode ONE = new ProcessingMode(1, Transformer.decodeText(""));
	public static final ProcessingMode TWO = new ProcessingMode(2, PolarFactory.xorReversed(""));

	private ProcessingMode(int code, String message) {
		super(code, message);
	}

	private ProcessingMode(String value, String message) {
		super(value, message);
	}

	/**
	 * The value of the given text, as read from the tag: a number gives the
	 * value of that code, any other text a value of its own.
	 */
	public static ProcessingMode fromName(String name) {
		if (name == null) {
			return null;
		}
		try {
			return forCode(Integer.parseInt(name.trim()));
		} catch (NumberFormatException e) {
			return new ProcessingMode(name, name);
		}
	}

	public static ProcessingMode forCode(int code) {
		if (code == 0) {
			return ZERO;
		} else if (code == 1) {
			return ONE;
		} else if (code == 2) {
			return TWO;
		} else {
			return new ProcessingMode(code, PolarFactory.xorReversed(""));
		}
	}
}
