/*
 * Abstract item whose getByte always returns 32; subclasses supply getCode and format.
 */
package unnamed;

public abstract class AbstractNamedValue extends Item2 {

    public static final int flagZero = 0;
    public static final int flagOne = 1;
    public static final int flagTwo = 2;

    abstract public int getCode();
    abstract public String format(String[] arr);

    @Override
    public byte getByte() {
        return 32;
    }
}
