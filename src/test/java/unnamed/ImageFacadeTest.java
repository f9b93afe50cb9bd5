/*
 * Parses an XMP packet holding a two-item dc:subject bag through ImageFacade. The packet is
 * written to a stream and parsed back, and also serialized to text without the packet wrapper; the
 * bag's items must survive each route. Also checks that toBytes rejects an XMPMeta of a different
 * class with UnsupportedOperationException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.options.SerializeOptions;
import org.junit.jupiter.api.Test;

class ImageFacadeTest {

	/**
	 * A bare packet: an rdf:Bag under dc:subject holding sky and then sea, with no xpacket wrapper
	 * around it.
	 */
	private static final String PACKET = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\">"
			+ "<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
			+ "<rdf:Description rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
			+ "<dc:subject><rdf:Bag><rdf:li>sky</rdf:li><rdf:li>sea</rdf:li></rdf:Bag></dc:subject>"
			+ "</rdf:Description></rdf:RDF></x:xmpmeta>";

	@Test
	void parsedMetadataSerializesAndParsesBackAlike() throws Exception {
		XMPMeta meta = ImageFacade.readBytes(PACKET.getBytes(StandardCharsets.UTF_8));
		// XMP array items count from 1, so index 2 is sea.
		assertEquals("sea", meta.getArrayItem(XMPConst.NS_DC, "subject", 2).getValue());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageFacade.writeStream(meta, out);
		XMPMeta back = ImageFacade.readStream(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(2, back.countArrayItems(XMPConst.NS_DC, "subject"));
		assertEquals("sky", back.getArrayItem(XMPConst.NS_DC, "subject", 1).getValue());

		// Omitting the packet wrapper drops the xpacket instructions, and the text still parses
		// back.
		String compact = ImageFacade.toText(meta, new SerializeOptions().setOmitPacketWrapper(true));
		assertEquals("sea", ImageFacade.readBytes(compact.getBytes(StandardCharsets.UTF_8))
				.getArrayItem(XMPConst.NS_DC, "subject", 2).getValue());
	}

	@Test
	void onlyItsOwnMetadataKindIsWritten() {
		// A dynamic proxy whose methods all return null. It implements XMPMeta but is a different
		// class from what readBytes returns.
		XMPMeta foreign = (XMPMeta) Proxy.newProxyInstance(XMPMeta.class.getClassLoader(),
				new Class<?>[] { XMPMeta.class }, (proxy, method, args) -> null);
		assertThrows(UnsupportedOperationException.class, () -> ImageFacade.toBytes(foreign, null));
	}
}
