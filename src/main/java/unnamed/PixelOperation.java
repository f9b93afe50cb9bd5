/*
 * Callback applied for each pixel, given a thread id, tree node, depth and occlusion value, that
 * returns updated step statistics.
 */
package unnamed;

public interface PixelOperation extends Transform4 {
	StepStatistics transform(int x, int y, int threadID, QuadTreeNode3 node, int depth, int ambientOcclusion,
			StepStatistics statistics);
}
