package unnamed;

/**
 * A converter that converts everything to text using the {@code toString} methods to generate a {@code String} value.
 */
public final class ObjectToTextConverter extends CellFormat {

	public ObjectToTextConverter(final String defaultValue) {
		super(defaultValue, null);
	}
	
	/**
	 * Converts anything to its {@code String} representation, with the special bit that all {@code Number}s will be formatted first.
	 */
	@Override
	public NamedColor format(final Object value) {
		final String s;
		
		if(value == null){
			s = ""; //$NON-NLS-1$
		}
		else if(value instanceof Number){
			s = NumberFormats.DEFAULT.format(value);
		}
		else s = value.toString();
		
		return new NamedColor(true, s, null);
	}
}
