package unnamed;

import java.util.HashMap;
import java.util.Map;

// Pool of the strings read from the elements: equal strings share one instance.
public class ConstantPool {
	private final Map<String, String> strings = new HashMap<>();

	public String intern(String s) {
		String pooled = strings.get(s);
		if(pooled == null)
		{
			// The first string seen becomes the instance all equal strings share.
			strings.put(s, s);
			pooled = s;
		}
		return pooled;
	}
}
