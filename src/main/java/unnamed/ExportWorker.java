/*
 * Background task that exports one frame of a photo list. It hands the captured photo list, frame
 * index, output file and file list to a sequence exporter, passing itself as the first argument
 * and a fixed 1 as the last. It returns the exporter's string result.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public class ExportWorker extends ActionBase<String, Void> {

	public final solvazo.photo.PhotoList photo;
	public final int index;
	public final File outputFile;
	public final ArrayList files;
	public final SequenceExporter exporter;

	public ExportWorker(
			SequenceExporter exporter,
			String action,
			String name,
			boolean manual,
			solvazo.photo.PhotoList photo,
			int index,
			File output,
			ArrayList files) {
		super(action, name, manual);
		this.photo = photo;
		this.index = index;
		this.outputFile = output;
		this.exporter = exporter;
		this.files = files;
	}

	@Override
	public String doInBackground() {
		return this.exporter.exportFrame(this, this.photo, this.index,
				this.outputFile, this.files, 1);
	}

}
