package unnamed;

/**
 * Range operator type.
 *
 */
public final class RangeOp extends TypeOperator {

	/** The singleton instance. */
	public static final TypeOperator INSTANCE = new RangeOp();
	
	/** The unique type code for this element. */ 
	public static final byte TYPE_CODE = 11;
	/** Joins the two operands with the operator symbol. @param parts */
	@Override
	public String join(String[] parts) {
		StringBuffer output = new StringBuffer();
        output.append(parts[0]);
        output.append(CountingOutputStream.unscramble(""));
        output.append(parts[1]);
        return output.toString();
	}
	/** getTypeCode @see unnamed.TypeOperator#getTypeCode() */
	@Override
	public byte getTypeCode() {
		return TYPE_CODE;
	}
	/** getArity @see unnamed.TypeOperator#getArity() */
	@Override
	public int getArity() {
		return 2;
	}
	/** Constructor. */
	private RangeOp() { }
}
