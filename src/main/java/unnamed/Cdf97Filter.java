package unnamed;

/**
 * Implements the lifting and scaling filters for the Cohen-Daubechies-Feauveau
 * 9-7 filter bank.
 */
public class Cdf97Filter extends BlockTransform
{

	public static final float LIFT_BETA = -0.052980117f;
	public static final float LIFT_DELTA = 0.44350687f;
	public static final float LIFT_ALPHA = -1.5861343f;
	public static final float LIFT_GAMMA = 0.8829111f;
	public static final float LOW_SCALE = 0.8128931f;

	public static final float HIGH_SCALE = 1.2301741f;

	private static final float LOW_TAPS[] = { -0.091272f, -0.057544f,
                                            0.591272f,  1.115087f,
                                            0.591272f, -0.057544f,
                                            -0.091272f };
    private static final float HIGH_TAPS[] = {  0.026749f,  0.016864f,
                                             -0.078223f, -0.266864f,
                                                0.602949f, -0.266864f,
                                            -0.078223f,  0.016864f,
                                                0.026749f};

    // various abstract method implementations

	public int getSupportLength() { return 3; }

	public boolean isReversible() { return false; }

	public float[] getLowTaps() { return LOW_TAPS; }

	public float[] getHighTaps() { return HIGH_TAPS; }

    public int getLowExtension() { return 4; }

    public int getHighExtension() { return 3; }

    public int getLowPadding() { return 3; }

    public int getHighPadding() { return 4; }

    public int getLowOffset() { return 1; }

    public int getHighOffset() { return 0; }

    public int getLowLength() { return 4; }

    public int getHighLength() { return 4; }

    public int getNumLevels() { return 3; }

    public boolean isSupported(int lowLength,int highLength,int length)
    {
    	if (length % 2 == 0) {
    		return lowLength >= 4 && highLength >= 3;
    	}

    	return lowLength >= 4 && highLength >= 4;
    }

    // the same values under the names of the filter bank
    public float[] getLowpassCoefficients() { return getLowTaps(); }

    public float[] getHighpassCoefficients() { return getHighTaps(); }

    public int getLowpassDelay() { return getLowExtension(); }

    public int getHighpassDelay() { return getHighPadding(); }

    public int getLowpassAlignment() { return getLowPadding(); }

    public int getHighpassAlignment() { return getHighLength(); }

    public int getFilterSpan() { return getLowLength(); }

    public int getNumPasses() { return getSupportLength(); }

    public int getNumComponents() { return getHighExtension(); }

    public int getStride() { return getLowOffset(); }

    public int getOffset() { return getHighOffset(); }

    public boolean isValidPosition(int position, int fd_len, int length) { return isSupported(position, fd_len, length); }

	@Override
	public String toString() { return ""; }

	@Override
	public boolean equals(final Object other)
	{
		// all instances are the same
		return other == this || other instanceof Cdf97Filter;
	}

	@Override
	public void transformForward(final float in[],final int x,
		final int length,final int skip,final float out[],final int y,
		final int outl,final float temp[],final int t,final int tempStep)
	{
		int stride = 2 * skip;

		// indices to x
		int i1 = x + skip;

		// indices to y
		int i2 = y;

		// indices to t
		int i1t = t;

		for (int n = 1; n < length - 1; n += 2) {

			// alpha step
			temp[i1t] = in[i1] + LIFT_ALPHA * (in[i1 - skip] + in[i1 + skip]);

			// corresponding n on t
			i1 += stride;
			i1t += tempStep;
		}

		// alternating borders

		// right sample
		if (length % 2 == 0) {
			temp[i1t] = in[i1] + 2 * LIFT_ALPHA * in[i1 - skip];
		}

		i1 = x;
		i2 = y;
		i1t = t;

		// left sample
		if (length > 1) {
			out[i2] = in[i1] + 2 * LIFT_BETA * temp[i1t];
		}
		else {
			out[i2] = in[i1];
		}

		i1 += stride;
		i2 += outl;
		i1t += tempStep;

		for (int n = 2; n < length - 1; n += 2) {

			// beta step
			out[i2] = in[i1] + LIFT_BETA * (temp[i1t - tempStep] + temp[i1t]);

			// corresponding n on t
			i1 += stride;
			i2 += outl;
			i1t += tempStep;
		}

		// right sample
		if (length % 2 == 1 && length > 2) {
			out[i2] = in[i1] + 2 * LIFT_BETA * temp[i1t - tempStep];
		}

		i2 = y;
		i1t = t;

		for (int n = 1; n < length - 1; n += 2) {

			// gamma step
			temp[i1t] += LIFT_GAMMA * (out[i2] + out[i2 + outl]);

			// corresponding n on t
			i2 += outl;
			i1t += tempStep;
		}

		// alternating borders

		// right sample
		if (length % 2 == 0) {
			temp[i1t] += 2 * LIFT_GAMMA * out[i2];
		}

		i2 = y;
		i1t = t;

		// left sample
		if (length > 1) {
			out[i2] += 2 * LIFT_DELTA * temp[i1t];
		}

		i2 += outl;
		i1t += tempStep;

		for (int n = 2; n < length - 1; n += 2) {

			// delta step
			out[i2] += LIFT_DELTA * (temp[i1t - tempStep] + temp[i1t]);

			// corresponding n on t
			i2 += outl;
			i1t += tempStep;
		}

		// alternating borders

		// right sample
		if (length % 2 == 1 && length > 2) {
			out[i2] += 2 * LIFT_DELTA * temp[i1t - tempStep];
		}

		// scaling step

		i2 = y;
		int i2h = t;

		for (int n = 0; n < length >> 1; n++) {
			out[i2] *= LOW_SCALE;
			temp[i2h] *= HIGH_SCALE;

			i2 += outl;
			i2h += tempStep;
		}

		if (length % 2 == 1 && length != 1) {
			out[i2] *= LOW_SCALE;
		}
	}

	@Override
	public void transformInverse(final float in[],final int x,
		final int outl,final int xStep,final float out[],final int y,
		final int outStep,final float temp[],final int t,final int tStep)
	{
		int stride = 2 * xStep;

		// indices to in
		int i1 = x;

		// indices to out
		int i2 = y;

		// indices to temp
		int i2t = t;

		// alternating borders

		// left sample
		if (outl > 1) {
			temp[i2t] = in[i1] + 2 * LIFT_ALPHA * in[i1 + xStep];
		}
		else {
			temp[i2t] = in[i1] * 2;
		}

		i1 += stride;
		i2t += tStep;

		for (int n = 2; n < outl - 1; n += 2) {

			// alpha step
			temp[i2t] = in[i1] + LIFT_ALPHA
				* (in[i1 - xStep] + in[i1 + xStep]);

			// corresponding n on temp
			i1 += stride;
			i2t += tStep;
		}

		// alternating borders

		// right sample
		if (outl % 2 == 1 && outl > 1) {
			temp[i2t] = in[i1] + 2 * LIFT_ALPHA * in[i1 - xStep];
		}

		i1 = x + xStep;
		i2 = y;
		i2t = t;

		for (int n = 1; n < outl - 1; n += 2) {

			// beta step
			out[i2] = in[i1] + LIFT_BETA * (temp[i2t] + temp[i2t + tStep]);

			// corresponding n on temp
			i1 += stride;
			i2 += outStep;
			i2t += tStep;
		}

		// alternating borders

		// right sample
		if (outl > 1 && outl % 2 == 0) {
			out[i2] = in[i1] + 2 * LIFT_BETA * temp[i2t];
		}

		i2 = y;
		i2t = t;

		if (outl > 1) {

			// alternating borders

			// left sample
			temp[i2t] += 2 * LIFT_GAMMA * out[i2];
		}

		i2t += tStep;

		// gamma step
		for (int n = 2; n < outl - 1; n += 2) {
			temp[i2t] += LIFT_GAMMA * (out[i2] + out[i2 + outStep]);

			// corresponding n on temp
			i2 += outStep;
			i2t += tStep;
		}

		// alternating borders

		// right sample
		if (outl > 1 && outl % 2 == 1) {
			temp[i2t] += 2 * LIFT_GAMMA * out[i2];
		}

		i2 = y;
		i2t = t;

		// delta step
		for (int n = 1; n < outl - 1; n += 2) {
			out[i2] += LIFT_DELTA * (temp[i2t] + temp[i2t + tStep]);

			// corresponding n on temp
			i2 += outStep;
			i2t += tStep;
		}

		// alternating borders

		// right sample
		if (outl > 1 && outl % 2 == 0) {
			out[i2] += 2 * LIFT_DELTA * temp[i2t];
		}

		i2 = y;
		i2t = t;

		// scaling step
		for (int n = 0; n < outl >> 1; n++) {
			out[i2] *= LOW_SCALE;
			temp[i2t] *= HIGH_SCALE;

			i2 += outStep;
			i2t += tStep;
		}

		if (outl % 2 == 1 && outl != 1) {
			temp[i2t] *= HIGH_SCALE;
		}
	}
}
