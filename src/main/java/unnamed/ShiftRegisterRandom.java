/*
 * Base for shift-register generators over a state of ceil(k/32) words. For each word index, the
 * constructor precomputes the indexes one and two places back, wrapping around, and three tap
 * indexes offset by m1, m2 and m3, for the subclasses' nextBits. Every seeding path ends in
 * setSeedArray, which fills the state and resets index to 0.
 */
package unnamed;

import java.io.Serializable;

public abstract class ShiftRegisterRandom extends BitRandomGenerator implements Serializable {

	private static final long serialVersionUID = -817701723016583596L;

	public final int[] tap2;

	public final int[] tap1;

	public int index;

	public final int[] state;

	public final int[] previous1;

	public final int[] previous2;

	public final int[] tap3;

	public ShiftRegisterRandom(final int k, final int m1, final int m2, final int m3) {
		this(k, m1, m2, m3, System.currentTimeMillis());
	}

	@Override
	public void setSeed(final long seed) {
		final int[] seedArray = new int[2];
		// Splits the long into its high 32-bit word, then its low one.
		seedArray[0] = (int) (seed >>> 32);
		seedArray[1] = (int) (seed & 0xffffffffL);

		setSeedArray(seedArray);
	}

	@Override
	public abstract int nextBits(int bits);

	@Override
	public void setSeedArray(final int[] seed) {

		if (seed == null) {
			setSeed(System.currentTimeMillis());
			return;
		}

		// Seed words beyond the state length are ignored.
		System.arraycopy(seed, 0, state, 0, Math.min(seed.length, state.length));

		if (seed.length < state.length) {
			for (int j = seed.length; j < state.length; j++) {
				final long l = state[j - seed.length];
				// Each missing word comes from the word seed.length places earlier, mixed with the
				// multiplier and its own index and masked to 32 bits; a one-word seed fills
				// state[1] from state[0], then state[2] from state[1].
				state[j] = (int) ((1812433253 * (l ^ (l >> 30)) + j) & 0xffffffffL);
			}
		}

		index = 0;
	}

	public ShiftRegisterRandom(final int k, final int m1, final int m2, final int m3, final int[] seed) {
		// number of 32-bit words needed to hold k bits
		final int w = 32;
		// Rounds up: k = 607 gives 19 words.
		final int size = (k + w - 1) / w;

		state = new int[size];
		index = 0;
		this.previous1 = new int[size];
		this.previous2 = new int[size];
		this.tap1 = new int[size];
		this.tap2 = new int[size];
		this.tap3 = new int[size];
		for (int i = 0; i < size; i++) {
			this.previous1[i] = (i + size - 1) % size;
			this.previous2[i] = (i + size - 2) % size;
			this.tap1[i] = (i + m1) % size;
			this.tap2[i] = (i + m2) % size;
			this.tap3[i] = (i + m3) % size;
		}

		setSeedArray(seed);
	}

	public ShiftRegisterRandom(final int k, final int m1, final int m2, final int m3, final int seed) {
		this(k, m1, m2, m3, new int[] { seed });
	}

	public ShiftRegisterRandom(final int k, final int m1, final int m2, final int m3, final long seed) {
		this(k, m1, m2, m3, new int[] { (int) (seed >>> 32), (int) (seed & 0xffffffffL) });
	}

	@Override
	public void setSeedInt(final int seed) {
		setSeedArray(new int[] { seed });
	}

}
