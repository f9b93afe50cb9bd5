package unnamed;

/**
 * What an {@link EventTextWriter} writes: the formulas themselves instead of their values, and
 * the name of each sheet before its cells.
 */
public class WriterOptions {

    /**
     * Both flags start false, so a new instance asks for values and no sheet names.
     */
    public boolean rawValues;
    public boolean includeNames;
}
