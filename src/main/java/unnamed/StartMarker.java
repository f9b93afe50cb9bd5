package unnamed;

/**
 * The record that starts a stream or one of its parts: the version of the format, the kind of
 * part that follows (its code), the build and year of the writer, and two words of flags.
 */
public final class StartMarker extends Record3 {

    public static final short TAG = 0x0809;

    private final int version;
    private final int code;
    private final int build;
    private final int year;
    private final int history;
    private final int requiredVersion;

    public StartMarker(TokenReader in) {
        version = in.readShort();
        code = in.readShort();
        // older writers stop after the version, code, build and year
        build = in.remaining() >= 2 ? in.readShort() : 0;
        year = in.remaining() >= 2 ? in.readShort() : 0;
        history = in.remaining() >= 4 ? in.readInt() : 0;
        requiredVersion = in.remaining() >= 4 ? in.readInt() : 0;
    }

    // the type under getSid, which the type lookup takes before getCode
    @Override
    public short getSid() {
        return TAG;
    }

    /** The kind of part that follows */
    public int getCode() {
        return code;
    }

    @Override
    public int getDataSize() {
        // Always 16: four shorts and two ints. A short record read is written back at full length,
        // zeros for the missing fields.
        return 16;
    }

    @Override
    public void write(DataWriter out) {
        out.writeShort(version);
        out.writeShort(code);
        out.writeShort(build);
        out.writeShort(year);
        out.writeInt(history);
        out.writeInt(requiredVersion);
    }
}
