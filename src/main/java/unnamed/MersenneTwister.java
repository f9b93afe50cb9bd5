/*
 * Implements a 32-bit Mersenne Twister with a 624-word state array mt and a read position index.
 * The seeding methods fill mt from an int, a long split into its high and low words, or an int
 * array. nextBits regenerates all 624 words once index reaches 624, then tempers one word per call
 * and returns its top bits. Every seeding path leaves index at 624, so the first draw after
 * seeding always regenerates the block.
 */
package unnamed;

import java.io.Serializable;

public class MersenneTwister extends BitRandomGenerator
  implements Serializable {
  public MersenneTwister() {
    this(System.currentTimeMillis());
  }
  public MersenneTwister(final int seed) {
    super();
    setSeedInt(seed);
  }

  @Override
  public void setSeedInt(final int seed) {
    long longSeed = seed;

    mt[0] = (int) longSeed;
    index = 1;
    while (index <  N) {
      // Each word is 1812433253 × (previous ^ previous>>30) + position. The mask keeps the result
      // within unsigned 32 bits, so the next shift sees no sign bits.
      longSeed = (1812433253L * (longSeed ^ (longSeed>>30)) + index) & 0xffffffffL;
      mt[index] = (int) longSeed;
      ++index;
    }
  }

  public MersenneTwister(final long seed) {
    super();
    setSeed(seed);
  }

  public MersenneTwister(final int[] seed) {
    super();

    setSeedArray(seed);
  }

  @Override
  public void setSeed(final long seed) {
    // Splits the long into its high and low words: 0x100000002 gives {1, 2}.
    this.setSeedArray(new int[] {(int) (seed >>> 32), (int) (seed & 0xffffffffL)});
  }

  @Override
  public void setSeedArray(final int[] seed) {
    // A null key falls back to seeding from the clock.
    if (seed == null) {
      setSeed(System.currentTimeMillis());
      return;
    }

    setSeedInt(19650218);
    int i = 1;
    int j = 0;

    // Runs max(624, key length) steps, cycling j over the key. When i passes the end, the last
    // word is copied into mt[0] and i restarts at 1.
    for (int k = MathUtil4.max(N, seed.length); k != 0; k--) {
      long lmt, rmt;

      // Recovers the unsigned value of the signed int as a long: its low 31 bits, plus bit 31 when
      // the int is negative.
      lmt = mt[i] & 0x7fffffffL | (mt[i] < 0 ? 0x80000000L : 0);
      rmt = mt[i - 1] & 0x7fffffffL | (mt[i - 1] < 0 ? 0x80000000L : 0);

      lmt = lmt ^ ((rmt ^ (rmt >> 30)) * 1664525L);
      lmt += (seed[j] + j);
      lmt &= 0xffffffffL; // Clear higher bits
      mt[i] = (int) lmt;
      i++;
      j++;
      if (i >= N) {
        mt[0] = mt[N - 1];
        i = 1;
      }
      if (j >= seed.length) {
        j = 0;
      }
    }
    // Makes a second pass of 623 steps that mixes the state further without the key.
    for (int k = N - 1; k != 0; k--) {
      long lmt, rmt;

      lmt = mt[i] & 0x7fffffffL | (mt[i] < 0 ? 0x80000000L : 0);
      rmt = mt[i - 1] & 0x7fffffffL | (mt[i - 1] < 0 ? 0x80000000L : 0);

      lmt = lmt ^ (rmt ^ (rmt >> 30)) * 1566083941L;
      lmt -= i;
      lmt &= 0xffffffffL; // Clear higher bits
      mt[i] = (int) lmt;
      i++;
      if (i >= N) {
        mt[0] = mt[N - 1];
        i = 1;
      }
    }

    mt[0] = 0x80000000; // MSB is 1; assuring non-zero initial array
  }

  @Override
  public int nextBits(final int bits) {
    int y;
    if (index >= N) { // generate N int at one time
      int kk;
      // Words 0 to 226 mix with mt[kk+397]. The next loop handles words up to 622, where kk+M
      // would run past the end, so it uses kk+(M-N) instead.
      for (y = mt[0], kk = 0; kk <  N - M; ++kk) {
        final int temp = y;
        y = mt[kk + 1];
        final int mixed = ((temp & 0x80000000) | (y & 0x7fffffff));
        // Takes the top bit of mt[kk] and the low 31 bits of mt[kk+1], shifts right by one, XORs
        // the constant when the low bit was set, and XORs the result with the word M positions
        // ahead.
        mt[kk] = mt[kk + M] ^ (mixed >>> 1) ^ (MAG01[mixed & 0x00000001]);
      }

      for (; kk < N - 1; ++kk) {
        final int temp = y;
        y = mt[kk + 1];
        final int mixed = ((temp & 0x80000000) | (y & 0x7fffffff));
        mt[kk] = mt[kk + (M - N)] ^ (mixed >>> 1) ^ (MAG01[mixed & 0x00000001]);
      }

      final int last = ((y & 0x80000000) | (mt[0] & 0x7fffffff));
      mt[N - 1] = mt[M - 1] ^ (last >>> 1) ^ (MAG01[last & 0x00000001]);

      index = 0;
    }

    y = mt[index++]; // Take the index-th element
    // Tempering scrambles the raw state word before it is output.
    y ^= y >>> 11;
    y ^= (y << 7) & 0x9d2c5680;
    y ^= (y << 15) & 0xefc60000;
    y ^= y >>> 18;

    // Keeps the top `bits` bits: with bits = 8 this returns y >>> 24, in the range 0 to 255.
    return y >>> (32 - bits);
  }

  private final static int     N = 624;

  private final static int     M = 397;

  private final static int[] MAG01 = {0x0, 0x9908b0df}; // magical numbers

  private int         index; // position of an Integer in the array mt

  private int[]         mt = new int[N]; // array of N * 32 bits (int)

  private static final long serialVersionUID = 8661194735290153518L;
}
