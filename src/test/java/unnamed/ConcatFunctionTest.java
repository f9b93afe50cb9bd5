/*
 * Checks that the joining function turns strings, numbers and blanks into one string, passes an
 * error operand straight back, and answers a single operand with an error marker.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ConcatFunctionTest {

	private static FileEntry call(FileEntry... args) {
		return ConcatFunction.INSTANCE.combine(args, 0, 0);
	}

	@Test
	void joinsTheTextsOfTextsNumbersAndBlanks() {
		assertEquals("ab12", ((StringValue) call(new StringValue("ab"), new ConstantExpression(12))).getString());
		assertEquals("2.5", ((StringValue) call(new ConstantExpression(2.5), NodeTypes.BLANK)).getString());
	}

	@Test
	void errorsAndOperandCount() {
		assertSame(MarkerType2.MAXIMUM, call(new StringValue("a"), MarkerType2.MAXIMUM));
		// A lone operand is not returned as is; it gives the MEDIUM marker.
		assertSame(MarkerType2.MEDIUM, call(new StringValue("a")));
	}
}
