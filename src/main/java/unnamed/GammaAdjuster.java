/*
 * A visitor step that scales the red, green and blue channels of an EvalInput by a factor taken
 * from a ResourceMetadataParser attached to its metadata. It does nothing when there is no
 * attachment or no extra data.
 */
package unnamed;

import com.twelvemonkeys.io.NullInputStream;

public class GammaAdjuster extends NoopVisitor
{

	  private static final Logger logger = Logger.getLogger("");

	  private static final String emptyString = "";

	  public void visit(EvalInput input)
	  {
	    logger.logEntry(EmptyMessages.decryptString(""));

	    ImageDimensionsIFD metadata = (ImageDimensionsIFD)input.getMetadata();
	    ResourceMetadataParser dir = (ResourceMetadataParser)metadata.getAttachment();
	    if ((dir != null) && (dir.hasExtraData()))
	    {
	      // The factor is 2 raised to getVersion() / 100. For example, 50 gives 2^0.5, about
	      // 1.414, and 0 gives 1, which leaves the channels unchanged.
	      double value = dir.getVersion() / 100.0D;

	      logger.logResult(NullInputStream.K(""), Double.valueOf(value));

	      value = Math.pow(2.0D, value);

	      input.scaleRed(value);
	      input.scaleGreen(value);
	      input.scaleBlue(value);
	    }
	  }
}
