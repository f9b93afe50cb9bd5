/*
 * Gives short-typed access to an Owner2's StatusWord. Getters cast the word's values to short, and
 * each setter forwards its value and, when that value is nonzero or true, raises one or two of the
 * owner's dirty markers. Setting zero or false changes the word without touching any marker, and
 * no method clears a marker. The StatusWord reference is taken once, in the constructor.
 */
package unnamed;

public final class ShortFlagsAccessor {
	private final StatusWord bits;
	public static final short TAG_0 = 0;
	public static final short TAG_1 = 1;
	public static final short TAG_2 = 2;
	public static final short TAG_3 = 3;
	public static final short TAG_4 = 4;
	public static final short TAG_5 = 5;
	public static final short TAG_6 = 6;
	public static final short TAG_7 = 7;
	public static final short TAG_8 = 8;
	public static final short TAG_9 = 9;
	public static final short TAG_10 = 10;
	public static final short TAG_11 = 11;
	public static final short TAG_12 = 12;
	public static final short TAG_13 = 13;
	private final Owner2 owner;

	public short getLength() {
		return (short) this.bits.getLength();
	}

	public short getOffset() {
		return (short) this.bits.getLowBits();
	}

	// Walks the string from the end, XOR-ing characters alternately with two keys.
	public static String decodeString(Object item) {
		int spareKey = (3 ^ 5) << 3 ^ (3 ^ 5);
		// The argument must be a String; anything else fails this cast with ClassCastException.
		String text = (String) item;
		item = text;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 4 << 3 ^ 3;
		int index;
		int cursor = index = length - 1;
		int firstKey = (2 ^ 5) << 4 ^ 4 << 1;
		// The character at the current end uses firstKey and the one before it uses secondKey, so
		// the last character always takes firstKey. The index drops by two per pass, and the break
		// ends an odd-length string after its first character.
		for (; cursor >= 0; cursor = index) {
			int current = index;
			char ch = ((String) item).charAt(current);
			index--;
			chars[current] = (char) (ch ^ firstKey);
			if (index < 0) {
				break;
			}
			int next = index;
			index--;
			chars[next] = (char) (((String) item).charAt(next) ^ secondKey);
		}
		return new String(chars);
	}

	/**
	 * Markers raised: length and delta set A; offset and epsilon set B; depth and weight set C and
	 * D; height and alpha set E; beta and gamma set F; flagged sets D; active sets C.
	 */
	public void setLength(short value) {
		this.bits.setLength(value);
		if (value != 0) {
			this.owner.setDirtyA(true);
		}
	}

	public void setOffset(short value) {
		this.bits.setOffset(value);
		if (value != 0) {
			this.owner.setDirtyB(true);
		}
	}

	public void setDepth(short value) {
		this.bits.setDepth(value);
		if (value != 0) {
			this.owner.setDirtyC(true);
			this.owner.setDirtyD(true);
		}
	}

	/**
	 * getDepth reads the word's getFlagA, getHeight reads its getDepth and getDelta reads
	 * getFlagB, so the names here don't match the word's getters one to one.
	 */
	public short getDepth() {
		return (short) this.bits.getFlagA();
	}

	public short getHeight() {
		return (short) this.bits.getDepth();
	}

	public boolean isEnabled() {
		return this.bits.isOtherFlagSet();
	}

	public void setHeight(short value) {
		this.bits.setHeight(value);
		if (value != 0) {
			this.owner.setDirtyE(true);
		}
	}

	public short getWeight() {
		return (short) this.bits.getHighBits();
	}

	public void setWeight(short weight) {
		this.bits.setWeight(weight);
		if (weight != 0) {
			this.owner.setDirtyC(true);
			this.owner.setDirtyD(true);
		}
	}

	public void setAlpha(short value) {
		this.bits.setAlpha(value);
		if (value != 0) {
			this.owner.setDirtyE(true);
		}
	}

	public short getAlpha() {
		return (short) this.bits.getAlpha();
	}

	public short getBeta() {
		return (short) this.bits.getBeta();
	}

	public void setBeta(short beta) {
		this.bits.setBeta(beta);
		if (beta != 0) {
			this.owner.setDirtyF(true);
		}
	}

	public boolean isVisible() {
		return this.bits.isFlagSet();
	}

	public void setDelta(short value) {
		this.bits.setDelta(value);
		if (value != 0) {
			this.owner.setDirtyA(true);
		}
	}

	public void setFlagged(boolean value) {
		this.bits.setFlagged(value);
		if (value) {
			this.owner.setDirtyD(value);
		}
	}

	public void setEpsilon(short value) {
		this.bits.setEpsilon(value);
		if (value != 0) {
			this.owner.setDirtyB(true);
		}
	}

	public void setGamma(short value) {
		this.bits.setGamma(value);
		if (value != 0) {
			this.owner.setDirtyF(true);
		}
	}

	public short getDelta() {
		return (short) this.bits.getFlagB();
	}

	public StatusWord getBits() {
		return this.bits;
	}

	public void setActive(boolean value) {
		this.bits.setActive(value);
		if (value) {
			this.owner.setDirtyC(value);
		}
	}

	public short getZeta() {
		return (short) this.bits.getZeta();
	}

	public ShortFlagsAccessor(Owner2 owner2) {
		this.owner = owner2;
		this.bits = owner2.getStatusWord();
	}

	public short getEta() {
		return (short) this.bits.getEta();
	}
}
