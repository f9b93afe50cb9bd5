package unnamed;

/** An entry of a color table: its type and its color. */
public class XfRecord {
    /**
     * Plain fields with no range check; all start at 0.
     */
    public int type;
    public int red;
    public int green;
    public int blue;
}
