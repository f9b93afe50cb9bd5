/*
 * Caches cosine and sine tables for m equal steps around the circle and serves them by index. The
 * sign of the sine part depends on the direction. init builds the tables with a rotation
 * recurrence and must run before any getter, or the getters throw. All methods are synchronized,
 * so a rebuild and a lookup cannot interleave.
 */
package unnamed;

import java.io.Serializable;

public class TwiddleFactors implements Serializable{

	private static final long serialVersionUID = 6404784357747329667L;
	/**
	 * Zero means not initialized; every getter checks it first.
	 */
	private int size = 0;
	private double [] cosTable = null;
	private double [] sinTable = null;
	private boolean forward;
	private double[] negSinTable = null;

	public synchronized boolean isForward() throws IllegalStateException {
		if (size == 0) {
			throw MathErrors.illegalState(Messages.NOT_INITIALIZED);
		}
		return forward;
	}

	public synchronized double getImag(int k) throws IllegalStateException,
			IllegalArgumentException {
		if (size == 0) {
			throw MathErrors.illegalState(Messages.NOT_INITIALIZED);
		}
		if (k < 0 || k >= size) {
			throw MathErrors.illegalArgument(Messages.INDEX_OUT_OF_RANGE, k, 0, size - 1);
		}
		// The recurrence fills sinTable with -sin(2πk/m), so the forward direction returns that
		// and the other direction returns +sin.
		return forward ? sinTable[k] : negSinTable[k];
	}

	public synchronized double getReal(int k) throws IllegalStateException,
			IllegalArgumentException {
		if (size == 0) {
			throw MathErrors.illegalState(Messages.NOT_INITIALIZED);
		}
		if (k < 0 || k >= size) {
			throw MathErrors.illegalArgument(Messages.INDEX_OUT_OF_RANGE, k, 0, size - 1);
		}
		return cosTable[k];
	}

	public synchronized void init(int n) throws IllegalArgumentException {
		if (n == 0) {
			throw MathErrors.illegalArgument(Messages.ZERO_NOT_ALLOWED);
		}
		forward = (n > 0);
		
		int m = MathUtil.abs(n);
		// forward has already been updated, so calling init with -n after n flips the direction
		// without rebuilding.
		if (m == size) {
			return;
		}

		final double theta = (2 * Math.PI) / m;
		
		double cosTheta = MathUtil.cos(theta);
		double sinTheta = MathUtil.sin(theta);
		
		cosTable = new double[m];
		sinTable = new double[m];
		negSinTable = new double[m];
		
		cosTable[0] = 1;
		sinTable[0] = 0;
		negSinTable[0] = 0;
		
		// Each step rotates the previous entry by -θ; for m = 4 the cosines come out 1, 0, -1, 0
		// and the sines 0, -1, 0, 1, up to rounding.
		for (int i = 1; i < m; i++) {
			cosTable[i] = cosTable[i-1] * cosTheta + sinTable[i-1] * sinTheta;
			sinTable[i] = sinTable[i-1] * cosTheta - cosTable[i-1] * sinTheta;
			negSinTable[i] = -sinTable[i];
		}
		// size is set only after all three tables are filled, so the getters accept indices only
		// once the tables are complete.
		size = m;
	}
	
	public TwiddleFactors() {
		negSinTable = null;
		forward = true;
	}
}
