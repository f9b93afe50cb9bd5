/*
 * Fixed-size record of type 512 that holds an owner id, a sequence, a version, flags and a
 * checksum. The TokenReader constructor and write() use the same field order: owner and sequence
 * as ints, then the three shorts. byteLength() must match that layout.
 */
package unnamed;

public final class Descriptor2 extends Record3 {
    private int ownerId;
    public static final short TYPE_ID = 512;
    private short flags;
    private short checksum;

    /**
     * 4 + 4 for the two ints plus 2 + 2 + 2 for the three shorts.
     */
    @Override
    public int byteLength() {
        return 14;
    }

    public short getFlags() {
        return flags;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public short getVersion() {
        return version;
    }

    /**
     * Copies all five fields, checksum included, so the copy prints the same as the original.
     */
    @Override
    public Object clone() {
        final Descriptor2 copy = new Descriptor2();
        copy.ownerId = ownerId;
        copy.sequence = sequence;
        copy.version = version;
        copy.flags = flags;
        copy.checksum = checksum;
        return copy;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append( Offspring.create(""));
        sb.append(TabMarker.create(""))
                .append( Integer.toHexString(getOwnerId())).append("\n");
        sb.append( Offspring.create( "" ))
                .append(Integer.toHexString(getSequence())).append("\n");
        // toHexString widens the short to an int, so a negative value prints as eight digits:
        // (short) 0x8000 gives ffff8000.
        sb.append(TabMarker.create("")).append( Integer.toHexString(getVersion())).append("\n");
        sb.append(Offspring.create(
                "")
        )
                .append(Integer.toHexString(getFlags())).append("\n");
        sb.append( TabMarker.create( ""))
                .append(Integer.toHexString(this.checksum)).append("\n");
        sb.append(Offspring.create(""));
        return sb.toString();
    }

    private int sequence;
    @Override
    public short getTypeId() {
        return TYPE_ID;
    }

    /**
     * The fifth short is always written as 0, whatever checksum was read; that slot keeps the
     * output at 14 bytes.
     */
    @Override
    public void write(DataWriter out) {
        out.writeInt(getOwnerId());
        out.writeInt( getSequence());
        out.writeShort( getVersion());
        out.writeShort(getFlags());

        out.writeShort(
                (short)0
        );
    }

    private short version;

    /**
     * Default ctor
     */
    public Descriptor2() {
    }

    /**
     * ctor
     *
     * @param in reader to read the fields from
     */
    public Descriptor2(TokenReader in) {
        // Read order must match write(): owner, sequence, version, flags, checksum.
        this.ownerId  = in.readInt();
        this.sequence = in.readInt();
        this.version  = in.readShort();
        this.flags  = in.readShort();
        this.checksum  = in.readShort();
    }
}
