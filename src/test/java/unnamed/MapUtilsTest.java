/*
 * Checks MapUtils.merge with a null map: an empty map merged with null gives an equal empty map,
 * and two nulls give null.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import org.junit.jupiter.api.Test;

class MapUtilsTest {

	@Test
	void mergingWithANullMapCopiesTheOtherOne() {
		assertEquals(Map.of(), MapUtils.merge(Map.of(), null));
		assertNull(MapUtils.merge(null, null));
	}
}
