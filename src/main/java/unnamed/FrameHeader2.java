/*
 * Holds the decoded fields of a frame header and renders them as multi-line text, while copy
 * returns a clone of the whole header. toString walks the fields in a fixed order: low bit flags,
 * high bit flags, count, mode, depth, two power-of-two dimensions, the first entry of kinds, the
 * enabled state and optional packed nibble pairs. Each section ends with its own newline.
 */
package unnamed;

import com.twelvemonkeys.io.NullInputStream;

public class FrameHeader2 implements Cloneable
{
    private final Frame context;
    public FrameHeader2(Frame kc) {
        context = kc;
        // kinds starts with one element because toString reads kinds[0] without a length check.
        kinds = new int[1];
    }
    public int[] packedPairs;
    public int revision;
    public int highFlags; // bit flags
    public int count;
    public int xShiftExp, yShiftExp;
    public int mode;
    public int[] kinds;
    public int enabled;
    public int depth;
    public int lowFlags; // bit flags

    public String toString()
    {
        String s = Captions.text("") + revision + NullInputStream.K("");
        s += Captions.text("");
        if (lowFlags == 0)
            s += NullInputStream.K("");
        else
        {
            if ((lowFlags & 1) != 0)
                s += Captions.text("");
            if ((lowFlags & 2) != 0)
                s += NullInputStream.K("");
            if ((lowFlags & 4) != 0)
                s += Captions.text("");
            // Bits 3 and 4 are shown together as two digits, and only when at least one of them is
            // set.
            final int one = (lowFlags & 8) != 0 ? 1 : 0;
            final int two = (lowFlags & 16) != 0 ? 1 : 0;
            if (one != 0 || two != 0) {
                s += NullInputStream.K("");
                s += Captions.text("") + one + "" + two;
            }

        }
        s += "\n";
        s += NullInputStream.K("");
        if (highFlags == 0)
            s += Captions.text("");
        else
        {
            if ((highFlags & 1) != 0)
                s += NullInputStream.K("");
            if ((highFlags & 2) != 0)
                s += Captions.text("");
            if ((highFlags & 4) != 0)
                s += NullInputStream.K("");
            if ((highFlags & 8) != 0)
                s += Captions.text("");
            if ((highFlags & 16) != 0)
                s += NullInputStream.K("");
            if ((highFlags & 32) != 0)
                s += Captions.text("");
        }
        s += "\n";
        s += NullInputStream.K("") + count + "\n";
        // Mode values outside 0..4 add no text for this line.
        switch (mode)
        {
            case 0: s += Captions.text(""); break;
            case 1: s += NullInputStream.K(""); break;
            case 2: s += Captions.text(""); break;
            case 3: s += NullInputStream.K(""); break;
            case 4: s += Captions.text(""); break;
        }
        s += NullInputStream.K("") + depth + "\n";
        // Both dimensions are stored as exponents offset by two, so xShiftExp=3 prints 1<<5 = 32.
        s += Captions.text("") + (1 << (xShiftExp + 2))
            + NullInputStream.K("") + (1 << (yShiftExp + 2)) + "\n";
        switch (kinds[0])
        {
            case 0: s += Captions.text(""); break;
            case 1: s += NullInputStream.K(""); break;
        }
        s += Captions.text("") + (enabled == 1) + "\n";
        if (packedPairs != null)
        {
            s += NullInputStream.K("");
            for (int x = 0; x < packedPairs.length; x++)
            {
                // Each entry holds two 4-bit exponents printed low nibble first, then high nibble,
                // so 0x35 prints 32 and then 8.
                s += (1 << (packedPairs[x] & 15)) + Captions.text("")
                        + (1 << ((packedPairs[x] & 240) >> 4)) + NullInputStream.K("");
            }
        }
        return s + "\n";
    }

    public FrameHeader2 copy()
    {
        try {
            // Object.clone is shallow, so the copy shares the packedPairs and kinds arrays and the
            // context reference with the original.
            return (FrameHeader2) clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(NullInputStream.K(""));
        }
    }
}
