package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StatusWordTest {

	@Test
	void eachValueTheBorderAccessorSetsIsReadBackByItsGetter() {
		// ShortFlagsAccessor sets the offset and the depth through these setters and reads them with getLowBits
		// and getFlagA; the epsilon set here is read as the zeta
		StatusWord bits = new StatusWord();
		bits.setOffset(3);
		bits.setDepth(5);
		bits.setEpsilon(9);
		assertEquals(3, bits.getLowBits());
		assertEquals(5, bits.getFlagA());
		assertEquals(9, bits.getZeta());
	}
}
