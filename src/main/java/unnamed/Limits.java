/*
 * Holder of six public int constants, each named after its own value; the private constructor
 * prevents instances.
 */
package unnamed;

public final class Limits {

    private Limits() {
    }

    public static final int CODE_78 = 78;
    public static final int CODE_255 = 255;
    public static final int CODE_100 = 100;
    public static final int CODE_1 = 1;
    public static final int CODE_148 = 148;
    public static final int CODE_4 = 4;
}
