package unnamed;

/**
 * Assertion on an object.
 */
public final class ResultHolder3<T> extends Assertion<T>
{

	/**
	 * The sink.
	 */
    private final Description sink;

    /**
     * The wrapped value.
     */
    private final T value;

    /**{@inheritDoc} */
    @Override
    public <U> Assertion<U> transform(Transformer3<? super T, U> transformer3)
    {
        return transformer3.transform(value, sink);
    }

    /**{@inheritDoc} */
    @Override
    public boolean check(ItemMatcher<T> matcher, String name)
    {
        if (matcher.matches(value)) {
            return true;
        }
        sink.append(name);
        matcher.writeEntry(value, sink);
        return false;
    }

    /**
     * Instantiates a new instance.
     *
     * @param value the value to wrap
     * @param sink the sink
     */
    private ResultHolder3(T value, Description sink)
    {
        super(null);
        this.value = value;
        this.sink = sink;
    }

    /**
     * Instantiates a new instance from an untyped value; the marker is not used.
     *
     * @param value the value to wrap
     * @param sink the sink
     * @param marker unused
     */
    public ResultHolder3(Object value, Description sink, CreationMarker marker)
    {
        this((T) value, sink);
    }

}
