/*
 * Chooses a loader for an EmpiricalDistribution by the runtime type of the source: a
 * BufferedReader gets a DataFileLoader and a double array gets an ArrayDataLoader.
 */
package unnamed;

import java.io.BufferedReader;

public class ReaderFactory {

	public final EmpiricalDistribution context;

	private ReaderFactory(EmpiricalDistribution context) {
		this.context = context;
	}

	public ReaderFactory(EmpiricalDistribution context, ConstructorAccess unused) {
		this(context);
	}

	public StreamTask createReader(Object source) {
		if (source instanceof BufferedReader) {
			BufferedReader reader = (BufferedReader) source;
			return new DataFileLoader(context, reader);
		} else if (source instanceof double[]) {
			double[] values = (double[]) source;
			return new ArrayDataLoader(context, values);
		} else {
			// Any other type raises a localized error that names the actual class and both
			// accepted ones. A null source fails here instead with NullPointerException, from
			// getClass.
			throw LocalizedException2.create(MessageFormats.UNSUPPORTED_INPUT_SOURCE, source.getClass().getName(), BufferedReader.class.getName(),
					double[].class.getName());
		}
	}
}
