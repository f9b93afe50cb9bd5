package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Centers the content within its container by padding it equally on both sides.
 */
public class ImageCenteringLayout extends ImageMetricsBase {
    private static final Logger LOG = loggerFor(ImageCenteringLayout.class);

    private @CheckForNull Dimension contentSize;
    private @CheckForNull Insets padding;

    @Nonnull
    @Override
    public Insets getMargins(@Nonnull final EvalInput input) {
        return this.padding;
    }

    @Nonnull
    @Override
    public Dimension getPreferredSize(@Nonnull final EvalInput container) {
        return this.contentSize;
    }

    @Override
    public void prepare(@Nonnull final EvalInput input) throws Exception {
        LOG.logValue(EncodedText.xorDecode(""), input);
        final PageDocument document = (PageDocument) input.getMetadata();
        final PageLayout page = document.getPages().getCurrent();
        // the content keeps its own size
        this.contentSize = page.getContentSize();
        final Dimension paneSize = page.getPaneSize();
        // split the remaining space of the pane equally on both sides of the content
        this.padding = new Insets((paneSize.height - this.contentSize.height) / 2,
                (paneSize.width - this.contentSize.width) / 2,
                (paneSize.height - this.contentSize.height) / 2,
                (paneSize.width - this.contentSize.width) / 2);
        LOG.logValues(Messages4.decode(""),
                paneSize, this.contentSize, this.padding);
    }
}
