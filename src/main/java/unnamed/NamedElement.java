package unnamed;

/**
 *An element with a name.
 */
public abstract class NamedElement<T> extends Element<T> {


    final public void writeTo(final Description buffer) {
        buffer.append(name);
    }
    //
//Construction
    //

    public NamedElement(final String name) {
        if (name == null) {
            throw new IllegalArgumentException(ErrorTexts.decode(""));
        }
        this.name = name;
    }

    //
//Fields
    //

    /** The name of the element. */
    private final String name;

}
