/*
 * Appends six filters to the given list, in a fixed order after any entries already there;
 * processors later in the list come after earlier ones in the list's order.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Adds the default transforms to the given list.
 */
public class DefaultTransformList extends ImageProcessorPipeline {

    @Override
    public void initProcessors(@Nonnull List<Filter2> transforms) {
        transforms.add( new InertialSampleScaler() );
        transforms.add( new TwelveBitRange() );
        transforms.add( new ChartDataLoader() );
        transforms.add( new ImageDownscaler() );
        transforms.add( new PageLayout() );
        transforms.add( new EdgeFilter() );
    }
}
