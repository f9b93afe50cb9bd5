/*
 * In init, precomputes sample offsets for three components at four positions: the pixel itself,
 * the next pixel, the next row and the diagonal. roleOffsets returns them in a fixed order.
 */
package unnamed;

public class PlacementLayout extends TransformStep {
	@Override
	public void init() {
		final int lSamplesPerPixel = getSamplesPerPixel();
		final int lSamplesPerRow = getSamplesPerRow();

		// Example: 3 samples per pixel, 30 per row and firstComponent 0 give a next-pixel offset
		// of 3, a next-row offset of 30 and a diagonal of 33.
		final int lSamplesPerStrip = lSamplesPerPixel + lSamplesPerRow;

		nextPixelFirst = lSamplesPerPixel
			+ firstComponent;
		originSecond = secondComponent;
		diagonalSecond = lSamplesPerStrip
			+ secondComponent;

		nextRowThird = lSamplesPerRow + thirdComponent;
		originFirst = firstComponent;
		diagonalFirst = lSamplesPerStrip + firstComponent;

		nextRowFirst = lSamplesPerRow + firstComponent;
		nextPixelSecond = lSamplesPerPixel + secondComponent;
		nextRowSecond = lSamplesPerRow + secondComponent;

		diagonalThird = lSamplesPerStrip + thirdComponent;

		originThird = thirdComponent;
		nextPixelThird =	lSamplesPerPixel + thirdComponent;

	}

	/**
	 * All zero until init runs, so init must come before roleOffsets.
	 */
	private int originFirst, originSecond, originThird, nextPixelFirst, nextPixelSecond, nextPixelThird;
	private int nextRowFirst, nextRowSecond, nextRowThird, diagonalFirst, diagonalSecond, diagonalThird;

	@Override
	protected int[] roleOffsets() {
		// first component measured above right, second on the other diagonal, third below left
		return new int[] {nextPixelFirst, originSecond, diagonalSecond, nextRowThird, originFirst, diagonalFirst,
				nextRowFirst, nextPixelSecond, nextRowSecond, diagonalThird, originThird, nextPixelThird};
	}

}
