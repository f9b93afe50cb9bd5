/*
 * Reads an image embedded in a larger stream at a byte offset and length. The size can be passed
 * in, taken from EXIF metadata, or probed from the bytes themselves. readImage gets the bytes
 * through readBytes and first asks ImageIO to decode them. If that fails, it falls back to
 * readRawImage, which treats the range as uncompressed interleaved 8-bit RGB. readBytes and
 * readRawImage both call checkRange before seeking, and parseHeader sets width and height from the
 * first two bytes.
 */
package unnamed;

import com.twelvemonkeys.io.enc.EncoderStream;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class EmbeddedImageReader {
	@Nonnull

	public final ExifMetadata metadata;
	@Nonnegative private int length ;
	@Nonnegative
	private int width;
	private static final	String className =  EmbeddedImageReader.class.getName();
	private static final
	Logger		logger=Logger.getLogger(className);
	/**
	 * Set only by the byte-array constructor; when present, readBytes returns it instead of
	 * reading the stream.
	 */
	@CheckForNull
	private  byte[] data;
	@Nonnegative	 private int height;

	private		int offset;
	public EmbeddedImageReader(final @Nonnull ImageInput iis,
			final int offset1,
			@Nonnegative final int length2,
			@Nonnegative final int width3, @Nonnegative final int height4) {

		logger.debug(EncoderStream.K(""),
				 iis, offset1, length2,
				 width3, height4);
		this.metadata = null;
		offset=offset1;
		length= length2;
		width  = width3;
		height = height4;
	}
	@Nonnull
	private byte[] readBytes(@Nonnull final ImageInputStream iis) throws IOException {
		logger.debug(	TextCodec.decode(""),iis);
		// Preset bytes win, so offset and length are neither checked nor used in that case.
		if(data!=null)return data;
		// Checked before allocating, so a negative length fails as an IOException rather than
		// NegativeArraySizeException.
		checkRange(iis, offset, length);
		final byte[] bytes = new byte[length];
		iis.seek(offset);
		iis.readFully(bytes);
		return bytes;
	}
	@Nonnull
	public BufferedImage readImage(@Nonnull final ImageInputStream iis) throws IOException {
		logger.entry(	TextCodec.decode(""),iis);
		byte[] bytes1 = readBytes(iis);

		// ImageIO.read returns null when no registered reader recognises the bytes, and that null
		// is what selects the raw RGB path.
		BufferedImage bufferedImage = ImageIO.read(openStream(bytes1));
		if(bufferedImage==null)
			bufferedImage = readRawImage(iis, width, height, offset, length);

		logger.exit(EncoderStream.K(""),bufferedImage);
		return bufferedImage;
	}

	public EmbeddedImageReader(@Nonnull final ImageInput iis,@Nonnull final ExifMetadata metadata2) {
		logger.debug(EncoderStream.K(""),iis, metadata2);

		{
			metadata = metadata2;
		final boolean 	isEmpty = ! TextCodec.decode("").equals(metadata.getFormatName());
			if( metadata.hasImageWidth()&&
					isEmpty
					)
			{
				width = metadata.getImageWidth();
			height = metadata.getImageLength();
						} else {
				 offset = metadata.getStripOffsets();
				length = metadata.getStripByteCounts();
				parseHeader(iis);
			}
			{
			// This block runs after the branch above, so it overrides the offset and length set
			// there; the JPEG interchange values are applied last and win over strip values.
			if(metadata.hasStripOffsets()){
				offset =  metadata.getStripOffsets();
				length = metadata.getStripByteCounts();
			}
				if(metadata.hasJpegInterchangeFormat()) {
			offset = metadata .getJpegInterchangeFormat();
	length= metadata.getJpegInterchangeFormatLength();
				}
			}

		}
	}

	public EmbeddedImageReader(@Nonnull final ImageInput iis, @Nonnull final byte[] bytes) {
		logger.debug(	TextCodec.decode(""),iis, bytes);
		this.metadata = null;
		// Stored before parseHeader so the probe reads these bytes instead of the stream.
		this.data = bytes;
		parseHeader(iis);

	}

	@Nonnegative
	public int getWidth() {

		return width;
	}
	@Nonnull
	public InputStream openStream(@Nonnull final byte[] bytes) {


		return new ByteArrayInputStream(bytes);
	}

	public EmbeddedImageReader(@Nonnull final ImageInput iis,
			final int offset1,
			@Nonnegative final int length1) {
		logger.debug(EncoderStream.K(""), iis, offset1, length1);
		metadata=null;
		offset = offset1;
		length = length1;
		parseHeader(iis);
	}

	@Nonnull




	public BufferedImage readRawImage(
			@Nonnull final ImageInputStream iis,
			@Nonnull final int width
			, @Nonnull final int height,
			final int offset,
			@Nonnegative final int length
			) throws IOException {
		logger.entry(	TextCodec.decode(""),iis,
				width,
				height,
				offset, length);
		 WritableRaster raster;
		// interleaved 8-bit RGB, three bytes per pixel
		final int numBands = 3;
		// Bad dimensions are reported as IOException like the other read failures.
		if (width <= 0 || height <= 0) {
			throw new IOException("Invalid raster dimensions: " + width + "x" + height);
		}
		// The long cast stops the product wrapping: 3 * 40000 * 40000 = 4800000000 exceeds
		// Integer.MAX_VALUE and is rejected by checkRange instead of going negative.
		checkRange(iis, offset, (long) numBands * width * height);

// Passed as the scanline stride: each row holds three bytes per pixel, so width 100 gives 300
// bytes per row.
final int pixelStride = numBands * width;
// Bytes 0, 1 and 2 of each pixel map to the three sRGB components in order.
final int[] bandOffsets={0,1,2};

raster= 	Raster.createInterleavedRaster(
					DataBuffer.TYPE_BYTE
			, width, height, pixelStride, numBands,bandOffsets
		,null
			 );
		iis.seek(offset);
		final DataBufferByte dbb=(DataBufferByte)raster.getDataBuffer();
		// Reading into the raster's own backing array fills the image without a copy; the int
		// product cannot overflow because checkRange already capped it.
		iis.readFully(dbb.getData(), 0, pixelStride * height);

	@Nonnull
	 final ColorSpace colorSpace = ColorSpace.getInstance(
			ColorSpace.CS_sRGB);
		// No alpha and opaque transparency, matching the three-band raster.
		final	ColorModel 	 colorModel = new
				ComponentColorModel(colorSpace , false
						, false,Transparency.OPAQUE, DataBuffer.TYPE_BYTE);

		final Properties properties= new Properties();
		final BufferedImage bufferedImage1 = (new BufferedImage(
				colorModel
			, raster, false, properties) );
		return bufferedImage1;
	}

	@Nonnegative
	public int getHeight() {
return height;
					}

	/**
	 * Rejects negative values and sizes beyond int range. ImageInputStream.length returns -1 when
	 * the length is unknown, so the end check runs only for known lengths; for example, length 100
	 * with start 90 and size 20 reaches 110 and throws.
	 */
	private static void checkRange(@Nonnull final ImageInputStream iis, final long start, final long size) throws IOException {
		if (start < 0 || size < 0 || size > Integer.MAX_VALUE) {
			throw new IOException("Invalid data range: offset " + start + ", length " + size);
		}
		final long streamLength = iis.length();
		if (streamLength >= 0 && start + size > streamLength) {
			throw new IOException("Data range exceeds stream length: offset " + start + ", length " + size);
		}
	}

	/**
	 * IOExceptions are logged, not thrown, so a failed probe leaves width and height unchanged.
	 */
	private void parseHeader(@Nonnull final ImageInput iis) {
		logger.debug(	EncoderStream.K(""),iis);
		{
			{
				ImageInputStream iis1 = null;
		ImageReader reader = null;
		try {
			final
			long p = iis.getStreamPosition();
		final byte[] bytes1 = readBytes((ImageInputStream)iis);
		{
	// Big-endian 16-bit value of the first two bytes, e.g. FF D8 gives 0xffd8; with fewer than two
	// bytes it is -1, which matches neither value.
	final int nu = bytes1.length < 2 ? -1 : (bytes1[0] & 0xff) << 8 |
						(bytes1[1] & 0xff) ;

		{

			// 0xffd8 is the JPEG start-of-image marker
			if (nu == (int)0xffd8|| nu==(int)(728)) {

				reader = ImageIO.getImageReadersByFormatName("").next();
				iis1 = ImageIO.createImageInputStream(openStream(bytes1    ));
				reader.setInput(iis1);
			width = reader.getWidth(0);
			height = reader.getHeight(0);
						// The position is restored inside the matched branch.
						iis.seek(p);
			logger.debug(	EncoderStream.K(""),width,height);
			}
		else logger.warn(TextCodec.decode(""), nu);
		}
		}
	} catch (final IOException __) {

			logger.error(className,
					EncoderStream.K(""),
					  __);
		} finally {
		// The finally block closes the temporary stream and disposes the reader whether or not the
		// probe succeeded.
		if (iis1 != null) {
			try {
				iis1.close();
			} catch (final IOException __) {
				logger.warn(
						TextCodec.decode("")+__);
			}
		}
		if (reader != null) {
			reader.dispose();
		}
	}}






		}		}
}
