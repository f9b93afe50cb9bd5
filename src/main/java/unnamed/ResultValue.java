package unnamed;

/**
 * A value that an {@link EventArgs} of kind {@link ResultKind#VALUE} carries.
 */
public interface ResultValue {
}
