/*
 * Checks that LineOutputStream ends a line at a carriage return, a line feed or the pair of them,
 * handing each line to onLine without its break.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LineOutputStreamTest {

	@Test
	void aLineAfterACarriageReturnEndsAtItsOwnBreak() throws Exception {
		List<String> lines = new ArrayList<String>();
		LineOutputStream out = new LineOutputStream() {
			public void onLine(String line, int maxLineSize) {
				lines.add(line);
			}
		};
		// "c\r\n" must give one line "c", not "c" and then an empty line.
		byte[] text = "a\rb\nc\r\nd\n".getBytes(StandardCharsets.US_ASCII);
		out.write(text, 0, text.length);
		assertEquals(List.of("a", "b", "c", "d"), lines);
	}
}
