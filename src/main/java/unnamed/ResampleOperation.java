package unnamed;

/**
 * <P>When executed, this operation will resample the output image based on the scale factors in the image information</P>
 */
public class ResampleOperation extends Filter2 {
	/**
	 * Initializes logging
	 */
	private static final Logger logger = loggerFor(ResampleOperation.class);

	/**
	 * Instantiates a ResampleOperation object
	 */
	public ResampleOperation() {
		super(ImageKind.DEFAULT);
	}

	/**
	 * {@inheritDoc}
	 */
	public void prepare(EvalInput hd) {
		logger.debug(TextTable.decode(""));
		ImageInfo i = (ImageInfo) hd.getInfo();
		double[] scale = i.getScale();
		if ( scale != null ) {
			hd.setScaleX(scale[0]);
			hd.setScaleY(scale[1]);
		}

	}

}
