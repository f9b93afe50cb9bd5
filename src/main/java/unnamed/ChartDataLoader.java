/*
 * For each image, stores the input's indices, builds a ReflectiveImageWriter and writes the input
 * image through it. The writer gets a decoded text, a name from resolveName, the input's red,
 * green, blue and gamma values and its tone-curve sink. The name and the writer stay in public
 * fields after processImage returns.
 */
package unnamed;

public class ChartDataLoader extends Filter2 {
	
	private static final Logger LOG = createLogger(ChartDataLoader.class);
	
	private int[] values;
	
	public String name;
	
	public ReflectiveImageWriter result;
	
	private String cacheKey;

	public String resolveName(final String text){
		// The text argument is not used; the result comes only from the decode call.
		return CollectionFilter.decode((Object) "");
	}

	public ChartDataLoader(){
		super(ImageKind.STANDARD);
	}

	public void processImage(final EvalInput input) throws Exception{
		LOG.info(de.schlichtherle.xml.Con.K(""));
		values = input.getIndices();
		final String text = CollectionFilter.decode((Object) "");
		name = this.resolveName(text);
		final double red = input.getRed();
		final double green = input.getGreen();
		final double blue = input.getBlue();
		final double gamma = input.getGamma();
		final ToneCurve curves = input.getSink();
		result = new ReflectiveImageWriter(text, name, red, green, blue, gamma, curves);
		LOG.debug(de.schlichtherle.xml.Con.K(""), text);
		result.write(input.getImage());
	}
}
