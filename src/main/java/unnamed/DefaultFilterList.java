/*
 * Fills the given pipeline list with six processors, appended in a fixed order from resampling
 * through inversion, chart data loading and image metrics to blur and edge filtering.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultFilterList extends ImageProcessorPipeline {

    @Override
    public void initProcessors(@Nonnull List<Filter2> filterPipeline) {
        filterPipeline.add(new ResampleOperation());
        filterPipeline.add(new InvertFilter());
        filterPipeline.add(new ChartDataLoader());
        filterPipeline.add(new ImageMetricsProvider());
        filterPipeline.add(new BlurFilter());
        filterPipeline.add(new EdgeFilter());
    }
}
