package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class DefaultItemProvider
  extends ImageProcessorPipeline
{
  @Override
  public void initProcessors(@Nonnull List<Filter2> formats)
  {
    formats.add(new BaseFilter());
    formats.add(new PresetFilter());
    formats.add(new GammaFilter());
    formats.add(new OutputFilter());
    formats.add(new UpdateFilter());
    formats.add(new EdgeFilter());
  }
}
