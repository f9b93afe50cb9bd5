/*
 * Finds a ResponseCurve by the input image's name, upper-cased and trimmed, in a map that the
 * constructor fills with three put calls. Each curve is built from an int array with 0.0001 as the
 * second argument.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class BlurFilter extends CurveProvider {
	
	private static final Logger LOG = createLogger(BlurFilter.class);

	private final Map<String,ResponseCurve> curves = new HashMap<String,ResponseCurve>();

	@Override
	@CheckForNull
	public ResponseCurve findCurve(final @Nonnull EvalInput input){
		ImageInfo metadata = (ImageInfo) input.getMetadata();
		// Names are upper-cased and trimmed before lookup, so a stored key must already be in that
		// form to match. A name with no entry gives null.
		String name = metadata.getName().toUpperCase().trim();
		return curves.get(name);
	}

	public BlurFilter(){
		curves.put(StringDecoder2.decode(""), buildCurve(new int[]{}));
		curves.put(Simplex.decode(""), buildCurve(new int[]{}));
		curves.put(StringDecoder2.decode(""), buildCurve(new int[]{}));
}
	private static ResponseCurve buildCurve(final @Nonnull int[] values){
		// Every curve is built with the same 0.0001 argument to createCurve.
		return createCurve(values, 0.0001);
	}
}
