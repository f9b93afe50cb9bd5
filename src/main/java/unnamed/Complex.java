/*
 * An immutable complex number: each arithmetic method returns a new instance. equals compares the
 * parts with Double.compare, so NaN equals NaN and 0.0 differs from -0.0. hashCode uses
 * Double.hashCode, which follows the same bit-level rule, so equal values hash alike.
 */
package unnamed;

import java.io.Serializable;

/**
 * A complex number: real and imaginary parts.
 */
public class Complex implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The square root of -1. */
    public static final Complex I = new Complex(0.0, 1.0);

    private final double real;

    private final double imaginary;

    public Complex(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    public double getReal() {
        return real;
    }

    public double getImaginary() {
        return imaginary;
    }

    public Complex add(Complex other) {
        return new Complex(real + other.real, imaginary + other.imaginary);
    }

    public Complex subtract(Complex other) {
        return new Complex(real - other.real, imaginary - other.imaginary);
    }

    public Complex multiply(Complex other) {
        // (a+bi)(c+di) = (ac-bd) + (ad+bc)i. For example, (1+2i)(3+4i) gives 3-8 = -5 and 4+6 =
        // 10, so -5+10i.
        return new Complex(real * other.real - imaginary * other.imaginary,
                real * other.imaginary + imaginary * other.real);
    }

    public Complex conjugate() {
        return new Complex(real, -imaginary);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Complex)) {
            return false;
        }
        Complex c = (Complex) other;
        return Double.compare(real, c.real) == 0 && Double.compare(imaginary, c.imaginary) == 0;
    }

    @Override
    public int hashCode() {
        return 37 * (17 * Double.hashCode(imaginary) + Double.hashCode(real));
    }
}
