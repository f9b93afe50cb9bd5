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
 * by white space; empty lines and lines starting with # are skipped. Without
 * the resource no function is known.
 */
public final class FunctionInfoTable {

	private static final String RESOURCE = "functions.txt";

	private static Map<Integer, FunctionInfo> byIndex;

	private FunctionInfoTable() {
	}

	/** The metadata of the function of the number, or null if there is none. */
	public static synchronized FunctionInfo getByIndex(int index) {
		if (byIndex == null) {
			byIndex = load();
		}
		return byIndex.get(Integer.valueOf(index));
	}

	private static Map<Integer, FunctionInfo> load() {
		Map<Integer, FunctionInfo> result = new HashMap<Integer, FunctionInfo>();
		InputStream in = FunctionInfoTable.class.getResourceAsStream(RESOURCE);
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
				String[] parts = line.split("\\s+", 2);
				if (parts.length == 2) {
					int index = Integer.parseInt(parts[0]);
					result.put(Integer.valueOf(index), new FunctionInfo(parts[1]));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}
}
