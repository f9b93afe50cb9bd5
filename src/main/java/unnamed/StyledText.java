package unnamed;

import com.twelvemonkeys.io.FastByteArrayOutputStream;

import java.util.Iterator;

/**
 * Text with style information.
 */
public final class StyledText implements Comparable<StyledText>, Property
{
	/**
	 * Default style value.
	 */
	public static final short NO_STYLE = 0;

	/**
	 * Indicates the content length.
	 */
	public int length()
	{
		return content.length();
	}

	/**
	 * Indicates the number of runs.
	 */
	public int runCount()
	{
		return content.runCount();
	}

	/**
	 * Returns the start offset of the given run.
	 */
	public int offsetOf(final int typedValue)
	{
		return content.runAt(typedValue).getMajor();
	}

	/**
	 * Replaces the content block.
	 */
	public void setBlock(Block block) {
		this.content = block;
	}

	/**
	 * Returns the content block, copied when a store is attached.
	 */
	public Block getBlock() {
		return workingBlock();
	}

	private Block workingBlock()
	{
		if (this.listener == null) {
			return this.content;
		}
		Block copy = (Block) this.content.clone();
		return copy;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof StyledText) {
			return this.content.equals(((StyledText) obj).content);
		} else {
			return false;
		}
	}

	public void attach(Store listener, TextOwner owner)
	{
		this.listener = listener;
		this.owner = owner;
	}

	public StyledText(String text)
	{
		if(text == null)
			this.content = new Block("");
		else
			this.content = new Block(text);
	}

    /**
     * Returns the style of the given run.
     */
	public short styleIndexAt(int typed)
	{
		return content.runAt(typed).getMinor();
	}

    /**
     * Returns the content block.
     */
	public Block getContent(){
		return this.content;
	}

	public StyledText()
	{
		this("");
	}

	/**
     * Compares by content.
	 */
	public int compareTo(StyledText other)
	{
		return this.content.compareTo(other.content);
	}

	/**
	 * Applies the settings' style to the whole text.
	 */
	public void apply(SettingsStore settings)
	{
		apply(0, this.content.length(), settings);
	}

	/**
	 * Applies the settings' style to a range.
	 */
	public void apply(int offset, int length, SettingsStore settings)
	{
		apply(offset, length, ((StyleSettings) settings).styleValue());
	}

	public StyledText(Store listener, TextOwner owner)
	{
		attach(listener, owner);
		this.content = listener.load(owner.getIndex());
	}

	//
	// Accessors.
	//
	/**
	 * Returns the text only.
	 */
	public String plainText()
	{
		return this.content.text();
	}

    /**
     * Merges the runs of the content and commits it.
     */
	public void normalize() {
		this.content = workingBlock();
		this.content.merge();
		this.commit();
	}

	public String toString()
	{
		return this.content.toString();
	}

	/**
	 * Stores the content and reloads it, if a store is attached.
	 */
	private void commit()
	{
		if (this.listener != null) {
			int i = this.listener.save(this.content);
			this.owner.record(i);
			this.content = this.listener.load(i);
		}
	}

    /**
     * Applies a style to the whole text.
     */
	public void apply(short attr)
	{
		this.apply(0, this.content.length(), attr);
	}

    /**
     * Indicates the style for a single character.
     */
	public short styleAt(int typed)
	{
		int runCount = this.content.runCount();
		VersionPair prev = null;
		for (int i = 0; i < runCount; i++) {
			VersionPair run = this.content.runAt(i);
			if (run.getMajor() > typed) {
				break;
			}
			prev = run;
		}
		return (prev == null) ? NO_STYLE : prev.getMinor();
	}

    /**
     * Alters range attributes.
     */
	public void apply(int offset, int length, short attr)
	{
        if (offset > length){
            throw  new IllegalArgumentException(Messages.get(""));
        }

		if (offset < 0 || length > length()){
            throw new IllegalArgumentException(FastByteArrayOutputStream.K(""));
        }

		if(offset == length)
			return; // Empty range.

        /**
         * 1. Retrieve attributes for unmodified segment.
         */
		short suffixAttribute = 0;
		if(length != length()){
			suffixAttribute = styleAt(length);
        }

		//
		// 2. Remove modified segment.
		//
		content = workingBlock();
		Iterator<VersionPair> itr = content.iterator();
		if(itr != null) {
			while (itr.hasNext()) {
				VersionPair vp = itr.next();
				if (vp.getMajor()>=offset && vp.getMajor()<length) {
					itr.remove();
				}
			}
		}

        /**
         * 3. Append new segment.
         */
		content.add(new VersionPair((short) offset, attr));

        /**
         * 4. Append old segment.
         */
		if (length != length())
			content.add(new VersionPair((short) length, suffixAttribute));

		commit();
	}

	private Block content;

	private TextOwner owner;

	private Store listener;

}
