package unnamed;

/**
 * Concatenation operator type.
 *
 */
public final class ConcatOp extends TypeOperator {

	/** The singleton instance. */
	public static final TypeOperator INSTANCE = new ConcatOp();
	
	/** The unique type code for this node. */
	public static final byte TYPE_CODE = 14;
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
	/** join @see unnamed.TypeOperator#join(java.lang.String[]) */
	@Override
    public String join(String[] parts) {
        StringBuffer sb = new StringBuffer();

        sb.append(parts[0]);
        sb.append(ToneCurve.decodeString(""));
        sb.append(parts[1]);
        return sb.toString();
	}
	
	/** Constructor. */
	private ConcatOp() { } 
}
