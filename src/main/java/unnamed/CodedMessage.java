package unnamed;

/**
 * Thrown for a value of a type code that can't be handled; keeps the type code and the value.
 */
public class CodedMessage extends Exception {

    private static final long serialVersionUID = 1L;

    private final long typeCode;
    /**
     * Transient, so the value is not serialized and is null in a deserialized copy.
     */
    private final transient Object value;

    public CodedMessage(long typeCode, Object value, String message) {
        super(message);
        this.typeCode = typeCode;
        this.value = value;
    }

    public long getTypeCode() {
        return typeCode;
    }

    public Object getValue() {
        return value;
    }
}
