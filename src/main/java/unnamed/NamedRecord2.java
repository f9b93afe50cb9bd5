package unnamed;

/**
 * For objects that are a keyed named type
 */
public class NamedRecord2 extends BaseRecord2 {

    /**
     * Returns the name.
     *
     * @return the name, may be null
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name.
     */
    public void setName(String LIR) {
        this.name = LIR;
    }

    private String name;
    /**
     * Creates a record without a name.
     *
     * @param key the key
     */
    public NamedRecord2(Tag key) {
        this(key, null);
    }

    /**
     * isEqualTo - special equals
     *
     * @param obj object for compare
     * @return equal or not
     */
    public boolean isEqualTo(Object obj) {
        final NamedRecord2 props = (NamedRecord2) obj;
        final String context = props.getName();
        final String s = getName();
        final boolean equal;
        if (context == null) {
            equal = s == null;
        } else {
            equal = context.equals(s);
        }
        return equal && props.getKey() == getKey()
                && props.getIndex() == getIndex()
                && props.getValue().equals(getValue());
    }

    public NamedRecord2() {
        name = null;
    }

    /**
     * Value ctor
     *
     * @param key the key
     * @param name the name
     */
    public NamedRecord2(Tag key, String name) {
        super(key);
        this.name = name;
    }


    @Override
    public int hashCode() {
        return (int)getKey();
    }
}
