package unnamed;

/**
 * Name, return type and parameter types of a method.
 */
public class MethodSignature
{

	//~ Instance/static variables .............................................

	private Class<?>   type;
	private String   name;
	private Class<?>[] paramTypes;

	//~ Constructors ..........................................................

	/**
	 * @param name the method name
	 * @param type the return type
	 * @param paramTypes the parameter types
	 */
	public MethodSignature(String name, Class<?> type, Class<?>[] paramTypes)
	{
		this.name = name;
		this.type = type;
		this.paramTypes = paramTypes;
	}

	//~ Methods ...............................................................

	/**
	 * @return the parameter types
	 */
	public Class<?>[] getParamTypes()
	{
		return paramTypes;
	}

	/**
	 * Decodes a scrambled string. Going from the last character to the first, the
	 * characters are XOR-ed with two keys in turn.
	 */
	public static String unscrambleString(Object value)
	{
		int spare = 5 << 3 ^ 3;
		String text = (String) value;
		value = text;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 2 << 3 ^ (3 ^ 5);
		int i;
		int next = i = length - 1;
		int firstKey = 5 << 4 ^ (2 ^ 5);
		for (; next >= 0; next = i)
		{
			int current = i;
			char c = ((String) value).charAt(current);
			i--;
			chars[current] = (char) (c ^ firstKey);
			if (i < 0)
			{
				break;
			}
			int previous = i;
			i--;
			chars[previous] = (char) (((String) value).charAt(previous) ^ secondKey);
		}
		return new String(chars);
	}

	/**
	 * @return the method name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @return the return type
	 */
	public Class<?> getType()
	{
		return type;
	}
}
