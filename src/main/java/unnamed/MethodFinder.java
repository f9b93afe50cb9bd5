package unnamed;

import java.lang.reflect.Method;

public class MethodFinder
{
    private final String methodName;
    private final int paramCount;
    private final int paramIndex;

/**
 * Decodes a string by XOR-ing its characters from the end with two alternating keys.
 */
public static String decryptString(Object encrypted)
{
	int key1 = 5<<3;
	String encryptedStr = (String) encrypted;
	encrypted = encryptedStr;
	char[] decrypted = new char[encryptedStr.length()];
	int i = decrypted.length-1, b = (4<<4^(2^5)<<1);
	for(;i>=0;)
	{
		decrypted[i] = (char)(encryptedStr.charAt(i)^(5<<4^4<<1));
		i--;
		if(i < 0)
			break;
		decrypted[i] = (char)(encryptedStr.charAt(i)^b);
		i--;
	}
	return new String(decrypted);
}

    /**
     * Obtains the parameter type defined by this {@code MethodFinder}.
     */
    public Class<?> getParameterType(Method method)
    {
        return method.getParameterTypes()[paramIndex];
    }

    /**
     * Constructs a new {@link MethodFinder}.
     */
    public MethodFinder(String methodName, int paramCount, int paramIndex)
    {
        this.methodName = methodName;
        this.paramCount = paramCount;
        this.paramIndex = paramIndex;
    }

    /**
     * Inspects the supplied {@link Method} to see if it matches this {@code MethodFinder}
     */
    public boolean matchesMethod(Method method)
    {
        return method.getName().equals(methodName)
            && method.getParameterTypes().length == paramCount
            && !method.isSynthetic();
    }

    public Class<?> findParameterType(Class<?> clazz)
    {
        Class<?> c = clazz;
        while (c != Object.class) {
            for (Method method: c.getDeclaredMethods()) {
                if (matchesMethod(method)) {
                    Class<?> paramType = getParameterType(method);
                    return paramType;
                }
            }
            c = c.getSuperclass();
        }
        throw new Error(ValueText.decode("") + methodName + ErrorText.decode(""));
    }
}
