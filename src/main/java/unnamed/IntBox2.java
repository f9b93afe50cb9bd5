package unnamed;

/** A holder for an integer value. */
public class IntBox2 {

    public final int value;

    /**
     * Construct a new holder with the given value.
     * @param value the initial value for this IntBox
     */
    public IntBox2(int value) {
        this.value = value;
    }

}
