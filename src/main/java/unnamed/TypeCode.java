/*
 * Token for a closed set of type codes: seven shared instances are built in the static block, each
 * checked by ErrorCodeTable.isValid, and forCode maps a number to its instance. readFrom resolves
 * a code read from a packet, write emits a tag byte then the code byte, and toText looks the code
 * up in ErrorCodeTable.
 */
package unnamed;

public final class TypeCode extends ConstantToken {

	public static final TypeCode TYPE_0;
	public static final TypeCode TYPE_7;
	public static final TypeCode TYPE_15;
	public static final TypeCode TYPE_23;
	public static final TypeCode TYPE_29;
	public static final TypeCode TYPE_36;
	public static final TypeCode TYPE_42;

	private static final CodeTable NO_CONTEXT = null;
	private static final int DEFAULT_LENGTH = 2;
	public static final short BASE_TAG = 28;

	static {
		TYPE_0 = new TypeCode(0);
		TYPE_7 = new TypeCode(7);
		TYPE_15 = new TypeCode(15);
		TYPE_23 = new TypeCode(23);
		TYPE_29 = new TypeCode(29);
		TYPE_36 = new TypeCode(36);
		TYPE_42 = new TypeCode(42);
	}

	/**
	 * The type code as an int value.
	 */
	private final int code;

	/**
	 * Private, so only the static block creates instances; an invalid code throws there and fails
	 * class initialisation.
	 */
	private TypeCode(int pCode) {
		if (!ErrorCodeTable.isValid(pCode)) {
			throw new IllegalArgumentException(RangedValue.decode("") + pCode +
				ByteReader.decode(""));
		}
		code = pCode;
	}

	@Override
	public String toText() {
		return ErrorCodeTable.getText(code);
	}

	public static TypeCode readFrom(ByteReader2 pPacket) {
		int lCode = (int) pPacket.read();
		return forCode(lCode);
	}

	@Override
	public int getSize() {
		// Matches the two bytes that write emits.
		return DEFAULT_LENGTH;
	}

	/**
	 * @return the type code
	 */
	public int getCode() {
		return code;
	}

	@Override
	public void write(DataOutput pOut) {
		pOut.writeByte(BASE_TAG + getClassOffset());
		pOut.writeByte(code);
	}

	/**
	 * Resolves a type code by number.
	 *
	 * @param pCode the type code.
	 * @return the matching type code.
	 */
	public static TypeCode forCode(int pCode) {
		// Any number other than the seven listed throws RuntimeException.
		switch (pCode) {
			case 0:
				return TypeCode.TYPE_0;
			case 7:
				return TypeCode.TYPE_7;
			case 15:
				return TypeCode.TYPE_15;
			case 29:
				return TypeCode.TYPE_29;
			case 36:
				return TypeCode.TYPE_36;
			case 42:
				return TypeCode.TYPE_42;
			case 23:
				return TypeCode.TYPE_23;
			default:
				throw new RuntimeException(RangedValue.decode("") + pCode +
					ByteReader.decode(""));
		}
	}
}
