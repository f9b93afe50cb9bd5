package unnamed;

/**
 * Abstract base pairing an int order with a label, both set at construction; subclasses decide
 * validity through isValid.
 */
public abstract class LabeledEntry {

    public final String label;
    public final int order;

    public LabeledEntry(final int order, final String label) {
        this.order = order;
        this.label = label;
    }

    public abstract boolean isValid();
}
