package unnamed;

import java.io.IOException;

public abstract class StreamTask {
	
	private StreamTask(final BinnedData target) {
		source = target;
	}
	public StreamTask(final BinnedData target, final ConstructorAccess unused) {
		this(target);
	}
	public abstract void read() throws IOException;
	public abstract void write() throws IOException;
	
	public final BinnedData source;
}
