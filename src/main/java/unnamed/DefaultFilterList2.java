/*
 * Registers seven processors with the pipeline in a fixed order, PositionApplier first and
 * EdgeFilter last; list order follows the add calls.
 */
package unnamed;

import java.util.List;

public class DefaultFilterList2 extends ImageProcessorPipeline {
    @Override
    public void initProcessors(List list) {
        list.add(new PositionApplier());
        list.add(new SampleMetricsProvider());
        list.add(new ChartDataLoader());
        list.add(new FilterStep());
        list.add(new OrientedSizeCalculator());
        list.add(new ThumbnailProvider());
        list.add(new EdgeFilter());
    }
}
