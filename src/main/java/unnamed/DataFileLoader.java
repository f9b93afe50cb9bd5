/*
 * Loads numbers, one per line, into an EmpiricalDistribution. read adds each value to the bin
 * selected by binIndexOf, and write replaces the summary with a fresh BinStats and feeds every
 * value into it. Each method closes and clears the reader, so the loader serves only one call.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

public class DataFileLoader extends StreamTask {

	public DataFileLoader(final EmpiricalDistribution target, final BufferedReader in) {
		super(target, null);
		
		this.target = target;
		this.reader = in;
	}
	@Override
	public void read() throws IOException{
		var line = (String)null;
		var value = .0;
		
		// A line that does not parse as a double throws NumberFormatException before the reader is
		// closed.
		while((line = reader.readLine()) != null){
			value = Double.parseDouble(line);
			final var poster = (BinStats) EmpiricalDistribution.binsOf(target).get(EmpiricalDistribution.binIndexOf(target, value));
			poster.addValue(value);
		}
		reader.close();
		reader = null;
	}
	@Override
	public void write() throws IOException{
		var line = (String)null;
		var value = .0;
		
		EmpiricalDistribution.setSummary(target, new BinStats());
		while((line = reader.readLine()) != null){
			value = Double.valueOf(line).doubleValue();
			EmpiricalDistribution.summaryOf(target).addValue(value);
		}
		reader.close();
		reader = null;
	}
	
	public final EmpiricalDistribution target;
	private BufferedReader reader;
}
