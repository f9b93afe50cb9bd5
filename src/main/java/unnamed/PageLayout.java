/*
 * Image metrics with a fixed 2848×2136 preferred page size, placed 4 pixels in from the top and
 * left of the image. Margins are derived from the image size, and prepare does nothing.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class PageLayout extends ImageMetricsBase {

    @Override
    public void prepare(@Nonnull EvalInput params) throws Exception {}

    @Override
    @Nonnull
    public Insets getMargins(@Nonnull EvalInput params) {
        final int HORIZONTAL_MARGIN = 4;
        final int VERTICAL_MARGIN = 4;
        final Dimension page_size = getPreferredSize(params);
        // The Insets order is top, left, bottom, right, and bottom and right take the remainder. A
        // 3000-pixel-tall image gives a bottom of 3000-4-2136=860. The value goes negative when
        // the image is smaller than the page plus 4.
        return new Insets(HORIZONTAL_MARGIN, VERTICAL_MARGIN, params.getImage().getHeight() - VERTICAL_MARGIN - page_size.height, params.getImage().getWidth() - HORIZONTAL_MARGIN - page_size.width);
    }

    /**
     * @return our standard page size
     */
    @Override
    @Nonnull
    public Dimension getPreferredSize(@Nonnull EvalInput params) {
        return new Dimension(2848, 2136);
    }
}
