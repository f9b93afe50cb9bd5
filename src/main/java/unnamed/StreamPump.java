/*
 * Runnable that copies an input stream to an output stream in bufferSize chunks, optionally
 * closing the output afterwards. finished is reset at the start of run and set with notifyAll on
 * each exit path. Another thread can therefore poll isFinished or block in awaitFinished. An
 * Exception ends the copy without being rethrown, while other Throwables are rethrown after the
 * same cleanup.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jj2000.j2k.util.NativeServices;

/**
 * A simple thing that handles sucking data out of an inputstream and pushing it
 * into an outputstream. Keeps track of whether it has finished.
 * 
 */
public class StreamPump implements Runnable {
	private static final int DEFAULT_BUFFER_SIZE = 1024;
	private final OutputStream output;
	private final InputStream input;
	private final boolean closeOutput;
	private boolean finished;
	private final int bufferSize;

	public StreamPump(InputStream is, OutputStream os, boolean close,
			int bufferSize) {
		this.input = is;
		this.output = os;
		// Zero or negative sizes fall back to 1024 bytes.
		this.bufferSize = (bufferSize > 0) ? bufferSize : DEFAULT_BUFFER_SIZE;
		closeOutput = close;
	}

	public StreamPump(InputStream is, OutputStream os) {
		this(is, os, false);

	}
	
	public void run() {
		synchronized (this) {
			finished = false;
		}
		byte[] buffer = new byte[bufferSize];
		try {
			int count;
			// A read of zero bytes also stops the copy, not only end of stream.
			while ((count = input.read(buffer)) > 0) {
				output.write(buffer, 0, count);
			}
		} catch (Exception ex) {
			if (closeOutput) {
				try {
					output.close();
				} catch (IOException ioe) {
					NativeServices.K("");
					ExecUtils.handleError(TrigTable.decode(""), ioe);
				}
			}
			synchronized (this) {
				finished = true;
				this.notifyAll();
			}
			return;
		} catch (Throwable e) {
			if (closeOutput) {
				try {
					output.close();
				} catch (IOException ioe) {
					NativeServices.K("");
					ExecUtils.handleError(TrigTable.decode(""), ioe);
				}
			}
			synchronized (this) {
				finished = true;
				this.notifyAll();
			}
			// Errors still wake waiters and close the output before propagating.
			throw e;
		}
		if (closeOutput) {
			try {
				output.close();
			} catch (IOException ioe) {
				NativeServices.K("");
				ExecUtils.handleError(TrigTable.decode(""), ioe);
			}
		}
		synchronized (this) {
			finished = true;
			this.notifyAll();
		}
	}

	public synchronized boolean isFinished() {
		return finished;
	}

	public synchronized void awaitFinished() throws InterruptedException {
		// Looping handles spurious wakeups; a call made before run starts waits until a run
		// completes.
		while (!isFinished()) {
			this.wait();
		}
	}

	/**
	 * Always uses the default buffer size; the two-argument constructor comes here with close set
	 * to false.
	 */
	public StreamPump(InputStream is, OutputStream os, boolean close) {
		input = is;
		output = os;
		bufferSize = DEFAULT_BUFFER_SIZE;
		closeOutput = close;
	}

}
