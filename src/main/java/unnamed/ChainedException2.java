/*
 * Runtime exception that keeps its own optional cause. When it prints a stack trace, it prints its
 * own trace first, then a separator line and the cause's trace.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ChainedException2 extends RuntimeException {

	public ChainedException2(String s) {
		super(s);
	}

	public ChainedException2(String s, Throwable t) {
		super(s);
		cause = t;
	}

	public ChainedException2(Throwable th) {
		// The message stays null; only the cause is recorded.
		cause = th;
	}

	public ChainedException2() {
	}

	public Throwable getNested() {
		return cause;
	}

	@Override
	public void printStackTrace(PrintStream ps) {
		Throwable t = getNested();
		super.printStackTrace(ps);
		if (t != null) {
			ps.println(StringDecoder.get(""));
			t.printStackTrace(ps);
		}
	}

	@Override
	public void printStackTrace() {
		// Routes to the PrintStream overload, so the cause's trace also reaches standard error.
		printStackTrace(System.err);
	}

	@Override
	public void printStackTrace(PrintWriter pw) {
		Throwable t = getNested();
		super.printStackTrace(pw);
		if (t != null) {
			pw.println(LineStrings.get(""));
			t.printStackTrace(pw);
		}
	}

	private Throwable cause;

}
