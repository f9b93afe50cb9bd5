package unnamed;

public class FormHeader implements Labeled
{
    public final PropertyRegistry owner;
    
    /**
     * The title.
     */
    public final String    title;
    
    /**
     * The prefix of the form.
     */

    public final String    prefix;
    
    /**
     * The suffix of the form.
     */

    public final String    suffix;
    
    /**
     * The extended form flags.
     */

    public final ExtendedFlags    form;

    /**
     * Constructs a new FormHeader object.
     * 
     * @param owner
     *            the owner
     * @param title
     *            the title
     * @param prefix
     *            the prefix
     * @param suffix
     *            the suffix
     * @param form
     *            the extended form flags
     */
    public FormHeader(final PropertyRegistry owner, final String title, final String prefix,
            final String suffix, final ExtendedFlags form)
    {
        this.owner = owner;
        this.title = title;
        this.prefix = prefix;
        this.suffix = suffix;
        this.form = form;
    }

    /**
     * {@inheritDoc}
     */
    public ExtendedFlags getOwner()
    {
        return this.form;
    }
    
    /**
     * {@inheritDoc}
     */
    public String getLabel()
    {
        return this.prefix;
    }

    /**
     * {@inheritDoc}
     */
    public String getName()
    {
        return this.title;
    }

    /**
     * {@inheritDoc}
     */
    public String getTitle()
    {
        return this.suffix;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return this.prefix + this.suffix + "" + this.title
                + "), FORM (" + getOwner() + ")";
    }
}
