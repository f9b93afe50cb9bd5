/*
 * Builds one right triangle in the z = 0 plane and checks where the scale operator splits one of
 * its edges, and that the split leaves the face normal alone.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ScaleOperatorTest {

	@Test
	void splittingAnEdgeLeavesItsFaceNormalAsItWas() {
		TreeNode2 a = new TreeNode2(new Point3D(0, 0, 0), 0);
		TreeNode2 b = new TreeNode2(new Point3D(1, 0, 0), 1);
		TreeNode2 c = new TreeNode2(new Point3D(0, 1, 0), 2);
		EdgeLink edge = new EdgeLink(a, b, new NodeTriple(a, b, c), 0);
		ScaleOperator operator = new ScaleOperator(2f);
		operator.getSplitPoints(edge);
		Point3D split = operator.getSplitPoints(edge).get(0);
		assertEquals(0.5f, split.x, 1e-6f);
		// A face normal z of -1 scaled by 2 puts the split point 2 below the plane.
		assertEquals(-2f, split.z, 1e-6f);
		assertEquals(-1f, edge.triples.get(0).normal.z, 1e-6f);
	}
}
