package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HeightGridTest {

	@Test
	void aNodeLiesWhereItsValueIsRead() {
		// 3 x 3 nodes 2 apart, offset back by half the grid: node (1, 1) sits at (-1, -1)
		HeightGrid g = new HeightGrid(3, 3, 2f);
		g.setValue(1, 1, 5f);
		Point3D n = g.nodeAt(1, 1);
		assertEquals(-1f, n.x, 1e-6f);
		assertEquals(-1f, n.z, 1e-6f);
		// Reading exactly at a node returns the stored value unchanged.
		assertEquals(5f, g.interpolate(n.x, n.z), 1e-6f);
	}
}
