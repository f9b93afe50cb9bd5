package unnamed;

import java.io.Serializable;

import solvazo.photo.MyImageFileFilter;

/**
* contains rational data , i.e numerator and denumerator
*/ 
public class Rational2 extends Number implements Serializable{

    private static final long serialVersionUID = 3088068438676854749L;

    // Exif rationals represent values using two signed integers, because
    // some values are negative.
    private int numerator;
    private int denominator;

    public Rational2(int n, int d) {
        this.numerator   = n;
        this.denominator = d;
    }
    
    /**
    Returns the rational num/den reduced to lowest terms; while the terms do not fit in an int they are halved, which keeps their ratio close.
    */
    public static Rational2 of(long num, long den) {
        if (den < 0) {
            num = -num;
            den = -den;
        }
        long a = Math.abs(num), b = den;
        while (b != 0) {
            final long t = a % b;
            a = b;
            b = t;
        }
        if (a > 1) {
            num /= a;
            den /= a;
        }
        while (num > Integer.MAX_VALUE || num < -Integer.MAX_VALUE || den > Integer.MAX_VALUE) {
            num >>= 1;
            den >>= 1;
        }
        return new Rational2((int) num, (int) den);
    }

    /**
    Returns minus this rational.
    */
    public Rational2 negate() {
        return new Rational2(-numerator, denominator);
    }

    public final int getNumerator() {
        return numerator;
    }

    public final int getDenominator() {
        return denominator;
    }

    /**
    Returns this rational as a float, for convenience, but with some loss of precision.
    */ 
    @Override
    public float floatValue() {
        return (float)numerator/(float)denominator;
    }

    /**
    Returns this rational as a double, for convenience.
    */
    @Override
    public double doubleValue() {
        return (double)numerator / (double)denominator;
    }

    /**
    Returns this rational as a int, rounded to the nearest int, for convenience.
    */
    @Override
    public final int intValue() {
        return (int) (doubleValue() + 0.5);
    }

    /**
    Returns this rational as a long, truncated, for convenience.
    */
    @Override
    public final long longValue() {
        return (long) (double)doubleValue();
    }

    /**
    Returns this rational as a short, truncated, for convenience.
    */
    @Override
    public final short shortValue() {
        return (short) (int) doubleValue();
    }

    /**
    Returns this rational as a byte, truncated, for convenience.
    */
    @Override
    public final byte byteValue() {
        return (byte) (int) doubleValue();
    }

    /**
    Returns true if the rational is an integer value (i.e. the numerator is a multiple of the denominator).
    */
    public boolean isInteger() {
        return denominator==1 || (denominator!=0 && numerator%denominator==0) || (denominator==0 && numerator==0);
    }

    /**
    Returns a simple string representation of this rational.
    */
    @Override
    public String toString() {
        return numerator+MyImageFileFilter.decodeString("")+denominator;
    }

    /**
    Returns the value as it is shown: a whole number without its denominator, else as a decimal.
    */
    public String toDisplayString() {
        if (isInteger())
            return Integer.toString(denominator == 0 ? 0 : numerator / denominator);
        return Double.toString(doubleValue());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Rational2))
            return false;
        Rational2 other = (Rational2)o;
        return this.numerator == other.numerator && this.denominator == other.denominator;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 89 * hash + this.numerator;
        hash = 89 * hash + this.denominator;
        return hash;
    }

    public Rational2 copy()
    {
        return new Rational2(this.denominator, this.numerator);
    }
    
    public void scale(int numerator, int denominator)
    {
        this.numerator *= numerator;
        this.denominator *= denominator;
    }
    
}
