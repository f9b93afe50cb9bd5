package unnamed;

import java.io.File;
import java.util.ArrayList;

import solvazo.Logger;
import solvazo.photo.PhotoList;

public class ExportTask extends ActionBase<String, Void>
{
	// The exported photos
	public final PhotoList photos;

	// The index of the photo to be exported
	public final int index;

	// The output directory
	public final File outputDir;

	// The list passed on to the exporter
	public final ArrayList files;

	// Reference to the sequence exporter class
	public final SequenceExporter exporter;

	public ExportTask(SequenceExporter exporter, String label,
					  String description, boolean status, PhotoList photos,
					  int photoIndex, File exportDir, ArrayList images)
	{
		super(label, description, status);
		this.exporter = exporter;
		this.photos = photos;
		this.index = photoIndex;
		this.outputDir = exportDir;
		this.files = images;
	}

	@Override
	public String doInBackground()
	{
		Logger.log("Second export attempt for "
				+ photos.get(index).getFileName());
		return exporter.exportFrame(this, photos, index, outputDir, files, 1);
	}
}
