package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class ColorSpaceInspectorTest {

    @Test
    void printsTheIccTagsOfAColorSpace() throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // describeColorSpace prints to System.out, so the output is captured here and the old
        // stream restored in finally, even if the call throws.
        System.setOut(new PrintStream(buf, true));
        try {
            new ColorSpaceInspector().describeColorSpace(">", ColorSpace.getInstance(ColorSpace.CS_sRGB));
        } finally {
            System.setOut(old);
        }
        String out = buf.toString();
        assertTrue(out.contains(">color space: RGB "), out);
        assertTrue(out.contains(">  rXYZ offset "), out);
    }

    @Test
    void readerChecksSignatureAndTagTable() throws Exception {
        byte[] data = ICC_Profile.getInstance(ColorSpace.CS_GRAY).getData();
        IccProfile p = new IccProfileReader().readProfile(data);
        // size must equal the whole byte length of the profile.
        assertEquals(data.length, p.size);
        assertEquals("GRAY", IccProfile.signature(p.colorSpace));

        byte[] bad = data.clone();
        // Bytes 36 to 39 hold the ICC profile file signature; one wrong letter must be refused.
        bad[36] = 'x';
        assertThrows(CodecException.class, () -> new IccProfileReader().readProfile(bad));
        byte[] lying = data.clone();
        // Byte 128 is the high byte of the tag count; a count this large overruns the data and
        // must be refused rather than read.
        lying[128] = 0x7F;
        assertThrows(CodecException.class, () -> new IccProfileReader().readProfile(lying));
        // Forty bytes cannot hold the 128-byte header.
        assertThrows(IOException.class, () -> new IccProfileReader().readProfile(new byte[40]));
    }
}
