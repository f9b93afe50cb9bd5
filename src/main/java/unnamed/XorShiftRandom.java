/*
 * ShiftRegisterRandom with a 512-word buffer and shifts 13, 9 and 5 fixed in every constructor;
 * the seeded forms pass the long, int or int[] seed to the superclass.
 */
package unnamed;

public class XorShiftRandom extends ShiftRegisterRandom {

  private static final long serialVersionUID = -6104179812103820574L;
  private static final int STATE_SHIFT_A = 13;
  private static final int BUFFER_SIZE = 512;
  private static final int STATE_SHIFT_C = 5;
  private static final int STATE_SHIFT_B = 9;

  public XorShiftRandom() {
    super(BUFFER_SIZE, STATE_SHIFT_A, STATE_SHIFT_B, STATE_SHIFT_C);
  }

  public XorShiftRandom(long seed) {
    super(BUFFER_SIZE, STATE_SHIFT_A, STATE_SHIFT_B, STATE_SHIFT_C, seed);
  }

  public XorShiftRandom(int seed) {
    super(BUFFER_SIZE, STATE_SHIFT_A, STATE_SHIFT_B, STATE_SHIFT_C, seed);
  }

  public XorShiftRandom(int[] seed) {
    super(BUFFER_SIZE, STATE_SHIFT_A, STATE_SHIFT_B, STATE_SHIFT_C, seed);
  }

  // 由当前状态字及两个抽头位置的状态字生成两个新状态字，返回高 bits 位
  @Override
  public int nextBits(int bits) {
    // Read before any state is written, because state[s] is overwritten below and s becomes the
    // next index.
    int s = previous1[index];
    int x = state[index];
    int y = state[tap1[index]];
    int z = state[tap2[index]];
    int w = state[s];

    y ^= (y << 15);
    z ^= (z >>> 11);

    x = x ^ (x << 16) ^ y;
    int t = x ^ z;

    w ^= (w << 2);
    w = w ^ (x ^ (x << 18)) ^ (z << 28) ^ (t ^ ((t << 5) & 0xDA442D24));

    // t and w are both computed from the old words before either slot is overwritten.
    state[index] = t;
    state[s] = w;
    index = s;
    // Keeps the top bits of w; for example, bits 8 shifts right by 24 and gives a value from 0 to
    // 255.
    return w >>> (32 - bits);
  }
}
