/*
 * Lookup table of unsigned 16-bit values with a label; it can be built from a gamma formula,
 * resampled to another length by linear interpolation, and its last entry read as the maximum.
 */
package unnamed;

public class ToneCurve {

    private short[] table;

    private String label;

    public ToneCurve resample(int targetLength) {
        // A null table, or one already at the target length, returns this instance unchanged.
        if (this.table == null || this.table.length == targetLength) {
            return this;
        } else {
            short[] newTable = new short[targetLength];
            // Maps each new index onto the old range: resampling 3 entries to 5 gives scale 0.5,
            // so index 3 falls at 1.5 and takes the rounded midpoint of entries 1 and 2.
            double scale = (double) (this.table.length - 1) / (double) (newTable.length - 1);
            for (int i = 0; i < newTable.length; i++) {
                double pos = scale * (double) i;
                int lower = (int) Math.floor(pos);
                int upper = lower + 1;
                double frac = pos - (double) lower;
                int lowValue = this.table[lower] & '\uffff';
                // The final index lands exactly on the last entry, whose upper neighbour is past
                // the end, so the low value is used for both.
                int highValue = upper < this.table.length ? this.table[upper] & '\uffff' : lowValue;
                newTable[i] = (short) (lowValue + (int) Math.round((double) (highValue - lowValue) * frac));
            }
            return new ToneCurve(newTable, this.label + Segment.decode(""));
        }
    }

    public short[] getTable() {
        return this.table;
    }

    public String toString() {
        return this.table == null ? ImplPrefixes.decode("") + this.label + Segment.decode("") : ImplPrefixes.decode("") + this.label + Segment.decode("") + this.table.length + ImplPrefixes.decode("") + this.getMaxValue() + Segment.decode("");
    }

    /**
     * Needs a non-null, non-empty table; the entry is read unsigned.
     */
    public int getMaxValue() {
        return this.table[this.table.length - 1] & 65535;
    }

    public ToneCurve(short[] table, String label) {
        this.table = table;
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * The same alternating two-key XOR walk from the last character, with its own pair of keys.
     */
    public static String decodeString(Object encoded) {
        int unusedKey = (3 ^ 5) << 3 ^ 4;
        String str = (String) encoded;
        encoded = str;
        int length = str.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ (2 << 2 ^ 1);
        int firstKey = 5 << 4 ^ 5;
        int pos = chars.length - 1;
        while (pos >= 0) {
            int idx = pos;
            pos--;
            chars[idx] = (char) (((String) encoded).charAt(idx) ^ firstKey);
            if (pos < 0) {
                break;
            }
            idx = pos;
            pos--;
            chars[idx] = (char) (((String) encoded).charAt(idx) ^ secondKey);
        }
        return new String(chars);
    }

    public static ToneCurve gammaCurve(double gamma, int size) {
        short[] values = new short[size];
        int maxInt = 65535;
        double maxValue = (double) maxInt;
        for (int i = 0; i < values.length; i++) {
            // Inputs are divided by 65535, not by size, so i = 65535 gives 1.099 - 0.099 = 1.0 and
            // thus 65535; values up to 0.018 take the linear 4.5 times segment.
            double normalized = (double) i / maxValue;
            double curved = normalized <= 0.018 ? normalized * 4.5 : 1.099 * Math.pow(normalized, gamma) - 0.099;
            double scaled = curved * maxValue;
            if (scaled > maxValue) {
                scaled = maxValue;
            }
            // Values above 32767 become negative shorts, and resample and getMaxValue read them
            // back unsigned through the 0xffff mask.
            values[i] = (short) (int) scaled;
        }
        return new ToneCurve(values, ImplPrefixes.decode("") + gamma);
    }
}
