package unnamed;

import java.io.File;

import solvazo.photo.PhotoList;

/**
 * Exports the frames of a sequence in the background; when frames fail the exporter itself asks what to do
 * next.
 */
public class SequenceTask extends ActionBase<Boolean, Void> {

	public final SequenceExporter exporter;
	public final PhotoList photoList;
	public final ListOwner owner;
	public final File outpath;
	public final String prefix;
	public final String message;
	public final int width;
	public final int height;
	public final String pattern;

	public SequenceTask(SequenceExporter exporter, String name, String progressText, boolean cancellable,
			PhotoList photoList, ListOwner owner, File outpath, String prefix, String message, int width, int height,
			String pattern) {
		super(name, progressText, cancellable);
		this.exporter = exporter;
		this.photoList = photoList;
		this.owner = owner;
		this.outpath = outpath;
		this.prefix = prefix;
		this.message = message;
		this.width = width;
		this.height = height;
		this.pattern = pattern;
	}

	// true when the export failed or was stopped
	@Override
	protected Boolean doInBackground() {
		// Runs off the event dispatch thread; only done() runs back on it.
		return exporter.runExport(photoList);
	}

	@Override
	protected void done() {
		try {
			// the exporter has already asked about failed frames; only an exception is left to report
			if (!isCancelled())
				get();
		} catch (Exception e) {
			// Failures here are only logged, not shown again.
			solvazo.Logger.error(SequenceExporter.decode(""), e);
		}
	}
}
