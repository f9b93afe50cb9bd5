package unnamed;

/**
 * Colour map key, combining a packed value with an index.
 */

public final class ColorKey {
	public ColorKey(int rgb, int index) {
		this.packed = rgb;
		this.index = index;
	}

	public int getLowBits() {
		return packed & 0xffff;
	}

	public ColorKey(int rgb, int alpha, int index, int low) {
		this.packed = pack( rgb, alpha, low);
		this.index = index;
	}


	/**
	 * Packs two bytes and a 16-bit value into a single integer.
	 */
	public static int pack(int alpha, int rgb, int low) {
		return ((alpha & 0xff) << 24) +((rgb & 0xff) << 16) +((low & 0xffff) << 0);
	}

	@Override
	public boolean equals(Object obj) {
		assert obj instanceof ColorKey : Edge.decode("");
		ColorKey that = (ColorKey) obj;
		return this.packed == that.packed && this.index == that.index;
	}

	private final int packed;
	private final int index;

	@Override
	public int hashCode() {
		return this.packed + 17 * this.index ;
	}

	public int getIndex() {
		return this.index;
	}


}
