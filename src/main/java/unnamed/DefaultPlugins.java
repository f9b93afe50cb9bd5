/*
 * Adds five filters to the caller's list in a fixed order, after any filters it already holds.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultPlugins extends ImageProcessorPipeline {
    @Override
    public void initProcessors(@Nonnull List<Filter2> filters) {
        filters.add(new PrimaryFilter());
        filters.add(new SecondaryFilter());
        filters.add(new ChartDataLoader());
        filters.add(new ImageCenteringLayout());
        filters.add(new EdgeFilter());
    }
}
