package unnamed;

public interface DoubleGetter {
    /**
     * Gets the value.
     * @return the value
     */
    double get();
}
