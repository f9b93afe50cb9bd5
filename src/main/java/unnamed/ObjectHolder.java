package unnamed;

/**
 * Mutable holder for a single object reference.
 */
public class ObjectHolder {

    public Object value;

    ObjectHolder(Object value) {
        this.value = value;
    }
}
