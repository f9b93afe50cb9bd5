package unnamed;

/**
 * UTF-16 value reader of a fixed byte order, given as 73 (Intel, little-endian)
 * or 77 (Motorola, big-endian).
 */
public class IntValueBase extends Utf16ValueReader
{
	public IntValueBase(int order)
	{
		// 73 picks order 1; any other value, 77 included, picks 0.
		super(order == 73 ? 1 : 0);
	}
}
