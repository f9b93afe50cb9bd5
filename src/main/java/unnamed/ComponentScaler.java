/*
 * Multiplies the input's red, green and blue scale by values from its metadata segment, each
 * divided by 8192.
 */
package unnamed;

public class ComponentScaler extends Filter2
{
	public ComponentScaler()
	{
		super(ImageKind.DEFAULT);
	}

	@Override
    public void prepare(final EvalInput input)
	{
		LOGGER.debug(jj2000.j2k.nUl.K(""));
    	LazyMetadataSegment segment = (LazyMetadataSegment) input.getMetadata().getSegment();
    	int[] values = segment.getValues();

    	// A stored value of 8192 gives a factor of 1.0, and 4096 gives 0.5.
    	final double ratio = 1.0 / 8192.0;

		input.scaleRed(ratio * values[0]);
		input.scaleGreen(ratio * values[1]);
		// Blue reads index 3, so values must hold at least four entries.
		input.scaleBlue(ratio * values[3]);
	}

	private static final Logger LOGGER = getLogger(ComponentScaler.class);
}
