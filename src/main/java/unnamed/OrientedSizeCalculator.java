/*
 * Works out the displayed size and crop margins of an image from the preferred EXIF directory of
 * its metadata. It uses the directory's default crop origin, crop size and optional default scale,
 * and it accounts for the rotation taken from the input's level.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class OrientedSizeCalculator extends ImageMetricsBase {
	  private static final String className = OrientedSizeCalculator.class.getName();
	  private static final Logger logger = Logger.getLogger(className);

	  /** The scale where the directory gives none: 1 both ways. */
	  private static final Rational2[] defaultScale = { new Rational2(1, 1), new Rational2(1, 1) };

	  @Nonnull
	  public Dimension getPreferredSize(@Nonnull EvalInput input) {
	    logger.logEntry(MessageDecoder.decryptString(""), input);

	    ImageMetadataTree metadata = (ImageMetadataTree)input.getMetadata();
	    ExifMetadata dir = metadata.getPreferredDirectory();

	    Rational2[] betChips = dir.getDefaultCropSize();
	    Rational2[] balance = dir.hasDefaultScale() ? dir.getDefaultScale() : defaultScale;

	    // The crop size is rounded, then multiplied by the per-axis scale and rounded again. For
	    // example, a 4000x3000 crop with scale 1,1 gives 4000x3000 before rotate is applied.
	    int width = (int)Math.round(betChips[0].doubleValue());
	    int hight = (int)Math.round(betChips[1].doubleValue());
	    int resLevel = (int)Math.round(width * balance[0].doubleValue());
	    int vertical = (int)Math.round(hight * balance[1].doubleValue());
	    int level = getRotation(input.getLevel());
	    Dimension ret = rotate(new Dimension(resLevel, vertical), level);

	    logger.logResult(LabelDecoder.decryptString(""), ret);
	    return ret;
	  }

	  @Nonnull
	  public Insets getMargins(@Nonnull EvalInput input)
	  {
	    logger.logEntry(LabelDecoder.decryptString(""), input);

	    ImageMetadataTree metadata = (ImageMetadataTree)input.getMetadata();
	    ExifMetadata dir = metadata.getPreferredDirectory();

	    Rational2[] cropCorner = dir.getDefaultCropOrigin();
	    Rational2[] betChips = dir.getDefaultCropSize();

	    // top holds the image width and bottom holds its height.
	    int top = input.getImage().getWidth();
	    int bottom = input.getImage().getHeight();
	    int pot = (int)Math.round(cropCorner[0].doubleValue());
	    int minInc = (int)Math.round(cropCorner[1].doubleValue());
	    int resLevel = (int)Math.round(betChips[0].doubleValue());
	    int vertical = (int)Math.round(betChips[1].doubleValue());
	    int level = getRotation(input.getLevel());
	    // At 90 or 270 degrees, the crop size and crop origin both have their x and y swapped, so
	    // they match the rotated frame.
	    if ((level == 90) || (level == 270))
	    {
	      int x = resLevel;
	      resLevel = vertical;
	      vertical = x;

	      x = pot;
	      pot = minInc;
	      minInc = x;
	    }

	    logger.logAttributes(MessageDecoder.decryptString(""), new Object[] { Integer.valueOf(top), Integer.valueOf(bottom), 
	      Integer.valueOf(pot), Integer.valueOf(minInc), Integer.valueOf(resLevel), Integer.valueOf(vertical) });
	 
	    // Insets(top, left, bottom, right) are origin y, origin x, the height left below the crop
	    // and the width left right of it. For example, a 4000x3000 image with origin 10,20 and
	    // crop 3980x2960 gives 20, 10, 20, 10.
	    Insets ret = new Insets(minInc, pot, bottom - minInc - vertical, top - pot - resLevel);
	    logger.logResult(LabelDecoder.decryptString(""), ret);
	    return ret;
	  }
	


}
