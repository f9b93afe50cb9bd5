/*
 * Base for tasks bound to one EmpiricalDistribution, which it exposes as source, leaving read and
 * write to subclasses.
 */
package unnamed;

import java.io.IOException;

public abstract class StreamTask {
	
	private StreamTask(final EmpiricalDistribution target) {
		source = target;
	}
	/**
	 * The ConstructorAccess argument is ignored; this constructor only forwards target to the
	 * private one.
	 */
	public StreamTask(final EmpiricalDistribution target, final ConstructorAccess unused) {
		this(target);
	}
	public abstract void read() throws IOException;
	public abstract void write() throws IOException;
	
	public final EmpiricalDistribution source;
}
