package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ComparisonFunctionTest {

	private static FileEntry call(TileCombiner f, FileEntry a, FileEntry b) {
		return f.combine(new FileEntry[] { a, b }, 0, 0);
	}

	@Test
	void comparesTextsWithoutCaseAndBlankAsZeroOrEmpty() {
		assertSame(BoolValue.TRUE, call(ComparisonFunction.EQUAL, new StringValue("Abc"), new StringValue("aBC")));
		assertSame(BoolValue.TRUE, call(ComparisonFunction.EQUAL, NodeTypes.BLANK, new ConstantExpression(0)));
		assertSame(BoolValue.TRUE, call(ComparisonFunction.EQUAL, new StringValue(""), NodeTypes.BLANK));
		// 0.1 + 0.2 is not exactly 0.3 as a double, so equality must allow a small tolerance.
		assertSame(BoolValue.TRUE, call(ComparisonFunction.EQUAL, new ConstantExpression(0.1 + 0.2),
				new ConstantExpression(0.3)));
		assertSame(BoolValue.FALSE, call(ComparisonFunction.NOT_EQUAL, new ConstantExpression(2),
				new ConstantExpression(2)));
	}

	@Test
	void truthValuesAboveTextsAboveNumbers() {
		// Across types a truth value ranks above any text and a text above any number, whatever
		// their contents.
		assertSame(BoolValue.TRUE, call(ComparisonFunction.GREATER_THAN, BoolValue.FALSE, new StringValue("z")));
		assertSame(BoolValue.TRUE, call(ComparisonFunction.GREATER_THAN, new StringValue("1"),
				new ConstantExpression(5)));
		// Blank counts as zero, so -1 is less than it.
		assertSame(BoolValue.TRUE, call(ComparisonFunction.LESS_THAN, new ConstantExpression(-1), NodeTypes.BLANK));
		// OR and AND take nonzero numbers as true.
		assertSame(BoolValue.TRUE, call(ComparisonFunction.OR, new ConstantExpression(2), new ConstantExpression(2)));
		assertSame(BoolValue.TRUE, call(ComparisonFunction.AND, new ConstantExpression(1), new ConstantExpression(2)));
		// An error in an operand is returned as the result itself.
		assertSame(MarkerType2.LONG, call(ComparisonFunction.EQUAL, MarkerType2.LONG, new ConstantExpression(1)));
	}
}
