/*
 * Places a region inside an image. prepare reads the region's origin and size from the input's
 * metadata. The other two methods report that size and the margins around it. Call prepare first,
 * because until then all four fields are 0.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

public class ImageFrameLayout extends ImageMetricsBase {
    private int width;
    private int height;
    private int left;
    private int top;

    @Override
    public Insets getMargins(EvalInput input)
    {
        // Insets take top, left, bottom, right. A 100x80 image with origin (10,5) and size 60x50
        // gives (5,10,25,30), and a region that overflows the image gives negative margins.
        return new Insets(top, left, input.getImage().getHeight() - top - height, input.getImage().getWidth() - left - width);
    }

    @Override
    public Dimension getPreferredSize(EvalInput input)
    {
        return new Dimension(width, height);
    }

    @Override
    public void prepare(EvalInput input)
        throws Exception
    {
        final LazyMetadataSegment segment = (LazyMetadataSegment)input.getMetadata().getSource();
        final int[] offset = segment.getOrigin();
        left = offset[0];
        top = offset[1];

        final int[] dimensions = segment.getDimensions();
        width = dimensions[0];
        height = dimensions[1];
    }

}
