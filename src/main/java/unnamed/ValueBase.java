package unnamed;

/**
 * A property: a value of type {@code V} that can be read from, and perhaps
 * written to, objects of type {@code S}, with listeners per object.
 */
public abstract class ValueBase<S, V> {

    /** The type of value that {@link #write} takes for the given object. */
    public abstract Class<? extends V> getValueType(S source);

    /**
     * Callers should check contains first.
     */
    public abstract V read(S source);

    /**
     * Callers should check isEditable first.
     */
    public abstract void write(S source, V value);

    /** Whether the value can be read from the given object. */
    public abstract boolean contains(S source);

    /** Whether the value can be written to the given object. */
    public abstract boolean isEditable(S source);

    public abstract void addListener(S source, EventSink listener);

    public abstract void removeListener(S source, EventSink listener);

    /**
     * An array, so callers cannot change the registered listeners through it.
     */
    public abstract EventSink[] getListeners(S source);
}
