/*
 * Holds a fixed-size digest as a block with type code 12. It can be read from a ByteReader2,
 * written to a DataOutput and deep-copied on clone.
 */
package unnamed;

public final class DigestRecord extends AbstractBlock {
    public static final short TYPE_CODE = 12;
    private static final int DIGEST_LENGTH = 20;
    private byte[] digest;
    
    public short getBlockType() {
        return 12;
    }
    
    @Override
    public void serialize(final DataOutput out) {
        out.writeShort(12);
        out.writeShort(this.digest.length);
        out.write(this.digest);
    }
    
    @Override
    public Object clone() {
        // Copies the digest array so that the clone and the original never share bytes.
        final DigestRecord clone = new DigestRecord();
        final byte[] data = new byte[this.digest.length];
        System.arraycopy(this.digest, 0, data, 0, data.length);
        clone.digest = data;
        return clone;
    }
    
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(NameStrings.decode("")).append("\n");
        sb.append(BlockLabels.decode("")).append(this.getLength()).append("\n");
        sb.append(NameStrings.decode("")).append(Hex.byteArrayToString(this.digest)).append("\n");
        sb.append(BlockLabels.decode("")).append("\n");
        return sb.toString();
    }
    
    public DigestRecord(final ByteReader2 in, final int length) {
        // Rejects any length other than DIGEST_LENGTH before reading, so nothing is taken from the
        // reader when the length is bad.
        if (length != 20) {
            throw new RuntimeWrapException(NameStrings.decode("") + length + BlockLabels.decode(""));
        }
        final byte[] digest = new byte[length];
        in.readFully(digest);
        this.digest = digest;
    }
    
    /**
     * Starts with a zero-filled digest of DIGEST_LENGTH bytes.
     */
    public DigestRecord() {
        this.digest = new byte[20];
    }
    
    @Override
    public int getLength() {
        return this.digest.length;
    }
}
