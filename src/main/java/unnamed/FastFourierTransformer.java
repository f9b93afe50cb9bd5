/*
 * Computes discrete Fourier transforms of arrays whose length is a power of two. Real input is
 * packed into a half-length complex array, run through transformInPlace and unpacked into the full
 * spectrum; complex input goes to transformInPlace directly. Each entry point first calls
 * twiddles.init with the length, negated for one direction, because transformInPlace takes its
 * factors and direction from that shared field. The public variants differ in that sign and in the
 * scale applied afterwards (none, 1/n or 1/sqrt n), and transformData applies the complex
 * transform along every axis of a dataset.
 */
package unnamed;

import java.io.Serializable;

public class FastFourierTransformer implements Serializable {


    public static final long serialVersionUID = 5138259215438106000L;

    /**
     * Holds the factors and direction from the last init call and is shared by every call on this
     * instance, so each transform re-inits it before transformInPlace runs.
     */
    private TwiddleFactors twiddles = new TwiddleFactors();


    /**
     * Packs real pairs into complex values: with n=4, tmp is (f0,f1),(f2,f3), and the half-length
     * transform gives tmp[0]=(f0+f2, f1+f3). So FFTc[0]=2*(f0+f1+f2+f3) and
     * FFTc[2]=2*(f0-f1+f2-f3), which the closing 0.5 scale turns into the plain sum and
     * alternating sum.
     */
    public Complex[] transformReal(double f[], boolean forward)
            throws IllegalArgumentException {

        checkPowerOfTwo(f);

        Complex[] FFTc = new Complex[f.length];

        if (f.length == 1) {
            FFTc[0] = new Complex(f[0], 0.0);
            return FFTc;
        }

        {
            int n = f.length, twon = n >> 1;

            Complex[] tmp = new Complex[twon];
            for (int i = 0; i < twon; i++)
                tmp[i] = new Complex(f[2 * i], f[2 * i + 1]);

            // Factors for length n/2 serve the packed transform; forward passes the negated
            // length.
            twiddles.init(forward ? -twon : twon);
            tmp = transformInPlace(tmp);

            twiddles.init(forward ? -n : n);
            FFTc[0] = new Complex(2.0 * (tmp[0].getReal() + tmp[0].getImaginary()), 0.0);
            FFTc[twon] = new Complex(2.0 * (tmp[0].getReal() - tmp[0].getImaginary()), 0.0);

            for (int i = 1; i < twon; i++) {
                Complex Z = tmp[twon - i].conjugate();
                Complex sum = tmp[i].add(Z);
                Complex diff = tmp[i].subtract(Z);

                Complex W = new Complex(-twiddles.getImag(i), twiddles.getReal(i));

                FFTc[i] = sum.subtract(diff.multiply(W));
                // Real input gives a conjugate-symmetric spectrum, so the upper half is filled by
                // conjugating the lower half instead of being computed.
                FFTc[n - i] = FFTc[i].conjugate();
            }
        }

        // Halves every bin, cancelling the factor 2 carried by sum and diff and by the two edge
        // bins set above.
        scale(FFTc, 0.5);
        return FFTc;

    }

    public Complex[] transform(double f[]) throws IllegalArgumentException {
        return transformReal(f, false);
    }

    public Complex[] transformForward(double f[]) throws IllegalArgumentException {
        double s = 1.0 / f.length;
        return scale(transformReal(f, true), s);
    }

    public Complex[] transformInverse(double f[]) throws IllegalArgumentException {
        // Same forward=true real transform as transformForward, but scaled by 1/sqrt(n), e.g. 0.25
        // for 16 samples.
        double s = 1.0 / MathUtil4.sqrt(f.length);
        return scale(transformReal(f, true), s);
    }

    public Complex[] transformInverseUnscaled(Complex f[])
            throws IllegalArgumentException {

        // Negated length with a 1/n scale; f itself is only read, since transformInPlace builds a
        // new array.
        twiddles.init(-f.length);
        double s = 1.0 / f.length;
        return scale(transformInPlace(f), s);

    }

    public Complex[] transformInverseScaled(Complex f[])
            throws IllegalArgumentException {

        twiddles.init(f.length);
        double s = 1.0 / MathUtil4.sqrt(f.length);
        return scale(transformInPlace(f), s);

    }

    public Complex[] transformRaw(double f[]) throws IllegalArgumentException {
        double s = 1.0 / MathUtil4.sqrt(f.length);
        return scale(transformReal(f, false), s);
    }

    public Complex[] transformComplex(Complex f[])
            throws IllegalArgumentException {

        twiddles.init(f.length);
        return transformInPlace(f);

    }

    public Complex[] transformInverseComplex(Complex f[])
            throws IllegalArgumentException {

        twiddles.init(-f.length);
        double s = 1.0 / MathUtil4.sqrt(f.length);
        return scale(transformInPlace(f), s);

    }

    public Object transformData(Object dataset, boolean forward)
            throws IllegalArgumentException {
        // Works on a clone of the wrapped dataset and transforms along each axis in turn; every
        // axis length must be a power of two, as transformInPlace checks each line.
        ComplexDataset ds = (ComplexDataset) new ComplexDataset(dataset).clone();
        int[] dims = ds.getDimensions();
        for (int i = 0; i < dims.length; i++) {
            transformDim(ds, forward, i, new int[0]);
        }
        return ds.getArray();
    }

    /**
     * Recursively builds every index vector that fixes all axes but dim: each call extends pos by
     * one axis, holding axis dim at 0 as a placeholder and looping over the others. For dims {2,4}
     * and dim 1 it reaches [0,0] and [1,0], each time transforming the four values along axis 1
     * and writing them back.
     */
    private void transformDim(ComplexDataset ds, boolean forward, int dim, int[] pos)
            throws IllegalArgumentException {

        int[] dims = ds.getDimensions();
        if (pos.length == dims.length) {
            Complex[] data = new Complex[dims[dim]];
            for (int i = 0; i < dims[dim]; i++) {
                pos[dim] = i;
                data[i] = ds.get(pos);
            }
            if (forward) {
                data = transformInverseScaled(data);
            } else {
                data = transformInverseComplex(data);
            }
            for (int i = 0; i < dims[dim]; i++) {
                pos[dim] = i;
                ds.set(data[i], pos);
            }
        } else {
            int[] nextDim = new int[pos.length + 1];
            System.arraycopy(pos, 0, nextDim, 0, pos.length);
            if (pos.length == dim) {
                nextDim[dim] = 0;
                transformDim(ds, forward, dim, nextDim);
            } else {
                for (int i = 0; i < dims[pos.length]; i++) {
                    nextDim[pos.length] = i;
                    transformDim(ds, forward, dim, nextDim);
                }
            }
        }

    }

    public static void checkPowerOfTwo(double f[])
            throws IllegalArgumentException {
        if (!isPowerOfTwo(f.length)) {
            throw LocalizedException2.createIllegalArgumentException(ErrorMessages4.NOT_POWER_OF_TWO, f.length);
        }
    }


    public static void checkPowerOfTwo(Object[] a) throws IllegalArgumentException {
        if (!isPowerOfTwo(a.length)) {
            throw LocalizedException2.createIllegalArgumentException(ErrorMessages4.NOT_POWER_OF_TWO, a.length);
        }
    }


    /**
     * Returns a new array and leaves f's slots unwritten; twiddles.init must already have been
     * called for this length. After reordering, one radix-4 pass forms blocks of four, and radix-2
     * passes then double the block size up to n.
     */
    public Complex[] transformInPlace(Complex f[])
            throws IllegalArgumentException {

        final int n = f.length;
        Complex[] FFTc = new Complex[n];

        checkPowerOfTwo((Object[]) f);

        if (n == 1) {
            FFTc[0] = f[0];
            return FFTc;
        }

        if (n == 2) {
            FFTc[0] = f[0].add(f[1]);
            FFTc[1] = f[0].subtract(f[1]);
            return FFTc;
        }

        // bit-reversal permutation
        int m = 0;
        // m holds the bit-reversal of i: the while loop clears set high bits from the top down,
        // then sets the next free one. For n=8 the reads come from indices 0,4,2,6,1,5,3,7.
        for (int i = 0; i < n; i++) {

            FFTc[i] = f[m];

            int k = n >> 1;
            while (m >= k && k > 0) {
                m -= k;
                k >>= 1;
            }
            m += k;
        }

        for (int i = 0; i < n; i += 4) {
            Complex Z0 = FFTc[i].add(FFTc[i + 1]);
            Complex Z1 = FFTc[i + 2].add(FFTc[i + 3]);
            Complex Z2 = FFTc[i].subtract(FFTc[i + 1]);
            Complex Z3 = FFTc[i + 2].subtract(FFTc[i + 3]);
            Complex Z21 = Z2.add(Z3.multiply(Complex.I));
            Complex Z22 = Z2.subtract(Z3.multiply(Complex.I));

            FFTc[i] = Z0.add(Z1);
            FFTc[i + 2] = Z0.subtract(Z1);

            FFTc[i + 1] = twiddles.isForward() ? Z22 : Z21;
            FFTc[i + 3] = twiddles.isForward() ? Z21 : Z22;

        }

        // Merges pairs of l-element blocks into 2l-element ones; m2 is the step through the
        // factors, so for n=16 the l=4 stage reads factors 0,2,4,6 and the l=8 stage reads 0 to 7.
        for (int l = 4; l < n; l <<= 1) {
            int m2 = n / (l << 1);
            for (int pos = 0; pos < n; pos += l << 1) {
                for (int i = 0; i < l; i++) {
                    int k = i * m2;
                    double wr = twiddles.getReal(k);
                    double wi = twiddles.getImag(k);
                    Complex Z = new Complex(FFTc[l + pos + i].getReal() * wr
                            - FFTc[l + pos + i].getImaginary() * wi, FFTc[l + pos + i]
                            .getReal()
                            * wi + FFTc[l + pos + i].getImaginary() * wr);

                    // The difference is stored first because both results need the old
                    // FFTc[pos+i].
                    FFTc[l + pos + i] = FFTc[pos + i].subtract(Z);
                    FFTc[pos + i] = FFTc[pos + i].add(Z);

                }
            }
        }

        return FFTc;
    }

    /**
     * Samples n evenly spaced points from a up to but excluding b; a=0, b=1, n=4 gives x=0, 0.25,
     * 0.5, 0.75. Requires n>0 and a<b, and the transformFunction methods also need n to be a power
     * of two.
     */
    public static double[] sample(Filter f, double a, double b, int n)
            throws FilterException, IllegalArgumentException {

        if (n <= 0) {
            throw LocalizedException2.createIllegalArgumentException(ErrorMessages4.NON_POSITIVE_SAMPLE_COUNT, n);
        }

        checkRange(a, b);

        double poly[] = new double[n];

        double h = (b - a) / n;
        for (int i = 0; i < n; i++) {
            double x = a + i * h;
            poly[i] = f.evaluate(x);
        }

        return poly;

    }

    public Complex[] transformFunctionUnscaled(Filter f, double a, double b,
                                               int n) throws FilterException, IllegalArgumentException {

        double p[] = sample(f, a, b, n);
        return scale(transformReal(p, true), 1.0 / p.length);

    }

    public Complex[] transformFunctionForward(Filter f, double a, double b,
                                              int n) throws FilterException, IllegalArgumentException {

        double p[] = sample(f, a, b, n);
        return scale(transformReal(p, true), 1.0 / MathUtil4.sqrt(p.length));

    }

    public Complex[] transformFunctionInverse(Filter f, double a, double b,
                                              int n) throws FilterException, IllegalArgumentException {

        double p[] = sample(f, a, b, n);
        return scale(transformReal(p, false), 1.0 / MathUtil4.sqrt(p.length));

    }

    public Complex[] transformFunctionRaw(Filter f, double a, double b, int n)
            throws FilterException, IllegalArgumentException {

        double p[] = sample(f, a, b, n);
        return transformReal(p, false);

    }

    public static void checkRange(double a, double b)
            throws IllegalArgumentException {

        if (a >= b) {
            throw LocalizedException2.createIllegalArgumentException(ErrorMessages4.INVALID_INTERVAL, a, b);
        }

    }

    /**
     * Replaces each element with a scaled copy and returns the same array, so the caller's array
     * is changed.
     */
    public static Complex[] scale(Complex f[], double d) {
        for (int i = 0; i < f.length; i++) {
            double re = d * f[i].getReal();
            double im = d * f[i].getImaginary();
            f[i] = new Complex(re, im);
        }
        return f;
    }

    public static double[] scale(double f[], double d) {
        for (int i = 0; i < f.length; i++) {
            f[i] *= d;
        }
        return f;
    }

    // XOR-decodes the string from its end, alternating two keys
    public static String reverseString(Object o) {
        int seed = 2 << 3 ^ 3;
        String s = (String) o;
        o = s;
        int length = s.length();
        char arr[] = new char[length];
        int oddKey = 1 << 3 ^ (2 ^ 5);
        int j;
        int i = j = length - 1;
        int evenKey = 5 << 4;

        // Each pass handles up to two characters from the end: the one at j uses evenKey and the
        // one before it uses oddKey. For length 3, indices 2 and 0 use evenKey and index 1 uses
        // oddKey, and the break ends an odd-length string after index 0.
        for (; i >= 0; i = j) {
            int pos = j;
            char c = ((String) o).charAt(pos);
            j--;
            arr[pos] = (char) (c ^ evenKey);
            if (j < 0)
                break;
            int next = j;
            j--;
            arr[next] = (char) (((String) o).charAt(next) ^ oddKey);
        }

        return new String(arr);
    }


    public static boolean isPowerOfTwo(long n) {
        // n & (n-1) clears the lowest set bit, leaving zero only when a single bit is set: 8&7=0
        // but 6&5=4. The n>0 test rejects zero and negative values.
        return n > 0 && ((n & n - 1) == 0);
    }
}
