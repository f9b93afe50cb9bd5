/*
 * Joins exactly the first two array entries with a separator text between them. It is shared
 * through INSTANCE, and its delimiter code is the line-feed byte 0xA.
 */
package unnamed;

/**
 * An implementation of the joiner for a 2-tuple (pair).
 */
public final class PairJoiner extends FieldJoiner {
	@Override
	public String join(String[] data) {
	    var sb = new StringBuffer();
	    
	    // Fewer than two entries throw ArrayIndexOutOfBoundsException, and any entries after the
	    // second are ignored.
	    sb.append(data[0]);
	    sb.append(de.schlichtherle.xml.Con.K("")); //$NON-NLS-1$
	    sb.append(data[1]);
	    
	    return sb.toString();
	}
	@Override
	public byte getDelimiterCode(){
	    return NEWLINE;
	}
	@Override
	public int getFieldCount(){
	    return 2;
	}
	private PairJoiner(){}
	
	public static final byte NEWLINE = 0xA;
	public static final FieldJoiner INSTANCE = new PairJoiner();
}
