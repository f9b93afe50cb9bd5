package unnamed;

/**
 * Command template that processes only entries of one concrete type.
 */
public abstract class TypedHandler implements EntryCommand
    {

    /**
     * The type of entries this command expects.
     */
    private final Class<? extends FileEntry> type;

    /**
     * Applies the command to the given entry. If the entry matches the type
     * which this command expects, delegates the task to the abstract
     * {@link #doApply(FileEntry)} method. If it does not match, returns
     * {@link Sign#UNDEFINED}.
     */
    public final Sign apply(FileEntry me)
        {
        if ( me == null ) { throw new RuntimeException(LabColor.decode("")); }
        if ( type != me.getClass() )
            { return Sign.UNDEFINED; }
        return doApply(me);
        }

    /**
     * Applies the command to an entry of the expected type.
     *
     * @param me the entry to process
     * @return the result of the command
     */
public abstract Sign doApply(FileEntry me);

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
	public String toString() {
	StringBuffer buf = new StringBuffer(64);
	buf.append(getClass().getName()).append(XfTable.decode(""));
	buf.append(getName2());
	buf.append(LabColor.decode(""));
	return buf.toString();
	}

    /**
     * Constructs a command template for the given entry. The type of the given
     * entry is the type of the entries this command can process.
     * 
     * @param me
     *            an entry of the entry type to process
     * @throws RuntimeException
     *             if the entry is null
     */
public TypedHandler(FileEntry me)
    {
    if ( me == null ) { throw new RuntimeException(XfTable.decode("")); }
    this.type = me.getClass();
    }

    /**
     * Provides the name of this command. To be implemented by
     * final commands.
     */
public abstract String getName2();
}
