package unnamed;

/**
 * One item of a directory as it is shown: the field of the file it stands for.
 */
public class TagEntry {

    private final FieldValue field;

    public TagEntry(FieldValue field) {
        this.field = field;
    }

    public FieldValue getField() {
        return field;
    }
}
