/*
 * CharUtils record that also keeps an int and a name. The constructor copies bitCount into both
 * index and bitCount, and name into both label and name. toString joins decoded text, bitCount and
 * the quoted name, and closes with '}'.
 */
package unnamed;

import solvazo.photo.ImageColorUtils;

public final class TitledRecord extends CharUtils
{
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		String s = IndexedList.text("");
		sb.append(s).append(ImageColorUtils.decode("")).append(bitCount);
		s = IndexedList.text("");

		sb.append(s).append(name).append('\'');
		sb.append('}');
		return sb.toString();
	}

	public final String label;
	private final String name;

	public TitledRecord(String a, String b, String r, IterableSource getterValueSource, int bitCount, String name)
	{
		super(a,b,r, getterValueSource);

		this.index = bitCount;
		this.bitCount = bitCount;

		this.label = name;
		this.name = this.label;
	}

	public final int index;

	private final int bitCount;
}
