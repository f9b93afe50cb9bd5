package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Appends six processors to the caller's list in a fixed order, after any entries it already
 * holds; the list must be mutable.
 */
public class DefaultItemProvider
  extends ImageProcessorPipeline
{
  @Override
  public void initProcessors(@Nonnull List<Filter2> formats)
  {
    formats.add(new ComponentScaler());
    formats.add(new GrayscaleMapper());
    formats.add(new ChartDataLoader());
    formats.add(new ImageFrameLayout());
    formats.add(new NoopVisitor());
    formats.add(new EdgeFilter());
  }
}
