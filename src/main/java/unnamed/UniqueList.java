/*
 * Keeps items in insertion order and ignores adds of an item already present by equals. The check
 * scans the LinkedList, so each add costs time linear in the size. items is public and returned by
 * getItems, so direct changes to it bypass the check.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class UniqueList<T> implements
		Iterable<T>
{
	public List<T> items;

	public UniqueList()
	{
		super();
		this.items = new LinkedList<T>();
	}

	public void add(T item)
	{
		if (!items.contains(item)) items.add(item);
	}

	public Iterator<T> iterator()
	{
		return items.iterator();
	}

	public void remove(T item)
	{
		// Removes the first element equal to item, and does nothing if none matches.
		items.remove(item);
	}

	/**
	 * Same backward alternating XOR scheme as RandomPicker2.xorReverse with different keys;
	 * applying it twice returns the input.
	 */
	public static String xorReverse(Object input)
	{
		final int B = (3 ^ 5) << 3 ^ 5;

		boolean bit;
		int first, second;

		String kv = (String) input;
		int n = kv.length();
		char[] sb = new char[n];

		int i;
		int len = n - 1;
		bit = ((i = len) >= 0);
		first = 4 << 4 ^ 4 << 1;
		second = 4 << 3;
		// Walk from the end, alternating between the two keys
		while (bit)
		{
			sb[i] = (char) (kv.charAt(i) ^ second);
			i--;
			bit = (i >= 0);
			if (bit)
			{
				sb[i] = (char) (kv.charAt(i) ^ first);
				i--;
				bit = (i >= 0);
			}
		}
		return new String(sb);
	}

	public List<T> getItems()
	{
		return items;
	}
}
