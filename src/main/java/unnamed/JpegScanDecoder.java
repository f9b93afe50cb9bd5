/*
 * Decodes one uncompressed scan by reading fixed-width samples from a bit stream into a
 * component-by-line-by-sample array. The array is then handed to the localizer to write into the
 * image. Scan dimensions come from the scan header and the component count from the localizer. The
 * scan must fit inside the image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class JpegScanDecoder extends ScanDecoderBase {

	public JpegScanDecoder(Localizer localizer) {
		super(localizer);
	}

	public void decodeScan(InputStream input, BufferedImage image, ScanInfo metadata, FrameState frm) throws CodecException, IOException {
		ScanHeader scn = metadata.header;

		//number of pixels per line
		int x = scn.samplesPerLine;

		//number of lines
		int y = scn.lineCount;

		frm.setEnabled(false);

		//number of components
		int samplesPerPixel = localizer.getComponentCount();

		//number bits per pixel
		int bitsPerSample = scn.bitsPerSample;

		// Negative sizes, or a scan wider or taller than the image, are rejected before any data
		// is read.
		if ( x < 0 || y < 0 || x > image.getWidth() || y > image.getHeight() ) {
			throw new IOException("Scan size " + x + "x" + y + " does not fit image size "
					+ image.getWidth() + "x" + image.getHeight());
		}

		ScanInputStream io = new ScanInputStream(input, 77);

		BitReader bi = new BitReader(io, 8);
		// Each component gets its own plane; for example, 3 components at 4x2 samples allocate 24
		// ints.
		int buffer[][][] = new int[samplesPerPixel][y][x];
		int i,
		    j,
		    k,
		    value;

		// Samples are read plane by plane, so all values of component 0 come before any value of
		// component 1.
		for ( i = 0; i < samplesPerPixel; i++ ) {
			for ( j = 0; j < y; j++ ) {
				for ( k = 0; k < x; k++ ) {
					value = (int) bi.read(bitsPerSample);
					buffer[i][j][k] = value;
				}
			}
		}

		localizer.writePixels(buffer, image, metadata);
	}

}
