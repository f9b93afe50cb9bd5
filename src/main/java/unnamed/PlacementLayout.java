package unnamed;

public class PlacementLayout extends TransformStep {
	@Override
	public void updateLayout() {
		final int lSamplesPerPixel = getSamplesPerPixel();
		final int lSamplesPerRow = getSamplesPerRow();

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

}
