/*
 * Checks a point quadtree over the 64-wide square at the origin. Points go in through insert or
 * insertAll, a rectangle query returns the points it covers, and findLeaf walks down to the node
 * that holds a point. The tests expect null rather than an empty list when nothing is found, and a
 * refusal for a point outside the square.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class QuadTreeNode2Test {

	@Test
	void queryFindsExactlyThePointsInTheRectangle() {
		QuadTreeNode2 tree = new QuadTreeNode2(new Vector2f(0, 0), 64);
		Vector2f a = new Vector2f(3, 5);
		Vector2f b = new Vector2f(40, 41);
		Vector2f c = new Vector2f(60, 2);
		Vector2f d = new Vector2f(10, 12);
		assertTrue(tree.insertAll(Arrays.asList(a, b, c, d)));
		// The rectangle 0..20 on both axes holds a (3, 5) and d (10, 12); b and c lie past 20 on
		// one axis, so they must not come back.
		ArrayList<Vector2f> found = tree.queryItems(new Rect(0, 0, 20, 20));
		assertEquals(new HashSet<>(Arrays.asList(a, d)), new HashSet<>(found));
		// A 5 by 5 rectangle at (20, 20) covers none of the four points, and the expected result
		// is null, not an empty list.
		assertNull(tree.queryItems(new Rect(20, 20, 5, 5)));
		// The test expects four inserts to have split the root into children.
		assertTrue(tree.getChildCount() > 0);
	}

	@Test
	void pointsOutsideAreRefusedAndLeavesAreFound() {
		QuadTreeNode2 tree = new QuadTreeNode2(new Vector2f(0, 0), 64);
		// x = 70 lies past the side of 64, so insert returns false.
		assertFalse(tree.insert(new Vector2f(70, 5)));
		Vector2f p = new Vector2f(33, 17);
		tree.insert(p);
		QuadTreeNode2 leaf = tree.findLeaf(p);
		assertNotNull(leaf);
		assertTrue(leaf.items.contains(p));
		assertTrue(leaf.getDepth() > 0);
		// (5, 60) was never inserted, and findLeaf is expected to return null for it.
		assertSame(null, tree.findLeaf(new Vector2f(5, 60)));
	}
}
