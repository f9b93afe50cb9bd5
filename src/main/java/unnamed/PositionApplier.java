/*
 * A filter whose prepare step reads the primary EXIF directory of an input's metadata and passes
 * its stored per-channel values to the input's red, green and blue scaling calls.
 */
package unnamed;

public class PositionApplier extends Filter2
{
	private final static Logger log = createLogger(PositionApplier.class);

	public PositionApplier()
	{
		super(ImageKind.DEFAULT);
	}
	
	public void prepare(EvalInput input)
	{
		ImageMetadataTree metadata = (ImageMetadataTree) input.getMetadata();
		ExifMetadata exif = metadata.getPrimaryDirectory();
		Rational2[] vals;
		// When both value sets are present, both are applied: the first set, then the second.
		// Index 0 goes to red, 1 to green and 2 to blue.
		if (exif.hasFirstScales())
		{
			vals = exif.getFirstScales();
			input.scaleRed(vals[0].copy().doubleValue());
			input.scaleGreen(vals[1].copy().doubleValue());
			input.scaleBlue(vals[2].copy().doubleValue());
		}
		if (exif.hasSecondScales())
		{
			vals = exif.getSecondScales();
			input.scaleRed(vals[0].copy().doubleValue());
			input.scaleGreen(vals[1].copy().doubleValue());
			input.scaleBlue(vals[2].copy().doubleValue());
		}

	}

}
