/*
 * Supplies this pipeline's processors by appending nine of them to the given list in a fixed
 * order, and exposes its class logger.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class ProcessorRegistry extends ImageProcessorPipeline
{
  private static final Logger LOGGER;

  private static final String CLASS_NAME = ProcessorRegistry.class.getName();

  static
  {
    LOGGER = Logger.getLogger(CLASS_NAME);
  }


  @Override
  public void initProcessors(@Nonnull final List<Filter2> processors)
  {
    // Appends without clearing, so anything already in the list stays ahead; only this first
    // processor receives the registry.
    processors.add(new ResponseProcessor(this));
    processors.add(new ProcessingStep());
    processors.add(new GammaAdjuster());
    processors.add(new ProcessingStage());
    processors.add(new ChartDataLoader());
    processors.add(new ProcessingPass());
    processors.add(new InsetsLayout());
    processors.add(new CameraColorMatrixProvider());
    processors.add(new EdgeFilter());
  }


  public static Logger getLogger()
  {
    return LOGGER;
  }
}
