/*
 * Wraps an immutable BigDecimal and adds the arithmetic operations defined by Arithmetic2.
 * Addition, subtraction and multiplication are exact. Division rounds to a scale and rounding mode
 * that each instance holds as mutable settings. Every operation returns a new Decimal, which
 * starts with the default settings. Equality, hashing and ordering use only the wrapped value.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

public class Decimal implements Arithmetic2<Decimal>, Comparable<Decimal>, Serializable {
    private static final long serialVersionUID = 4984534880991310382L;
    /**
     * ZERO and ONE are shared instances. Because the division settings can be changed, calling a
     * setter on these constants changes division for every user of them.
     */
    public static final Decimal ZERO = new Decimal(BigDecimal.ZERO);

    public static final Decimal ONE = new Decimal(BigDecimal.ONE);

    private final BigDecimal value;
    /**
     * Only divide reads these settings. Every new instance, including each result of an operation,
     * starts at HALF_UP and 64 digits, whatever the settings of its operands.
     */
    private RoundingMode roundingMode = RoundingMode.HALF_UP;
    private int divideScale = 64;

    @Override
    public ValueProvider<Decimal> getField() {
        return FieldFactory.getInstance();
    }

    public Decimal(BigDecimal value) {
        this.value = value;
    }

    public Decimal(BigInteger value) {
        this.value = new BigDecimal(value);
    }

    public Decimal(BigInteger value, int scale) {
        this.value = new BigDecimal(value, scale);
    }

    public Decimal(BigInteger value, int scale, MathContext mathContext) {
        this.value = new BigDecimal(value, scale, mathContext);
    }

    public Decimal(BigInteger value, MathContext mathContext) {
        this.value = new BigDecimal(value, mathContext);
    }

    public Decimal(char[] value) {
        this.value = new BigDecimal(value);
    }

    public Decimal(char[] value, int offset, int len) {
        this.value = new BigDecimal(value, offset, len);
    }

    public Decimal(char[] value, int offset, int len, MathContext mathContext) {
        this.value = new BigDecimal(value, offset, len, mathContext);
    }

    public Decimal(char[] value, MathContext mathContext) {
        this.value = new BigDecimal(value, mathContext);
    }

    /**
     * Keeps the exact binary value of the double, so new Decimal(0.1) is not exactly 0.1. The
     * String constructor keeps the decimal text as written.
     */
    public Decimal(double value) {
        this.value = new BigDecimal(value);
    }

    public Decimal(double value, MathContext mathContext) {
        this.value = new BigDecimal(value, mathContext);
    }

    public Decimal(int value) {
        this.value = new BigDecimal(value);
    }

    public Decimal(int value, MathContext mathContext) {
        this.value = new BigDecimal(value, mathContext);
    }

    public Decimal(long value) {
        this.value = new BigDecimal(value);
    }

    public Decimal(long value, MathContext mathContext) {
        this.value = new BigDecimal(value, mathContext);
    }

    public Decimal(String value) {

        this.value = new BigDecimal(value);
    }

    public Decimal(String value, MathContext mathContext) {
        this.value = new BigDecimal(value, mathContext);
    }

    /**
     * Returns the wrapped BigDecimal itself, which is immutable and so can be shared.
     */
    public BigDecimal toBigDecimal() {

        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof Decimal) {
            Decimal decimal = (Decimal) o;
            // BigDecimal.equals also compares scale, so 2.0 and 2.00 are unequal here although
            // compareTo returns 0 for them. The division settings play no part.
            return value.equals(decimal.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public Decimal add(Decimal rhs) {
        BigDecimal result = value.add(rhs.value);
        return new Decimal(result);
    }

    public Decimal subtract(Decimal rhs) {
        BigDecimal result = value.subtract(rhs.value);
        return new Decimal(result);
    }

    public Decimal multiply(Decimal rhs) {
        BigDecimal result = value.multiply(rhs.value);
        return new Decimal(result);
    }

    /**
     * The scale and rounding mode come from this operand, not from rhs. For example, 1 divided by
     * 3 gives 0.333… with 64 digits, the last one rounded HALF_UP. A zero divisor throws
     * ArithmeticException.
     */
    public Decimal divide(Decimal rhs) throws ArithmeticException {
        BigDecimal a = value;
        BigDecimal b = rhs.value;
        BigDecimal result = a.divide(b, divideScale, roundingMode);
        return new Decimal(result);
    }


    public int compareTo(Decimal decimal) {
        return value.compareTo(decimal.value);
    }

    public int getDivideScale() {
        return divideScale;
    }

    public RoundingMode getRoundingMode() {
        return roundingMode;
    }

    public void setDivideScale(int scale) {
        this.divideScale = scale;
    }

    public void setRoundingMode(RoundingMode roundingMode) {
        this.roundingMode = roundingMode;
    }

    public double doubleValue() {
        return value.doubleValue();
    }

}
