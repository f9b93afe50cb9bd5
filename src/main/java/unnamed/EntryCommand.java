package unnamed;

/**
 * A command applied to an entry, giving the sign of its result.
 */
public interface EntryCommand
    {
    /**
     * The returned Sign is the command's whole result for this entry.
     */
    Sign apply(FileEntry me);
    }
