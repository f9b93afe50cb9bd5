package unnamed;

/**
 * The header fields and the tag table of an ICC profile, as read by
 * {@link IccProfileReader}.
 */
public class IccProfile {

    public final int size;
    public final int cmmType;
    public final int version;
    public final int deviceClass;
    public final int colorSpace;
    public final int connectionSpace;
    public final int renderingIntent;
    /** Signature, offset and size of each tag, one after the other. */
    public final int[] tags;

    public IccProfile(int size, int cmmType, int version, int deviceClass, int colorSpace,
            int connectionSpace, int renderingIntent, int[] tags) {
        this.size = size;
        this.cmmType = cmmType;
        this.version = version;
        this.deviceClass = deviceClass;
        this.colorSpace = colorSpace;
        this.connectionSpace = connectionSpace;
        this.renderingIntent = renderingIntent;
        this.tags = tags;
    }

    /** Prints the header fields and the tags, each line starting with the prefix. */
    public void print(String prefix) {
        System.out.println(prefix + "size: " + size);
        System.out.println(prefix + "cmm: " + signature(cmmType));
        // Top byte is the major version, then one nibble each: 0x02100000 prints 2.1.0.
        System.out.println(prefix + "version: " + (version >>> 24) + "." + (version >>> 20 & 0xF) + "." + (version >>> 16 & 0xF));
        System.out.println(prefix + "class: " + signature(deviceClass));
        System.out.println(prefix + "color space: " + signature(colorSpace));
        System.out.println(prefix + "connection space: " + signature(connectionSpace));
        System.out.println(prefix + "rendering intent: " + renderingIntent);
        // Each tag takes three ints, so the count is the length divided by 3.
        System.out.println(prefix + "tags: " + tags.length / 3);
        // Steps by 3; tags must hold a multiple of 3 ints or the last entry reads past the end.
        for (int i = 0; i < tags.length; i += 3) {
            System.out.println(prefix + "  " + signature(tags[i]) + " offset " + tags[i + 1] + " size " + tags[i + 2]);
        }
    }

    /** The four characters of a signature. */
    static String signature(int sig) {
        char[] c = new char[4];
        for (int i = 0; i < 4; i++) {
            // Most significant byte first: 0x61637370 gives a, c, s, p.
            c[i] = (char) (sig >>> (24 - 8 * i) & 0xFF);
        }
        return new String(c);
    }
}
