package unnamed;

import java.io.OutputStream;

/**
 * Content that can only be read; writing is rejected.
 *
 */
public final class ReadOnlyOutput extends OutputContent {

	/** write @see unnamed.OutputContent#write(java.io.OutputStream) */
	@Override
	public void write(OutputStream dst) {
		throw new IllegalStateException(MessageDecoder.decodeMessage(""));
	}
	public ReadOnlyOutput(CodestreamReader reader) {
		super(reader);
	}
}
