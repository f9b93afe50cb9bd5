/*
 * Adds offset to base's product with an argument, using innerProduct for Matrix3 arguments and
 * dotVector for arrays. Because base is transient, writeObject writes offset by default and then
 * the vector through MatrixFactory, and readObject reads them back in the same order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class OffsetFunction implements Serializable {

	private final transient Matrix3 base;

	private final double offset;

	private static final long serialVersionUID = -4531815507568396090L;

	public double evaluate(final Matrix3 arg) {
		return base.innerProduct(arg) + offset;
	}

	public static String xorReversed(Object input) {
		// Walks from the last index downward, XORing each visited character with oddKey and the
		// one before it with evenKey, so the key depends on distance from the end; input must be a
		// String.
		int pad = (3^5)<<3^2; String s = (String) input; input = s; int length = s.length(); char[] cs = new char[length]; int evenKey = ((2^5)<<4^3), oddKey = 4<<3^4;
		for (int i = length - 1; i >= 0; i--) {
			cs[i] = (char) (s.charAt(i--) ^ oddKey);
			if (i < 0) break;
			cs[i] = (char)(s.charAt(i) ^ evenKey);
		}
		return new String(cs);
	}

	public OffsetFunction(final Matrix3 base, final double offset) {
		this.base = base;
		this.offset = offset;
	}

	public OffsetFunction(final double[] base, final double offset) {
		this(new ArrayRealVector(base), offset);
	}

	public Matrix3 getBase() {
		return base;
	}

	public double getOffset() {
		return offset;
	}

	public double evaluateArray(final double[] argument) {
		return base.dotVector(argument) + offset;
	}

	private void readObject(ObjectInputStream input) throws ClassNotFoundException, IOException {
		input.defaultReadObject();
		// Runs after defaultReadObject to mirror writeObject's order, handing this instance and a
		// field-name string to MatrixFactory to restore base.
		MatrixFactory.deserializeVector(this, SerialStrings.decode(""), input);
	}

	private void writeObject(ObjectOutputStream output) throws IOException {
		output.defaultWriteObject();
		MatrixFactory.serializeVector(base, output);
	}

	@Override
	public int hashCode() {
		return new Double(offset).hashCode()^base.hashCode();
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other instanceof OffsetFunction) {
			OffsetFunction otherF = (OffsetFunction) other;
			// offset is compared with == and base with its own equals.
			return offset == otherF.offset && base.equals(otherF.base);
		} else {
			return false;
		}
	}
}
