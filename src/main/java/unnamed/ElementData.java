package unnamed;

// One element as read: its header and kind bytes, its token runs and the node,
// sequence or entry that it holds.
public class ElementData {
	private final byte header;
	private final byte kind;
	/**
	 * The arrays are kept as passed, and the getters return those same arrays.
	 */
	private final Token[] stringTokens;
	private final Token[] textTokens;
	/**
	 * Null until set; an element holds whichever of the three was set.
	 */
	private NodeData node;
	private SequenceData sequence;
	private EntryData entry;

	public ElementData(byte header, byte kind, Token[] stringTokens, Token[] textTokens) {
		this.header = header;
		this.kind = kind;
		this.stringTokens = stringTokens;
		this.textTokens = textTokens;
	}

	public byte getHeader() {
		return header;
	}

	public byte getKind() {
		return kind;
	}

	public Token[] getStringTokens() {
		return stringTokens;
	}

	public Token[] getTextTokens() {
		return textTokens;
	}

	public NodeData getNode() {
		return node;
	}

	public void setNode(NodeData node) {
		this.node = node;
	}

	public SequenceData getSequence() {
		return sequence;
	}

	public void setSequence(SequenceData sequence) {
		this.sequence = sequence;
	}

	public EntryData getEntry() {
		return entry;
	}

	public void setEntry(EntryData entry) {
		this.entry = entry;
	}
}
