/*
 * Reads strings, text and child views out of an ElementData and turns token arrays into strings
 * against a constant pool. The next methods create and install an empty node, sequence or entry
 * when the input has none. The read methods return null in that case. Both kinds wrap the same
 * input in a new view on each call. A static helper reverses a two-mask character scheme.
 */
package unnamed;

public final class ElementReader {
	private final ConstantPool pool;
	private final ElementData input;
	private static final byte TEXT_KIND = 1;

	public String readString() {
		return joinTokens(input.getStringTokens());
	}

	public byte readHeader() {
		return input.getHeader();
	}

	private String joinTokens(Token[] tokens) {
		// A null token array is returned as null and never reaches the joiner.
		return tokens == null ? null : TokenJoiner.join(pool,tokens);
	}

	public String readText() {
		String s;
		byte header = input.getHeader();
		// Text comes back only when the header is 1 and the kind is 1 or 2; every other
		// combination yields null.
		switch (header) {
		case TEXT_KIND:
			byte kind = input.getKind();
			switch (kind) {
			case 1:
			case 2:
				Token[] tokens = input.getTextTokens();
				s = joinTokens(tokens);
				break;
			default:
				s = null;
			}
			break;
		default:
			s = null;
		}
		return s;
	}
		
	public byte readKind() {
		return input.getKind();
	} 
		
	public SequenceView nextSequence() {
		return getOrCreateSequence(true);
	}
		
	public ElementData getInput()
	{
		return this.input;
	}

	// Characters are unmasked from the end, alternating between two masks
	public static String unmaskString(Object x) {
		char[] c=new char[((String)x).length()];
		char mask=(char)((3 ^ 5) << 4 ^ (2 << 2 ^ 3));
		char mask2=(char)(5 << 3 ^ 5);
		// Walks back from the last character two at a time. The last character, and every second
		// one before it, uses mask2; the others use mask. For length 3, indices 2 and 0 use mask2
		// and index 1 uses mask. The break stops the walk at index 0 on odd lengths.
		for(int i=c.length-1;i>=0;i--){
			c[i]=(char)(((String)x).charAt(i) ^ mask2);
			i--;
			if(i < 0) break;
			c[i]=(char)(((String)x).charAt(i) ^ mask);
		}
		return new String(c);
	} 
	

	public NodeView nextNode() {
		return getOrCreateNode(true);
	}

	public SequenceView readSequence() {
		return getOrCreateSequence(false);
	}
	
	 public EntryView nextEntry() {
	    return getOrCreateEntry(true);
	  }

	public NodeView readNode() {
		return getOrCreateNode(false);
	} 

	public EntryView readEntry() {
		return getOrCreateEntry(false);
	} 
	
	/**
	 * With create false and no node in the input, null is returned and the input is left
	 * untouched.
	 */
	private NodeView getOrCreateNode(boolean create) {
		NodeView node = null;
		
		NodeData json = input.getNode();
		if(json != null)
		{
			input.setNode(json);
			node = new NodeView(input);
		}
		else if(create)
		{
			input.setNode(new NodeData());
			node = new NodeView(input);
		}
		return node;
	}
	
	private SequenceView getOrCreateSequence(boolean create) {
		SequenceView sequence = null;
		SequenceData json = input.getSequence();
		if(json != null)
		{
			input.setSequence(json);
			sequence = new SequenceView(input);
		}
		else if(create)
		{
			input.setSequence(new SequenceData());
			sequence = new SequenceView(input);
		}
		return sequence;
	}
	
	private EntryView getOrCreateEntry(boolean create) {
	    EntryView entry = null;
	    EntryData key = input.getEntry();
	    if (key != null) {
	      input.setEntry(key);
	      entry = new EntryView(input);
	    } else if (create) {
	      input.setEntry(new EntryData());
	      entry = new EntryView(input);
	    }
	    return entry;
	  }

	public ElementReader(ConstantPool pool, ElementData input) {
		// Both arguments are required; the pool is checked first, so when both are null the pool
		// message is thrown.
		if(pool == null)
		{
			throw new IllegalArgumentException(PoolText.decode(""));
		}
		else if(input == null)
		{
			throw new IllegalArgumentException(InputText.decode(""));
		}
		this.pool = pool;
		this.input = input;
	}

	/**
	 * Returns its argument unchanged.
	 */
	public static String decode(String s) {
		return s;
	}
}
