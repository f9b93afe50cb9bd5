/*
 * Computes this wave's value from its phase and chains a second wave, next, whose reset, update
 * and release calls follow this wave's own and whose value is added to baseValue.
 */
package unnamed;

/**
 * Chained wave is a chained oscillator.
 */
public class ChainedOscillator extends Wave {

  /**
   * 链接的波形。
   */
  public Wave next;

  public ChainedOscillator(float amplitude, float frequency) {
    this(amplitude, frequency, 1, 0);
  }

  public ChainedOscillator(float amplitude, float frequency, float phase, float offset) {
    this(amplitude, frequency, phase, offset, new FixedFloat(0));
  }

  public ChainedOscillator(float amplitude, float frequency, float phase, float offset, Wave next) {
    super(amplitude, frequency, phase, offset);
    this.next = next;
  }

  @Override
  public void reset() {
    super.reset();
    next.reset();
  }

  @Override
  public void update() {
    super.update();
    next.update();
  }

  @Override
  public void release() {
    super.release();
    next.release();
  }

  /**
   * 计算当前值。
   */
  @Override
  public float getValue() {
    // 0.31830987F is 1/π
    output = 2 * amplitude * (MathUtil2.absFloat(
        3.1415927F - phase) * 0.31830987F - .5f) + offset;
    // At phase 0 output is amplitude plus offset, and at phase π it is offset minus amplitude; the
    // returned value is output, not the level set here from next.
    setLevel(baseValue + next.getValue());
    return output;
  }
}
