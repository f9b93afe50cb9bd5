package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class JsonParserTest {

	@Test
	void anEmptyDocumentIsTheNullValue() throws Exception {
		// Empty and whitespace-only input both give the one shared null value, hence assertSame.
		assertSame(SingletonMarker.INSTANCE, JsonParser.parseString2(""));
		assertSame(SingletonMarker.INSTANCE, JsonParser.parseString2("  \n "));
	}

	@Test
	void valuesTheTreeCannotHoldAreSyntaxErrors() {
		// the parse tree holds only the null value, whose text is a hidden string
		assertThrows(DateParseException.class, () -> JsonParser.parseString2("[1]"));
		// A string is refused just like an array.
		assertThrows(DateParseException.class, () -> JsonParser.parseString2("\"a\""));
	}
}
