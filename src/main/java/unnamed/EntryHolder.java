/*
 * Storage entry that points to the BlockEntry holding its data. It is either read from raw
 * directory bytes at an offset or created from a name and a size for writing.
 */
package unnamed;

public class EntryHolder extends StorageEntry
{
	// Fields ---------------------------------------------------------------
	private BlockEntry entry = null;

	// Constructor Summary --------------------------------------------------
	public EntryHolder(int target, byte[] blockData, int offset)
	{
		super(target, blockData, offset);
	}

	public void setEntry(BlockEntry target)
	{
		entry = target;
	}

	// Public Implementation ------------------------------------------------
	public BlockEntry getEntry()
	{
		return entry;
	}

	public EntryHolder(String Targetnode, int pat)
	{
		// A new entry gets flags 1 and entry type 2. It reports itself as not a container, and
		// prepareWrite does nothing.
		setName(Targetnode);
		setSize(pat);
		setFlags((byte) 1);
		setEntryType((byte) 2);
	}

	@Override
	public boolean isContainer()
	{
		return false;
	}

	@Override
	public boolean isCompact()
	{
		return super.isCompact();
	}

	@Override
	public void prepareWrite()
	{
	}
}
