/*
 * Declares the operations a property accessor supplies for a base object in a ContextBase: type,
 * root type and read-only checks, getting and setting values, and listing feature descriptors. Two
 * static string helpers sit beside them. One reverses an XOR mask over a string. The other returns
 * its input unchanged.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.Iterator;

public abstract class BaseAccessor {

	public abstract Class<?> getType(ContextBase context, Object base, Object property);

	/**
	 * XOR-decodes a string from its end, alternating between two keys.
	 */
	public static String reverseXorText(Object xor) {
		int key = 5;
		key = (key ^ 2) << 3;
		key = key ^ 3;
		xor = (String) xor;
		int length = ((String) xor).length();

		char[] result = new char[length];

		// The key used below works out to ((5 ^ 2) << 4) ^ 5 = 117.
		key = 5;
		key = key ^ 2;
		key = key << 4;
		key = key ^ 5;

		// Walks from the last character backwards, so the last character always takes key 117. For
		// a length of 3, positions 2 and 0 use 117 and position 1 uses the second mask.
		int counter = length - 1;
		while (counter >= 0) {
			int position = counter--;
			char ch = ((String) xor).charAt(position);
			ch = (char) (ch ^ key);
			result[position] = ch;
			if (counter < 0) {
				break;
			}
			// Every second position counting back takes the fixed mask 5 ^ 0x28 ^ 3 = 46.
			position = counter--;
			ch = ((String) xor).charAt(position);
			ch = (char) (ch ^ 5);
			ch = (char) (ch ^ 0x28);
			ch = (char) (ch ^ 3);
			result[position] = ch;
		}
		String str = new String(result);
		return str;
	}

	public abstract boolean isReadOnly(ContextBase context, Object base, Object property);

	public abstract Object getValue(ContextBase context, Object base, Object property);

	public abstract Iterator<FeatureDescriptor> getFeatureDescriptors(ContextBase context, Object base);

	public abstract Class<?> getRootType(ContextBase context, Object base);

	public abstract void setValue(ContextBase context, Object base, Object property, Object value);

	public static final String RESOLVABLE_AT_DESIGN_TIME = "resolvableAtDesignTime";

	public static final String TYPE = "type";

	public static String decode(String s) {
		return s;
	}
}
