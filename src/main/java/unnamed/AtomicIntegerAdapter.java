/*
 * Converts between an AtomicInteger and a JSON integer in both directions, through a TypeAdapter's
 * read and write methods.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends TypeAdapter<AtomicInteger>{

	@Override
	    public AtomicInteger read(final JsonReader in) throws IOException {
	        try {
	            // Reads the next JSON integer and wraps it in a new AtomicInteger. A
	            // NumberFormatException is rethrown wrapped in a DateParseException.
	            return new AtomicInteger(in.nextInt());
	        }
	        catch (final NumberFormatException e) {
	            throw new DateParseException(e);
	        }
	    }

	    @Override
	    public void write(final JsonWriter out, final AtomicInteger value) throws IOException {
	     // Writes the counter's current value from get() as a plain JSON number.
	     out.value(value.get());
	    }
	
}
