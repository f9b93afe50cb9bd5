package unnamed;

/**
 * Describes the sign of a number: negative, zero, positive, or undefined.
 */
public final class Sign {

    /** Represents a sign value of exactly positive. */
    public static final Sign POSITIVE;

    /** Represents a sign value of exactly negative. */
    public static final Sign NEGATIVE;

    /** Represents a sign value of exactly zero */
    public static final Sign ZERO;

    /**
     * Represents a sign value of unknown. Unknown is not positive, negative, or zero.
     */
    public static final Sign UNDEFINED;

    /** True if and only if the represented value is negative. */
    private final boolean negative;

    /** True if and only if the represented value is zero. */
    private final boolean zero;

    /** True if and only if the represented value is positive. */
    private final boolean positive;

    /**
     * True if and only if the represented value is not positive, negative, or zero.
     */
    private final boolean undefined;

    // constants
    static {
        UNDEFINED = new Sign(true, 0);
        NEGATIVE = new Sign(false, -1);
        ZERO = new Sign(false, 0);
        POSITIVE = new Sign(false, 1);
    } // static

    /**
     * Returns true if this object represents an undefined sign value.
     *
     * @return true if undefined
     */
    public boolean isUndefined() {
        return undefined;
    } // isUndefined()

    /**
     * Returns true if this object represents the zero value.
     *
     * @return true if zero
     */
    public boolean isZero() {
        return zero;
    } // isZero()

    /**
     * If the specified value is greater than zero, POSITIVE is returned. If the specified value is
     * less than zero, NEGATIVE is returned. If the specified value is exactly zero, ZERO is
     * returned.
     *
     * @param value signed value
     * @return the matching value of POSITIVE, NEGATIVE, or ZERO
     */
    public static final Sign signOf(int value) {
        if (value < 0) {
            return NEGATIVE;
        } else if (value > 0) {
            return POSITIVE;
        } else {
            return ZERO;
        } // if
    } // signOf(int)

    /**
     * Constructs a new Sign object and sets the four boolean values positive, negative, zero, and
     * undefined. If isUndefined is true, the sign argument is ignored.
     *
     * @param isUndefined determines if this constructor should consider the sign of this object to
     * be other then positive, negative, and zero.
     * @param sign determines the value of positive, negative, and zero only if isUndefined is
     * false.
     */
    private Sign(boolean isUndefined, int sign) {
        if (isUndefined) {
            undefined = true;
            negative = false;
            zero = false;
            positive = false;
        } else {
            undefined = false;
            negative = (sign < 0);
            zero = (sign == 0);
            positive = (sign > 0);
        } // if
    } // Sign(boolean, int)

    /**
     * Returns the text describing the sign of this object.
     *
     * @return the description of the sign
     */
    private String describeSign() {
        String sign;

        if (undefined) {
            sign = Texts.decode("");
        } else if (negative) {
            sign = Strings.decode("");
        } else if (zero) {
            sign = Texts.decode("");
        } else if (positive) {
            sign = Strings.decode("");
        } else {
            sign = Texts.decode("");
        } // if

        return sign;
    } // describeSign()

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer(64);

        // write the class name into the buffer
        buffer.append(getClass().getName()).append(Texts.decode(""));

        // write the description of the sign
        buffer.append(describeSign());

        buffer.append(Strings.decode(""));

        return buffer.toString();
    } // toString()

    /**
     * Returns true if this object represents a negative sign value.
     *
     * @return true if negative
     */
    public boolean isNegative() {
        return negative;
    } // isNegative()

    /**
     * Returns true if this object represents a positive sign value.
     *
     * @return true if positive
     */
    public boolean isPositive() {
        return positive;
    } // isPositive()
} // class Sign
