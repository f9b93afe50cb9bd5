/*
 * Bit masks for flag sets, where several names share a value (FLAG_2 and FLAG_2_ALT are both 2)
 * and some combine bits (FLAG_3 is 3, FLAG_10 is 10); both static lookups delegate to
 * BitFlagFactory.of.
 */
package unnamed;

public interface BitFlags{
	public int FLAG_1	=1<<0;
	public int FLAG_2	=1<<1;
	public int FLAG_2_ALT	=1<<1;
	public int FLAG_3	=1<<0|1<<1;
	public int FLAG_4_ALT	=1<<2;
	public int FLAG_4_SECOND_ALT	=1<<2;
	public int FLAG_4_THIRD_ALT	=1<<2;
	public int FLAG_4	=1<<2;
	public int FLAG_8	=1<<3;
	public int FLAG_10	=1<<1|1<<3;
	public int FLAG_16	=1<<4;
	public int FLAG_32	=1<<5;
	public int FLAG_1024	=1<<10;
	public int FLAG_4096	=1<<12;

	/** The shared flag of a mask */
	public static BitFlag of(int mask) {
		return BitFlagFactory.of(mask);
	}

	public static BitFlag forMask(int mask) {
		return BitFlagFactory.of(mask);
	}
}
