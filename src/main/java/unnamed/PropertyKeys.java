/*
 * A command-line tool that takes exactly one file path, opens it with a CodestreamReader and
 * fetches one property stream. That stream goes through a StreamProcessor to a HandlerRegistry
 * whose handlers report to a ConsoleSink bound to this object. With any other argument count, or
 * an argument equal to a fixed option string, it prints three usage lines instead. setPath must be
 * called before process.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PropertyKeys {
	public String path;

	public static void main(String[] args) {
		if ((args.length != 1) || (args[0].equals(Localizer.unscramble("")))) {
			System.out.println(ConsoleStrings.unscramble(""));
			System.out.println(Localizer.unscramble(""));
			System.out.println(ConsoleStrings.unscramble(""));
		} else {
			try {
				PropertyKeys props = new PropertyKeys();
				props.setPath(args[0]);
				props.process();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Walks the string from the end the same way as PackedRecord.unscramble, using its own pair of
	 * keys.
	 */
	public static String unscramble(Object inputObject) {
		int p = 2 << 3 ^ (3 ^ 5);
		String input = (String) inputObject;
		inputObject = input;
		int n = input.length();
		char[] result = new char[n];
		int q = 4 << 4 ^ 4 << 1;
		int r;
		int i = r = n - 1;
		int s = (3 ^ 5) << 4 ^ 3;
		for (; i >= 0; i = r) {
			int k = r;
			char ch = ((String) inputObject).charAt(k);
			r--;
			result[k] = (char) (ch ^ s);
			if (r < 0)
				break;
			int l = r;
			r--;
			result[l] = (char) (((String) inputObject).charAt(l) ^ q);
		}
		return new String(result);
	}

	public void process() throws IOException {
		FileInputStream in = new FileInputStream(path);
		CodestreamReader reader = new CodestreamReader(in);
		// The stream returned for this one property is what the processor consumes; no other
		// property is read.
		InputStream stream = reader.getProperty(ConsoleStrings.unscramble(""));
		HandlerRegistry provider = new HandlerRegistry();
		provider.registerAll(new ConsoleSink(this));
		StreamProcessor streamProcessor = new StreamProcessor();
		streamProcessor.process(provider, stream);
	}

	public void setPath(String s) {
		this.path = s;
	}

	/**
	 * Only casts its argument, so a non-String throws ClassCastException.
	 */
	public static String decode(Object s) {
		return (String) s;
	}
}
