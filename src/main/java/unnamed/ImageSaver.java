/*
 * Writes images in the background. saveImage picks one of two format strings by the file's
 * extension and submits an ImageWriteTask to a one-thread pool, so writes run one at a time in
 * submission order.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ImageSaver
{
  private ExecutorService executor;
  public final FrameRenderer imageEncoder;
  
  public void shutdown()
  {
    this.executor.shutdown();
    try
    {
      // Waits up to a day for queued writes. If the wait is interrupted, the trace is printed and
      // not rethrown, so shutdown can return with writes still pending.
      this.executor.awaitTermination(1L, TimeUnit.DAYS);
    }
    catch (InterruptedException ex)
    {
      ex.printStackTrace();
    }
  }
  
  public void saveImage(BufferedImage image, File file)
    throws IOException
  {
    String s = PolarFactory.xorReversed("");
    if (FileUtils.getExtension(file).startsWith(Utf8Converter.unscramble("")))
    {
      s = PolarFactory.xorReversed("");
    }
    ImageWriteTask r = new ImageWriteTask(this, file, image, s);
    this.executor.submit(r);
  }
  
  public ImageSaver(FrameRenderer imageEncoder)
  {
    this.imageEncoder = imageEncoder;
    this.executor = Executors.newFixedThreadPool(1);
  }
}
