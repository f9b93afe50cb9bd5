package unnamed;

/**
 * A one-dimensional wavelet filter as seen by a subband tree: it gives the
 * waveforms of its lowpass and highpass synthesis, from which the norms of the
 * subbands' basis functions follow.
 *
 * @see QuadTreeNode
 */
public abstract class Region {

  /**
   * Upsamples the waveform by two and convolves it with the lowpass synthesis
   * filter. A null input stands for a unit impulse.
   *
   * @param in  the waveform to extend, or null
   * @param out the array to fill, or null for a new one
   * @return the resulting waveform
   */
  public abstract float[] lowerHalf(float[] in, float[] out);

  /**
   * Upsamples the waveform by two and convolves it with the highpass synthesis
   * filter. A null input stands for a unit impulse.
   *
   * @param in  the waveform to extend, or null
   * @param out the array to fill, or null for a new one
   * @return the resulting waveform
   */
  public abstract float[] upperHalf(float[] in, float[] out);
}
