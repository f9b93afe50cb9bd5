/*
 * Picks values at random from an int array and keeps the chosen index and value in index and
 * current. pick takes any index, while pickNonRepeating draws again until the index differs from
 * the last one. Both constructors make one pick, so current is set once construction finishes.
 * xorReverse is a static string transform.
 */
package unnamed;

import com.twelvemonkeys.lang.Validate;

import java.util.Random;

public class RandomPicker2
{
	private Random random;
	/**
	 * Seeds whichever Random is current, including one passed to setRandom, and returns this for
	 * chaining.
	 */
	public RandomPicker2 setSeed(long seed)
	{
		random.setSeed(seed);
		return this;
	}
	public int[] values;
	public int current;
	public int index = -1;
	public int pickNonRepeating()
	{
		// With a single value the only index, 0, is reused directly instead of being redrawn.
		if (values.length > 1)
		{
			int i = index;
			do
			{
				i = MathUtil2.randomIndex(random, values.length);
			} while (i == index);
			index = i;
		} else
		{
			index = 0;
		}
		current = values[index];
		return current;
	}
	public RandomPicker2(int[] values)
	{
		random = new Random();
		this.values = values;
		pick();
	}

	public void setRandom(Random redirectRandom)
	{
		random = redirectRandom;
	}

	public RandomPicker2(Integer... values)
	{
		random = new Random();
		if (values.length > 0)
		{
			int n = values.length;
			this.values = new int[n];
			for (int i = 0; i < values.length; i++)
			{
				this.values[i] = values[i].intValue();
			}
			pick();
		} else
		{
			// An empty argument list is rejected, since there would be nothing to pick.
			throw new IllegalArgumentException(Validate.K((Object) ""));
		}
	}

	public int pick()
	{
		index = MathUtil2.randomIndex(random, values.length);
		current = values[index];
		return current;
	}

	/**
	 * Walks from the last character backward, XORing characters alternately with second and first.
	 * A position's key depends only on its distance from the end, so applying the method twice
	 * returns the input.
	 */
	public static String xorReverse(Object str)
	{

		final int B = (3 << 2) ^ 1 ^ (((2 ^ 5) << 4));
		final int A = ((3 ^ 5)) ^ (2 << 3);

		boolean bit;
		int first, second;

		String kv = (String) str;
		int n = kv.length();
		char[] sb = new char[n];

		int i;
		int len = n - 1;
		bit = ((i = len) >= 0);
		first = A;
		second = B;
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

	public int getCurrent()
	{
		return current;
	}

	public boolean contains(int value)
	{
		for (int i = 0; i < values.length; i++)
		{
			if (values[i] == value)
			{
				return true;
			}
		}
		return false;
	}

	public static String decrypt(String s) {
		// Returns its argument unchanged.
		return s;
	}
}
