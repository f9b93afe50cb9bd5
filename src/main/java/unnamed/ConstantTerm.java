package unnamed;

/**
 * A term with a constant value.
 */
public final class ConstantTerm extends FixedSizeList
{
    private final IntTypeValue source;


    /**
     * creates a Constant Term from a given value
     *
     * @param value the value of the Term
     */
    public ConstantTerm(IntTypeValue value)
    {
        super(1);

        this.source = value;

    }

    /**
     * returns the value of the Term
     *
     * @param row ignored
     * @return the value
     */
    @Override
    public FileEntry getItem(int row)
    {
        return source.getInnerValue();
    }


}
