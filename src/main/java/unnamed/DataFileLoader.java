package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

public class DataFileLoader extends StreamTask {

	public DataFileLoader(final BinnedData target, final BufferedReader in) {
		super(target, null);
		
		this.target = target;
		this.reader = in;
	}
	@Override
	public void read() throws IOException{
		var line = (String)null;
		var value = .0;
		
		while((line = reader.readLine()) != null){
			value = Double.parseDouble(line);
			final var poster = (Bin) BinnedData.getBins(target).get(BinnedData.binIndexOf(target, value));
			poster.add(value);
		}
		reader.close();
		reader = null;
	}
	@Override
	public void write() throws IOException{
		var line = (String)null;
		var value = .0;
		
		BinnedData.setTotal(target, new Bin());
		while((line = reader.readLine()) != null){
			value = Double.valueOf(line).doubleValue();
			BinnedData.getTotal(target).add(value);
		}
		reader.close();
		reader = null;
	}
	
	public final BinnedData target;
	private BufferedReader reader;
}
