package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

/**
 * Reads an EXIF-described raster. readMetadata picks the decoder class from the camera model, and
 * readRaster sizes a RasterBuilder from the image metadata, positions the stream at the image data
 * and builds the raster, logging how long that took.
 */
public class RasterImageReader extends ExifReaderBase {
	
    private static final String 
        className = RasterImageReader.class.getName();
	
    private static final Logger 
        logger = Logger.getLogger(className);

	public RasterImageReader(
			@Nonnull ImageReaderSpi originatingProvider,
			@Nonnull Object source) {
		super(originatingProvider, ExifMetadata.class, ExifDirectory.class);
	}

	@Override
	public void readMetadata() throws IOException {
        String model = ((ExifMetadata)metadata).getModel();
        logger.debug(LogText.decode(""), model);
        if (model != null)
        {
            // Trimming lets a model with surrounding spaces still match; any other model leaves
            // decoderClass unchanged.
            model = model.trim();
            if (de.schlichtherle.license.COn.K("").equals(model))
            {
            	decoderClass = AlternateRasterDecoder.class;
            }
        }
		// The base call runs after decoderClass is set, so it sees the choice.
		super.readMetadata();
	}

	@Override
	@Nonnull
	public WritableRaster readRaster() throws IOException {
		
        logger.debug(LogText.decode(""), stream);
        long startTime = System.currentTimeMillis();
		final ExifMetadata meta = ((MetadataHolder) metadataNode).getMetadata();
		RasterBuilder builder = new RasterBuilder();
		int width = meta.getWidth();
		int height = meta.getHeight();
		// Only the first sample count is used as the band count.
		int numBands = meta.getSampleCounts()[0];
		configureBuilder(width, height, numBands, builder);
		
		// The seek to the data offset is skipped when the metadata says the stream is already
		// positioned.
		if(!meta.isStreamPositioned())
			f_seek(meta);
		
		WritableRaster raster = builder.build(stream, this);
		// Elapsed wall-clock milliseconds since startTime.
		logger.debug(de.schlichtherle.license.COn.K(""), (System.currentTimeMillis() - startTime));
		return raster;
	}

	private void f_seek(ExifMetadata meta) throws IOException {
		stream.seek(meta.getDataOffset());
	}
}
