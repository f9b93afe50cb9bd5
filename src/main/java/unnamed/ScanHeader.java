/*
 * Collects frame header values in public fields and renders them as multi-line text in toString.
 * The text gives width and height, a label for each set bit of hFlags and vFlags, the precision,
 * the sampling sizes, the first selector and the table id pairs, and each group ends with a
 * newline.
 */
package unnamed;

/**
 * ScanHeader
 * Holds header values of a JPEG stream and formats them as text
 * 
 */
public class ScanHeader {
    /** source Frame reference */
    private final Frame source;
    /** flag bits and sampling shifts */
    public int hFlags, hSamplingShift, vFlags, vSamplingShift;
    public int precision, height, width;
    /** selectors array */
    public int[] selectors;
    /** table array */
    public int[] tableIds;
    
    public ScanHeader(Frame source) {
        // selectors starts with one element so toString can read index 0 before any value is set;
        // tableIds stays null until assigned, and toString then omits the table part.
        this.source = source;
        this.selectors = new int[1];
    }

    @Override
    public String toString() {
        String text = ColorMapper.decodeString("");
        
        text += width + com.drew.lang.Nul.K("");
        text += ColorMapper.decodeString("") + height + "\n";
        text += com.drew.lang.Nul.K("");
        // Zero gives one label; otherwise bits 1, 2 and 4 each add their own label, so several
        // labels may appear and higher bits add nothing.
        if (hFlags == 0) {
            text += ColorMapper.decodeString("");
        } else {
            if ((hFlags & 1) != 0) {
                text += com.drew.lang.Nul.K("");
            }
            if ((hFlags & 2) != 0) {
                text += ColorMapper.decodeString("");
            }
            if ((hFlags & 4) != 0) {
                text += com.drew.lang.Nul.K("");
            }
        }
        text += "\n";
        text += ColorMapper.decodeString("");
        if (vFlags == 0) {
            text += com.drew.lang.Nul.K("");
        } else {
            if ((vFlags & 1) != 0) {
                text += ColorMapper.decodeString("");
            }
            if ((vFlags & 2) != 0) {
                text += com.drew.lang.Nul.K("");
            }
            if ((vFlags & 4) != 0) {
                text += ColorMapper.decodeString("");
            }
            if ((vFlags & 8) != 0) {
                text += com.drew.lang.Nul.K("");
            }
            if ((vFlags & 0x10) != 0) {
                text += ColorMapper.decodeString("");
            }
            if ((vFlags & 0x20) != 0) {
                text += com.drew.lang.Nul.K("");
            }
        }
        text += "\n";
        text += ColorMapper.decodeString("")+precision+"\n";
        text += com.drew.lang.Nul.K("");
        // Sizes are printed as powers of two with the shift raised by 2: a shift of 0 shows 4, a
        // shift of 3 shows 32.
        text += (1 << (hSamplingShift+2)) + ColorMapper.decodeString("");
        text += (1 << (vSamplingShift+2)) + "\n";

        // Only the first selector is shown, and values other than 0 and 1 add nothing.
        switch (selectors[0]) {
        case 0: text += com.drew.lang.Nul.K(""); break;
        case 1: text += ColorMapper.decodeString(""); break;
        }

        if (tableIds != null) {
            text += com.drew.lang.Nul.K("");
            for (int i = 0; i < tableIds.length; i++) {
                // Each id packs two 4-bit fields, each shown as a power of two with the low nibble
                // first: 0x21 shows 2, then 4.
                text += (1 << (tableIds[i] & 15)) + ColorMapper.decodeString("")+
                        (1 << ((tableIds[i] & 0xf0) >> 4)) + com.drew.lang.Nul.K("");
            }
        }

        text += "\n";
        return text;
    }
    
}
