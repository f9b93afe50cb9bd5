/*
 * Record of a tile-component's kind, bounds, subsampling, width and depth, with per-component
 * arrays sized by kind. It also has a string helper that XORs each character with one of two
 * alternating keys.
 */
package unnamed;

public class TileComponentInfo {

    public int kind;

    public int startX;

    public int startY;

    public int endX;

    public int endY;

    public int subsampleX;

    public int subsampleY;

    public int width;

    public int depth;

    public int[] bufferSizes;

    public PointMarker[][][] components;

    public String toString() {
        // Joins the bounds, subsampling, width and depth between decoded label strings.
        return HeaderKeys.decode("") + startX + com.drew.imaging.riff.Con.K("") + startY + HeaderKeys.decode("") + endX + com.drew.imaging.riff.Con.K("") + endY + HeaderKeys.decode("") + subsampleX + com.drew.imaging.riff.Con.K("") + subsampleY + HeaderKeys.decode("") + width + com.drew.imaging.riff.Con.K("") + depth;
    }

    public TileComponentInfo(int type, int startX, int startY, int endX, int endY, int subsampleX, int subsampleY, int width, int depth) {
        this.kind = type;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.subsampleX = subsampleX;
        this.subsampleY = subsampleY;
        this.width = width;
        this.depth = depth;
        // Kind 0 gets one slot in components and bufferSizes, any other kind four; the inner
        // arrays start null.
        if (type == 0) {
            components = new PointMarker[1][][];
            bufferSizes = new int[1];
        } else {
            components = new PointMarker[4][][];
            bufferSizes = new int[4];
        }
    }

    /**
     * Walks from the last character backwards, XORing it with firstKey, the one before with
     * secondKey, and so on, so the key a character gets depends on whether its distance from the
     * end is even or odd.
     */
    public static String xorDecode(Object encoded) {
        int unusedKey = (3 ^ 5) << 4 ^ (2 ^ 5);
        String str = (String) encoded;
        encoded = str;
        int length = str.length();
        char[] chars = new char[length];
        int secondKey = 2 << 3 ^ 4;
        int firstKey = 1 << 3 ^ 3;
        int pos = chars.length - 1;
        int idx;
        while (pos >= 0) {
            idx = pos;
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
}
