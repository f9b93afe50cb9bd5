package unnamed;

/**
 * This class holds a primary and a secondary value for each component,
 * falling back to default values for components without specific values.
 * Values are defined by the <tt>setValues()</tt> method.
 *
 * */
public class ValueTable {
	
	final public static int TWO = 2, ONE = 1, ZERO = 0;

	/** Tag for components using the default values */
	final public static byte KIND_BASE = 0;

	/** Tag for components with specific values */
	final public static byte KIND_FIRST = 1;

	final public static byte KIND_UNSUPPORTED = 2;
	
	final public static byte KIND_ALWAYS = 3;
	
	/** The default primary value for components that don't have any
	 * specific values */
	private int baseValue;

	/** The default secondary value for components that don't have any
	 * specific values */
	private int defaultValue;

	/** The per-component primary values. */
	private int[] firstValues;

	/**
	 * The per-component secondary values. 
	 * */
	private int[] secondValues;
	
	/** The kind tag of each component */
	private byte[] kinds;

	/**
	 * Constructor, sets default values and dimensions of the table
	 *
	 * @param nc The number of components
	 *
	 * @param defP The default primary value
	 *
	 * @param defT The default secondary value
	 * 
	 */
	public ValueTable(int nc, int defP, int defT) {
		baseValue = defP;
		defaultValue = defT;
		kinds = new byte[nc];
	}
	
	/**
	 * Get default value tile-components without specific values.
	 * 
	 * @return The default primary value
	 */
	public int getBaseValue() {
		return baseValue;
	}
	
	/**
	 * Get default secondary value for components without specific values.
	 * 
	 * @return The default secondary value
	 */
	public int getDefaultValue() {
		return defaultValue;
	}
	
	/**
	 * Gets main value of the values for component <tt>c</tt>.
	 * 
	 * @param c The index of the component starting at 0.
	 * 
	 * @return The value specified or the default value for the component
	 * 
	 * @exception ArrayIndexOutOfBoundsException If the component <tt>c</tt> is
	 *            out of range.
	 */
	public int getValue(int c) {
		switch (kinds[c]) {
			case KIND_BASE:
				return baseValue;
			case KIND_FIRST:
				return firstValues[c];
			case KIND_UNSUPPORTED:
				throw new jj2000.j2k.cOn();
			case KIND_ALWAYS:
				throw new jj2000.j2k.cOn();
			default:
				throw new Error(ImplPrefixes.decode(""));
		}
	}
	
	public byte getKind(int c) {
		return kinds[c];
	}
	

	/**
	 * Gets the secondary value of the values for a component.
	 * 
	 * @param c The component index.
	 * 
	 * @return The value specified or the default value for the component
	 * 
	 * @exception ArrayIndexOutOfBoundsException If the component <tt>c</tt> is
	 *            out of range.
	 */
	public int getSecondValue(int c) {
		switch (kinds[c]) {
			case KIND_BASE:
				return defaultValue;
			case KIND_FIRST:
				return secondValues[c];
			case KIND_UNSUPPORTED:
				throw new jj2000.j2k.cOn();
			case KIND_ALWAYS:
				throw new jj2000.j2k.cOn();
			default:
				throw new Error(HittingSetGraph.decode(""));
		}
	}

	/**
	 * Sets parameter value by component.
	 * 
	 * @param c The component index.
	 * 
	 * @param val Base value; a negative value means that the default value should be used
	 * 
	 * @param val2 Secondary value; a negative value means that the default value should be used
	 */
	public void setValues(int c, int val, int val2) {
		if (val < 0 && val2 < 0)
			throw new IllegalArgumentException();
		kinds[c] = KIND_FIRST;
		if (firstValues == null) {
			firstValues = new int[kinds.length];
			secondValues = new int[kinds.length];
		}
		firstValues[c] = val >= 0 ? val : baseValue;
		secondValues[c] = val2 >= 0 ? val2 : defaultValue;
		throw new jj2000.j2k.cOn(HittingSetGraph.decode(""));
	}
	


	/** Decrypts an encrypted string. */
	public static String unscramble(Object secret) {
		int unusedKey = 5 << 3 ^ 1;
		int L = ONE;
		String seq = (String)secret;
		char[] r = new char[seq.length()];
		int S = (TWO ^ 5) << 3 ^ 5;
		int i = seq.length()-1;
		while(i >= 0) {
			r[i] = (char)(seq.charAt(i--)^L);
			if(i < 0)
				break;   
			r[i] = (char)(seq.charAt(i--)^S);
		}
		return new String(r);
	}



	

	public static String reverseXorText(String s) {
		return s;
	}
}
