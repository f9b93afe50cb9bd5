package unnamed;

/** The maker note directory, read with the default codec. */
public class MakerNoteDirectory extends DefaultSettings {

    /** The red and blue white balance levels (Olympus image processing WB_RBLevels; 256 stands for 1). */
    public static final int WB_RB_LEVELS = 0x0100;

    public boolean hasValues() {
        return containsTag(WB_RB_LEVELS);
    }

    public int[] getRationals() {
        // The tag may be absent, so call hasValues before reading these values.
        return getInts(WB_RB_LEVELS);
    }
}
