package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The function metadata, read once from the resource {@code functions.txt}
 * beside this class: one function a line, its number and its name separated
 * by white space, then optionally the operand class of its result and those of
 * its parameters as letters R, V or A (V where not given); empty lines and
 * lines starting with # are skipped. Without the resource no function is known.
 */
public final class FunctionInfoTable {

	private static final String RESOURCE = "functions.txt";

	/**
	 * Null until first use; it is guarded by the class lock of the synchronized methods.
	 */
	private static Map<Integer, FunctionInfo> byIndex;

	private FunctionInfoTable() {
	}

	/** The metadata of the function of the number, or null if there is none. */
	public static synchronized FunctionInfo getByIndex(int index) {
		// Loaded on the first call of either method.
		if (byIndex == null) {
			byIndex = load();
		}
		return byIndex.get(Integer.valueOf(index));
	}

	/** The number of the function of the name (any case), or -1 if there is none. */
	public static synchronized int indexOf(String name) {
		if (byIndex == null) {
			byIndex = load();
		}
		// A linear scan; if two functions share a name, the one met first in HashMap order wins.
		for (Map.Entry<Integer, FunctionInfo> entry : byIndex.entrySet()) {
			if (entry.getValue().getName().equalsIgnoreCase(name)) {
				return entry.getKey().intValue();
			}
		}
		return -1;
	}

	private static Map<Integer, FunctionInfo> load() {
		Map<Integer, FunctionInfo> result = new HashMap<Integer, FunctionInfo>();
		InputStream in = FunctionInfoTable.class.getResourceAsStream(RESOURCE);
		// A missing resource gives an empty table, which is kept and never retried.
		if (in == null) {
			return result;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] parts = line.split("\\s+");
				// With only a number and a name, the default operand classes apply.
				if (parts.length == 2) {
					// A number that does not parse throws NumberFormatException out of load, so
					// the table stays null.
					int index = Integer.parseInt(parts[0]);
					result.put(Integer.valueOf(index), new FunctionInfo(parts[1]));
				} else if (parts.length > 2) {
					int index = Integer.parseInt(parts[0]);
					byte[] paramClasses = {Item2.CLASS_VALUE};
					if (parts.length > 3) {
						paramClasses = new byte[parts[3].length()];
						for (int i = 0; i < paramClasses.length; i++) {
							// One letter per parameter; for example, "VR" gives a value then a
							// reference.
							paramClasses[i] = operandClass(parts[3].charAt(i));
						}
					}
					// Only the first letter of the result field counts, and a repeated number
					// replaces the earlier line.
					result.put(Integer.valueOf(index), new FunctionInfo(parts[1], operandClass(parts[2].charAt(0)), paramClasses));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	private static byte operandClass(char letter) {
		switch (letter) {
			case 'R':
				return Item2.CLASS_REF;
			case 'A':
				return Item2.CLASS_ARRAY;
		}
		// Any other letter, lower-case r or a included, means a value.
		return Item2.CLASS_VALUE;
	}
}
