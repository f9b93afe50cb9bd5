/*
 * Builds subband trees from a tile's size, canvas origin and level count. It then checks the size,
 * offset and orientation of each band and which band findLeaf returns for a point. At a further
 * level only the first (low) band is split again.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class QuadTreeNode3Test {

	/**
	 * One null filter in each array is enough for the constructor here; no test in this class
	 * reads the filters.
	 */
	static final StateCodes[] FILTERS = { null };

	@Test
	void splitsATileIntoItsFourBandsAndFindsTheBandOfAPoint() {
		// 10 x 7 samples at canvas position (3, 2), one level
		QuadTreeNode3 root = new QuadTreeNode3(10, 7, 3, 2, 1, FILTERS, FILTERS);
		TreeNode ll = root.getFirstChild(), hl = root.getSecondChild(), lh = root.getThirdChild(), hh = root.getFourthChild();
		// Width 10 halves into 5 and 5; height 7 from y = 2 splits into 4 above and 3 below, and
		// the extra row goes to the low band.
		assertEquals(5, ll.width);
		assertEquals(4, ll.height);
		assertEquals(5, hl.x);
		assertEquals(5, hl.width);
		assertEquals(4, lh.y);
		assertEquals(3, lh.height);
		assertEquals(3, hh.orientation);
		// (6, 5) lies right of x = 5 and below y = 4, so it is in the fourth band; the next three
		// points step through the other quadrants, in tile coordinates.
		assertSame(hh, root.findLeaf(6, 5));
		assertSame(lh, root.findLeaf(1, 5));
		assertSame(hl, root.findLeaf(7, 1));
		assertSame(ll, root.findLeaf(0, 0));
	}

	@Test
	void splitsOnlyTheLowBandAgainAndOnlyOnce() {
		QuadTreeNode3 root = new QuadTreeNode3(16, 16, 0, 0, 2, FILTERS, FILTERS);
		TreeNode ll = root.getFirstChild();
		// 16 splits into 8, and the low band's 8 splits into 4.
		assertEquals(4, ll.getFirstChild().width);
		// The low band drops to resolution 1, while the root's second child keeps level 2.
		assertEquals(1, ll.resolution);
		assertEquals(2, root.getSecondChild().resolution);
		// (5, 5) lies past 4 on both axes inside the low band, so it falls in that band's fourth
		// child.
		assertSame(ll.getFourthChild(), root.findLeaf(5, 5));
		// Subdividing the built root again with null filters is expected to throw
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> root.subdivide(null, null));
	}
}
