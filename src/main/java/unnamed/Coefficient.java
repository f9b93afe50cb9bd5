/*
 * Keeps every value in one canonical form, so equality and hashing compare numerator and
 * denominator directly, and converts to the Number types by division.
 */
package unnamed;

import java.math.BigInteger;

/**
 * An exact fraction of two big integers, kept in lowest terms with a
 * positive denominator.
 */
public class Coefficient extends Number {
  private static final long serialVersionUID = 1L;

  /** One quarter. */
  public static final Coefficient LOW = new Coefficient(1, 4);
  /** One half. */
  public static final Coefficient CENTER = new Coefficient(1, 2);
  /** Three quarters. */
  public static final Coefficient HIGH = new Coefficient(3, 4);

  private final BigInteger numerator;
  private final BigInteger denominator;

  public Coefficient(BigInteger numerator) {
    this(numerator, BigInteger.ONE);
  }

  /**
   * @throws ArithmeticException if the denominator is zero
   */
  public Coefficient(BigInteger num, BigInteger den) {
    if (num == null || den == null) {
      throw new NullPointerException();
    }
    if (den.signum() == 0) {
      throw new ArithmeticException();
    }
    // Zero is stored as 0/1 whatever the denominator, so 0/5 and 0/-3 are equal.
    if (num.signum() == 0) {
      numerator = BigInteger.ZERO;
      denominator = BigInteger.ONE;
      return;
    }
    // Dividing by the gcd and then moving the sign to the numerator turns 6/-4 into 3/-2 and then
    // into -3/2.
    BigInteger gcd = num.gcd(den);
    if (BigInteger.ONE.compareTo(gcd) < 0) {
      num = num.divide(gcd);
      den = den.divide(gcd);
    }
    if (den.signum() < 0) {
      num = num.negate();
      den = den.negate();
    }
    numerator = num;
    denominator = den;
  }

  public Coefficient(int num, int den) {
    this(BigInteger.valueOf(num), BigInteger.valueOf(den));
  }

  public BigInteger getNumerator() {
    return numerator;
  }

  public BigInteger getDenominator() {
    return denominator;
  }

  @Override
  public double doubleValue() {
    // The quotient is rounded to 16 significant digits (DECIMAL64) before it becomes a double.
    return new java.math.BigDecimal(numerator).divide(new java.math.BigDecimal(denominator),
        java.math.MathContext.DECIMAL64).doubleValue();
  }

  @Override
  public float floatValue() {
    return (float) doubleValue();
  }

  @Override
  public int intValue() {
    // BigInteger division truncates toward zero, so -7/2 gives -3; the int conversion keeps only
    // the low 32 bits.
    return numerator.divide(denominator).intValue();
  }

  @Override
  public long longValue() {
    return numerator.divide(denominator).longValue();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Coefficient)) {
      return false;
    }
    Coefficient rhs = (Coefficient) other;
    // Comparing the fields is enough only because the constructor brings every value to lowest
    // terms with a positive denominator.
    return numerator.equals(rhs.numerator) && denominator.equals(rhs.denominator);
  }

  @Override
  public int hashCode() {
    return 37 * (37 * 17 + numerator.hashCode()) + denominator.hashCode();
  }

  @Override
  public String toString() {
    // Whole numbers print without a denominator, e.g. 4 rather than 4 / 1.
    return BigInteger.ONE.equals(denominator) ? numerator.toString() : numerator + " / " + denominator;
  }
}
