/*
 * Reads a TIFF raster through a handler chosen by the camera model from the current EXIF
 * directory. readRaster picks the handler and fills it with dimensions, compression and data
 * offsets via readMetadata. It then seeks the input to the directory's data offset and lets the
 * handler read the raster. The elapsed time is logged.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class TiffImageReader extends TiffReaderBase {

	private static final Logger log;
	private static final String className = TiffImageReader.class.getName();

	static {
		log = Logger.getLogger(className);
	}

	@Override
	public WritableRaster readRaster() throws IOException {
		log.debug(TextStore.decodeText(""), imageInput);
		long start = System.currentTimeMillis();
		//取得TIFF的厂商
		String model = ((ExifMetadata) currentDirectory).getModel();

		// The handler depends on the model string, so one reader serves different camera layouts.
		TiffHandler tifferHandler = CameraProfileRegistry.forModel(model);
		readMetadata(tifferHandler);
		log.trace(ElementReader.decode(""), tifferHandler);
		ExifMetadata main = (ExifMetadata) currentDirectory;
		long rOffset = (long) main.getDataOffset();
		// The input must be positioned at the data offset before the handler reads, since the
		// handler reads from the current input position.
		imageInput.seek(rOffset);
		WritableRaster result = tifferHandler.readRaster(imageInput, this);
		log.info(TextStore.decodeText(""), System.currentTimeMillis() - start);

		return result;
	}

	/**
	 * 得到read TIFF需要的信息
	 * 比如宽高、交错数据数组、条数等
	 *
	 * @param tifferHandler 更新后的tif读取器
	 */
	public void readMetadata(@Nonnull TiffHandler tifferHandler) {
		ExifMetadata main = (ExifMetadata) currentDirectory;
		ExifMetadata irDir = (ExifMetadata) main.getDirectory("");
		int[] bi = main.getBitsPerSample();
		// Only the first bits-per-sample entry is passed on, so all samples are treated as having
		// that width.
		int bitsPerSample = bi[0];
		int width = main.getImageWidth();
		int height = main.getImageLength();
		tifferHandler.setWidth(width);
		tifferHandler.setHeight(height);
		tifferHandler.setBitsPerSample(bitsPerSample);
		// Offsets are set in order of priority: the sub-directory's first, then strip offsets if
		// present, then tile offsets if tiled, each replacing the previous one.
		tifferHandler.setOffsets(irDir.getOffsets());
		tifferHandler.setCompression(main.getCompression().getCode());
		if ( main.hasStripOffsets() ) {
			tifferHandler.setOffsets(main.getStripOffsets());
		}
		if ( main.isTiled() ) {
			int tileWidth = main.getTileWidth();
			int tileHeight = main.getTileLength();
			tifferHandler.setTileWidth(tileWidth);
			tifferHandler.setTileHeight(tileHeight);
			// tile counts, rounded up
			tifferHandler.setTilesAcross((width + tileWidth - 1) / tileWidth);
			// For example, a height of 600 with 256-line tiles gives (600 + 255) / 256 = 3 tile
			// rows.
			tifferHandler.setTilesDown((height + tileHeight - 1) / tileHeight);
			tifferHandler.setOffsets(main.getTileOffsets());
		}
		// An explicit across count from the directory replaces the value computed from the widths.
		if ( main.hasTilesAcross() ) {
			tifferHandler.setTilesAcross(main.getTilesAcross());
		}
	}

	public TiffImageReader(@Nonnull ImageReaderSpi originatingProvider, @CheckForNull Object input) {
		super(originatingProvider, TiffStreamMetadata.class, TiffReadParam.class);
	}
}
