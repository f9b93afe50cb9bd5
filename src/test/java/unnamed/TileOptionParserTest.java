/*
 * Checks how TileOptionParser resolves a spec string of numbers with "t" tile and "c" component
 * selectors into a value for each tile and component, with 2 tiles and 3 components here. K gives
 * the default, K_4 gives the value for one tile and component, and words that are not positive
 * whole numbers are rejected.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TileOptionParserTest {

	private static final byte TILE_COMP = 2;

	@Test
	void theMostSpecificValueAppliesToEachTileComponent() {
		// 2 tiles, 3 components
		TileOptionParser p = new TileOptionParser(2, 3, TILE_COMP, null, "4 t1 8 c2 5 t0 c0,1 7");
		// "t0 c0,1 7" gives 7 to components 0 and 1 of tile 0 only.
		assertEquals(7, p.K_4(0, 0));
		assertEquals(7, p.K_4(0, 1));
		// Component 2 of tile 0 has only the component rule "c2 5" that applies to it.
		assertEquals(5, p.K_4(0, 2));
		assertEquals(8, p.K_4(1, 0));
		// a tile value outranks a component value
		assertEquals(8, p.K_4(1, 2));
		// The leading "4", given before any selector, is the default.
		assertEquals(4, p.K());
	}

	@Test
	void withoutADefaultTheFirstTilesValueBecomesIt() {
		// No number comes before the first selector, so tile 0's 3 also becomes the default and
		// fills tiles that have no value of their own.
		TileOptionParser p = new TileOptionParser(2, 3, TILE_COMP, null, "t0 3 t1 6");
		assertEquals(3, p.K());
		assertEquals(3, p.K_4(0, 1));
		assertEquals(6, p.K_4(1, 1));
	}

	@Test
	void rejectsWordsThatAreNoPositiveNumbers() {
		// Zero, a negative number, a non-number and a fraction each fail.
		for (String spec : new String[] { "0", "-3", "x", "t1 2.5" }) {
			assertThrows(IllegalArgumentException.class, () -> new TileOptionParser(2, 3, TILE_COMP, null, spec), spec);
		}
	}
}
