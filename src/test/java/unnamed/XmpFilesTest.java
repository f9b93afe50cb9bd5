/*
 * Checks XmpFiles.loadParams on a JPEG that carries an XMP packet and on a sidecar written with
 * saveParams. Whichever file was modified later is read, and a missing image gives null.
 * jpegWithXmp builds the JPEG by splicing an APP1 segment into ImageIO's own output.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmpFilesTest {

	/**
	 * A minimal XMP packet that sets xmp:Label to keyframe, the value the image-read checks look
	 * for.
	 */
	private static final String PACKET = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\">"
			+ "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
			+ "<rdf:Description rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\" xmp:Label=\"keyframe\"/>"
			+ "</rdf:RDF></x:xmpmeta>";

	/** A small JPEG with the packet in an APP1 segment right after the start marker. */
	private static byte[] jpegWithXmp() throws Exception {
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		// A blank 8×8 image is enough, since only the JPEG container matters here.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", plain);
		byte[] image = plain.toByteArray();
		// The APP1 payload is the XMP namespace URI, a NUL byte, then the packet.
		byte[] payload = (XMPConst.NS_XMP + '\0' + PACKET).getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Copies the two-byte start marker first, so the new segment follows it directly.
		out.write(image, 0, 2);
		out.write(0xFF);
		out.write(0xE1);
		// The segment length is big-endian and counts its own two bytes plus the payload, not the
		// marker. write keeps only the low 8 bits of each int.
		out.write((payload.length + 2) >> 8);
		out.write(payload.length + 2);
		out.write(payload);
		// The rest of the original JPEG follows unchanged.
		out.write(image, 2, image.length - 2);
		return out.toByteArray();
	}

	@Test
	void readsTheXmpOfAnImageFile(@TempDir Path dir) throws Exception {
		File photo = Files.write(dir.resolve("frame.jpg"), jpegWithXmp()).toFile();
		XMPMeta meta = XmpFiles.loadParams(photo);
		assertEquals("keyframe", meta.getPropertyString(XMPConst.NS_XMP, "Label"));
	}

	@Test
	void aNewerSidecarIsReadInsteadOfTheImage(@TempDir Path dir) throws Exception {
		File photo = Files.write(dir.resolve("frame.jpg"), jpegWithXmp()).toFile();
		// The sidecar is a file named frame in the same directory as frame.jpg.
		File sidecar = dir.resolve("frame").toFile();
		XMPMeta edited = XmpFiles.createParams();
		edited.setProperty(XMPConst.NS_XMP, "Label", "edited");
		assertTrue(XmpFiles.saveParams(sidecar, edited));
		// Saving null metadata fails and returns false.
		assertFalse(XmpFiles.saveParams(sidecar, null));

		// Makes the image 10 seconds older than the sidecar, so the sidecar's edited label is
		// read.
		photo.setLastModified(sidecar.lastModified() - 10000);
		assertEquals("edited", XmpFiles.loadParams(photo).getPropertyString(XMPConst.NS_XMP, "Label"));
		// an image newer than its sidecar is read itself
		photo.setLastModified(sidecar.lastModified() + 10000);
		assertEquals("keyframe", XmpFiles.loadParams(photo).getPropertyString(XMPConst.NS_XMP, "Label"));
		// A file that does not exist, with no sidecar, gives null.
		assertNull(XmpFiles.loadParams(dir.resolve("none.jpg").toFile()));
	}
}
