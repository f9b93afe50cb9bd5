package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.annotation.Nonnull;

/**
 * Computes and caches the margins and preferred size of an image for a given input. prepare must
 * run first, because getMargins and getPreferredSize only return the fields it sets. It starts
 * from the superclass values, rotates them by the level's rotation, and when the source has a
 * preview region it crops to that region by moving the cut-away parts into the insets.
 */
public class InsetsLayout
  extends ImageMetricsBase
{
  @Override
  @Nonnull
  public Insets getMargins(@Nonnull EvalInput paramEvalInput)
  {
    return insets;
  }
  
  @Override
  public void prepare(@Nonnull EvalInput paramEvalInput)
  {
    LOG.debug(LayoutMessages.decode(""), paramEvalInput);
    size = super.getPreferredSize(paramEvalInput);
    insets = super.getMargins(paramEvalInput);
    // The rotation depends on the input's level. Both insets and size are rotated by it so they
    // stay in the same orientation.
    int i = getRotation(paramEvalInput.getLevel());
    insets = rotate(insets, i);
    LOG.trace(BrightnessValue.decode(""), size, i, insets);
    ImageSource localImageSource = (ImageSource)paramEvalInput.getSource();
    PreviewInfo localPreviewInfo = (PreviewInfo)localImageSource.getPreview();
    Rectangle localRectangle;
    if (localPreviewInfo == null)
    {
      // Without a preview, the result is simply the rotated full size with the rotated superclass
      // margins.
      size = rotate(size, i);
    }
    else
    {
      localRectangle = localPreviewInfo.getRegion().getBounds();
      if (localRectangle == null)
      {
        LOG.debug(LayoutMessages.decode(""));
      }
      else
      {
        // For one specific camera model, the preview height is halved before use.
        if (localImageSource.getMetadata().getModel().trim().equals(BrightnessValue.decode(""))) {
          localRectangle.height /= 2;
        }
        LOG.debug(LayoutMessages.decode(""), localRectangle);
        boolean bool = true;
        if (bool)
        {
          // The copy is kept because rotating can push the rectangle to a negative origin, in
          // which case the unrotated bounds are used instead.
          Rectangle localRectangle1 = (Rectangle)localRectangle.clone();
          localRectangle = rotate(localRectangle, size, i);
          if ((localRectangle.x < 0) || (localRectangle.y < 0))
          {
            LOG.warn(BrightnessValue.decode(""));
            localRectangle = localRectangle1;
          }
        }
        size = rotate(size, i);
        LOG.debug(LayoutMessages.decode(""), size, localRectangle);
        // The cropped-off borders become extra margin. For example, a size of 100x80 with a region
        // at x=10, y=5 of 60x50 adds 10 left, 5 top, 100-60-10=30 right and 80-50-5=25 bottom, and
        // the size becomes 60x50.
        insets.left += localRectangle.x;
        insets.top += localRectangle.y;
        insets.right += size.width - localRectangle.width - localRectangle.x;
        insets.bottom += size.height - localRectangle.height - localRectangle.y;
        size.width = localRectangle.width;
        size.height = localRectangle.height;
      }
    }
    LOG.debug(BrightnessValue.decode(""), insets, size);
  }
  
  @Override
  @Nonnull
  public Dimension getPreferredSize(@Nonnull EvalInput paramEvalInput)
  {
    return size;
  }
  
  private static final Logger LOG = createLogger(InsetsLayout.class);
  @Nonnull
  private Dimension size;
  @Nonnull
  private Insets insets;
}
