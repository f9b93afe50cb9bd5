/*
 * Answers size and margin queries from the ImageInfo carried by the given input, logging each call
 * and its result.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

public class ImageMetricsProvider extends ImageMetricsBase {

	private static final Logger logger = getLogger(ImageMetricsProvider.class);

	@Override
	public Dimension getPreferredSize(EvalInput imageTransform) {
		logger.log(Messages.decode(""));

		ImageInfo imageSource = ((ImageInfo) imageTransform.getInfo());
		Dimension d = new Dimension(imageSource.width(), imageSource.height());

		logger.log(com.drew.lang.Aux.K(""), d);
		return d;
	}

	@Override
	public Insets getMargins(EvalInput imageTransform) {
		logger.log(Messages.decode(""));

		ImageInfo imageSource = ((ImageInfo) imageTransform.getInfo());

		int left = imageSource.leftInset();
		int top = imageSource.topInset();
		// Right and bottom are the last pixel index minus the inset; for example, totalWidth 100
		// and rightInset 10 give 89.
		int right = imageSource.totalWidth() - imageSource.rightInset() - 1;
		int bottom = imageSource.totalHeight() - imageSource.bottomInset() - 1;

		// Insets takes top, left, bottom, right, which differs from the order of the locals above.
		Insets i = new Insets(top, left, bottom, right);

		logger.log(com.drew.lang.Aux.K(""), i);
		return i;
	}
}
