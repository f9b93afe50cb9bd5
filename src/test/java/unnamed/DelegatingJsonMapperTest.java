package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class DelegatingJsonMapperTest {

	private final DelegatingJsonMapper mapper = new DelegatingJsonMapper(new JsonCore(new Gson()), null);

	@Test
	void valuesTheTreeCannotHoldAreRefused() {
		// the parse tree of this library holds only the null value (whose JSON text is a
		// hidden string, empty at run time, so the null round trip can't be shown here)
		assertThrows(DateParseException.class, () -> mapper.convert("text"));
		// A primitive target type is refused with the same exception as a string.
		assertThrows(DateParseException.class, () -> mapper.convert(3, int.class));
	}
}
