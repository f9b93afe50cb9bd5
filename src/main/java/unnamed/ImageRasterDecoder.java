/*
 * Decodes an image row by row: each row is read with the previous row as reference, unpacked into
 * samples, and each pixel's colour is written into the image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class ImageRasterDecoder extends ImageDecoderBase {
	public ImageRasterDecoder(
			int pWidth,
			int pHeight,
			InputStream pIn,
			BufferedImage pImage,
			int pSamplesPerPixel,
			int pBitsPerSample,
			int pCompression,
			ColorTable pColors,
			ColorMapper pColorMapper,
			ByteSource2 pDinSource) {
				super(
						pWidth,
						pHeight,
						pIn,
						pImage,
						pSamplesPerPixel,
						pBitsPerSample,
						pCompression,
						pColors,
						pColorMapper,
						pDinSource);
			}

	public void decodeImage() throws CodecException, IOException {
		// A row holds samplesPerPixel * width samples.
		int lBytesPerRow = getRowBytes(samplesPerPixel * width);
		byte[] lReferenceRow = null;

		for (int lRow = 0; lRow < height; lRow++) {
			byte[] lRowData =
				readRow(
					input, lBytesPerRow, lReferenceRow, rowFilter);

			final PackedSampleReader lSampleReader =
				new PackedSampleReader(lRowData, samplesPerPixel, bitsPerSample);

			int lColor;
			for (int lCol = 0; lCol < width; lCol++) {
				lColor = getColor(lSampleReader, lCol);

				image.setRGB(lCol, lRow, lColor);
			}

			// Kept as the reference for the next row; the first row is read with null.
			lReferenceRow = lRowData;
		}
	}

}
