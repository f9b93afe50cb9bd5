package unnamed;

/**
 * Base class used to build other pseudo-random number generators that are
 * bit-based (in which the primary operation is to return a requested number
 * of bits).
 */
public abstract class BitRandomGenerator
  implements RandomGenerator
{
  private double nextGaussianValue = Double.NaN;

  /**
   * Resets the random number generator with the specified integer seed.
   */
  public abstract void setSeedInt(int v);

  /**
   * Retrieves the next pseudo-random float in this generators's sequence.
   * <p>
   * The value is built from 23 random bits, so
   * all 2<font size="-1"><sup>23</sup></font> possible results
   * are produced with (approximately) equal probability.
   *
   * @return the next value in the generator's sequence
   */
  public float nextFloat()
  {
    return nextBits(23) * 0x1.0p-23f;
  }

  /**
   * Retrieves the next pseudo-random Gaussian-distributed <code>double</code>
   * in this generator's sequence using the <i>Box-Muller transform</i>.
   * Each new pair of values requires two new values from
   * <code>nextDouble</code>; the second value of the pair is cached and
   * returned by the following call.
   *
   * @see #nextDouble()
   * @return the next pseudo-randomly generated value in this series
   */
  public double nextGaussian()
  {
    double v;

    // Are we caching calculated Gaussian values?
    if (Double.isNaN(nextGaussianValue)) {
      // The cache is empty -- generate 2 new independent Gaussian values
      double u0 = nextDouble();
      double u1 = nextDouble();
      double twoPi_U0 = Math.PI * 2 * u0;
      double scale = MathUtil4.sqrt(-2 * MathUtil4.log(u1));

      v = scale * MathUtil4.cos(twoPi_U0);
      nextGaussianValue = scale * MathUtil4.sin(twoPi_U0);
    } else {
      // There are cached values -- just return a cached value
      v = nextGaussianValue;
      nextGaussianValue = Double.NaN;
    }

    return v;
  }

  public abstract int nextBits(int nbits);

  /**
   * Resets the random number generator with the specified long seed.
   */
  public abstract void setSeed(long y);

  /**
   * Retrieves the next pseudo-randomly generated
   * <code>int</code>
   * in this generators's sequence.  Per the contract of
   * {@link java.util.Random#nextInt()}
   * all 2<font size="-1"><sup>32</sup></font>
   * possible <code>int</code> values are produced
   * with (approximately) equal probability.
   *
   * @return the next pseudo-randomly generated value in this series
   */
  public int nextInt()
  {
    return nextBits(32);
  }

  /**
   * Retrieves the next pseudo-randomly generated
   * <code>int</code>
   * in the range
   * <code>0..n-1</code>
   * in this generators's sequence.
   * <p>
   * Per the contract of
   * {@link java.util.Random#nextInt(int)},
   * <code>n</code>
   * is used to specify the range of values to be generated (from <code>0</code>
   * to <code>n-1</code>
   * , inclusive).
   *
   * @param n the upper boundary (exclusive) of the range of values to be
   *        produced (all values will be in the range
   *        <code>0..n-1</code>
   *        ).
   * <p>
   * @return the next pseudo-randomly generated value in this series
   * @throws IllegalArgumentException if n is less than one (1)
   */
  public int nextInt(int n)
    throws IllegalArgumentException
  {
    if (n < 1)
      throw new NumericValue2(Integer.valueOf( n ));

    int mask = n;

    mask |= mask >> 1;
    mask |= mask >> 2;
    mask |= mask >> 4;
    mask |= mask >> 8;
    mask |= mask >> 16;

    int v;

    do {
      v = nextBits(32) & mask;
    } while (v >= n);

    return v;
  }

  /**
   * Retrieves the next pseudo-random <code>double</code> in this
   * generator's sequence.  The value is built from 52 random bits, so
   * all 2<font size="-1"><sup>52</sup></font> possible multiples of
   * 2<font size="-1"><sup>-52</sup></font> in <code>[0, 1)</code>
   * are produced with (approximately) equal probability.
   *
   * @return the next value in the generator's sequence
   */
  public double nextDouble()
  {
    long hi = (long) nextBits(26) << 26;
    int lo = nextBits(26);

    return ( hi | lo ) * 0x1.0p-52;
  }

  /**
   * Retrieves the next pseudo-randomly generated
   * <code>long</code>
   * in this generators's sequence.  Per the contract of
   * {@link java.util.Random#nextLong()},
   * all 2<font size="-1"><sup>64</sup></font>
   * possible <code>long</code> values are produced
   * with (approximately) equal probability.
   *
   * @return the next pseudo-randomly generated value in this series
   */
  public long nextLong()
  {
    long hi = (long) nextBits(32) << 32;
    long lo = nextBits(32) & 0xffffffffL;

    return hi | lo;
  }

  public abstract void setSeedArray(int[] key);

  /**
   * Generate random bytes and place them into a user-supplied
   * <code>byte</code> array.  The number of random bytes produced is
   * equal to the length of the byte array.  Per the contract of
   * {@link java.util.Random#nextBytes(byte[])} the bytes produced
   * are chosen <i>uniformly</i> from the set of all 256 possible
   * <code>byte</code> values.
   *
   * @param bytes array into which the random bytes will be copied
   */
  public void nextBytes(byte[] bytes)
  {
    int ndx = 0;
    int lm = bytes.length - 3;

    for (ndx = 0; ndx < lm; ndx += 4) {
      int bi = nextBits(32);

      bytes[ndx] = (byte) (bi & 0xff);
      bytes[ndx + 1] = (byte) ((bi >> 8) & 0xff);
      bytes[ndx + 2] = (byte) ((bi >> 16) & 0xff);
      bytes[ndx + 3] = (byte) ((bi >> 24) & 0xff);
    }

    int bi = nextBits(32);

    while (ndx < bytes.length) {
      bytes[ndx++] = (byte) (bi & 0xff);
      bi >>= 8;
    }
  }

  public boolean nextBoolean()
  {
    return nextBits(1) != 0;
  }
}
