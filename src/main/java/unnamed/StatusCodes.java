package unnamed;

/**
 * Integer constants shared by implementing types, which can use them unqualified: zero, a few
 * single-digit codes, a 100 range and a 200 range.
 */
public interface StatusCodes {
	public static final int STATUS_NONE = 0;
	public static final int STATUS_9  = 9;
	public static final int STATUS_101 = 101;
	public static final int STATUS_102 = 102;
	public static final int STATUS_103 = 103;
	public static final int STATUS_104 = 104;
	public static final int STATUS_107 = 107;

	public static final int STATUS_201 = 201;
	public static final int STATUS_202 = 202;
	public static final int STATUS_203 = 203;
	public static final int STATUS_204 = 204;

	public static final int STATUS_4 = 4;
	public static final int STATUS_5 = 5;
}
