package unnamed;

/**
 * A predefined colour: its index in the palette, its red, green and blue
 * values, and its label.
 */
public abstract class CodeSpec {
    /** The palette index. */
    public abstract short getCode();

    /** Red, green and blue, each 0 to 255. */
    public abstract short[] getValues();

    /**
     * The text shown for this colour beside its index and values.
     */
    public abstract String getLabel();
}
