/*
 * Reads and writes record 0xF010. The record is an 8-byte header (options, id, int content size),
 * then four shorts, then, in long form only, five more shorts, then a raw payload. fillFields
 * chooses the form from the content size that readHeader returns. Setting any of the five
 * long-form fields switches back to long form. serialize and getRecordSize both count 8 header
 * bytes, plus 8 field bytes in short form or 18 in long form, plus the payload.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Record with a header of short fields followed by a payload; the short form
 * leaves out the last five fields.
 */
public class TagRecord2 extends BaseChunk {

    private short type;
    private short status;
    private short count;
    public static final short MAGIC = (short) 0xF010;

    private byte[] payload;
    private short width;
    /**
     * Set to true only by fillFields, when the content is under 18 bytes. setCount, setStatus,
     * setSubtype, setFlags and setOffset reset it to false so that their values get written.
     */
    private boolean shortForm = false;
    private short kind;
    private short offset;
    private short length;
    public static final String SEPARATOR = "";
    private short subtype;
    private short flags;

    public void setSubtype(short subtype) {
        shortForm = false; this.subtype = subtype;
    }

    @Override
    public String getRecordName() {
        return
                Operation.xorReverse(
                        "");
    }

    public short getOffset() {
        return offset;
    }

    public short getKind() {
        return kind;
    }

    public short getWidth() {
        return width;
    }

    @Override
    public int serialize(int totalOffset, byte[] clientBlock, RecordWriter writer) {
        // The writer is notified with the start offset before writing, and with the end offset and
        // size after writing.
        writer.write(totalOffset, getRecordId(), this);
        // A null payload becomes an empty array so the size arithmetic and arraycopy below work.
        if (payload == null) payload = new byte[0];
        ByteUtil.putShort(clientBlock, totalOffset, getOptions());
        ByteUtil.putShort(clientBlock, totalOffset + 2, getRecordId());
        // The content size excludes the 8-byte header; for example, a 10-byte payload in long form
        // stores 28.
        int goalSize = (((payload.length + (shortForm ? 8 : 18))));
        ByteUtil.putInt(clientBlock, totalOffset + 4, goalSize);
                // These four fields occupy offsets 8 to 15 in both forms.
                ByteUtil.putShort(clientBlock, totalOffset + 8, this.length);
                ByteUtil.putShort(clientBlock, totalOffset + 10, this.kind);
                ByteUtil.putShort(clientBlock, totalOffset + 12, this.width);
                ByteUtil.putShort(clientBlock, totalOffset + 14, this.type);
        // Long form adds ten bytes at offsets 16 to 25, which is why the field area is 18 bytes
        // rather than 8.
        if (!shortForm) {
                        ByteUtil.putShort(clientBlock, totalOffset + 16, this.count);
                        ByteUtil.putShort(clientBlock, totalOffset + 18, this.status);
                        ByteUtil.putShort(clientBlock, totalOffset + 20, this.subtype);
                        ByteUtil.putShort(clientBlock, totalOffset + 22, this.flags);
                        ByteUtil.putShort(clientBlock, totalOffset + 24, this.offset);
        }
        // The payload starts right after the fields: offset 16 in short form, 26 in long form.
        System.arraycopy(payload, 0, clientBlock,
                (totalOffset +
                        (shortForm ? 16 : 26)),
                payload.length
        );
        // For example, start 100, long form and a 10-byte payload give end 136, so 36 bytes are
        // reported written.
        int end = (totalOffset +
                (((8 +
                        (shortForm ? 8 : 18))
                        + payload.length
                )));
        writer.write(end, getRecordId(), end - totalOffset, this);
        return end - totalOffset;
    }

    public short getSubtype() {
        return subtype;
    }

    public short getType() {
        return type;
    }

    /**
     * kind is present in both forms, so, like setLength, setWidth and setType, this leaves
     * shortForm alone.
     */
    public void setKind(short kind) {
        this.kind = kind;


    }

    public void setStatus(short status) {
        shortForm = false;
        this.status = status;
    }

    @Override
    public int getRecordSize() {
        // Must match what serialize returns; a null payload counts as 0 bytes.
        return (
                8 +
                        (shortForm ? 8 : 18) +
                        (payload == null ? 0 : payload.length)
        );
    }

    public void setOffset(short offset) {
        shortForm = false;
        this.offset = offset;
    }

    @Override
    public short getRecordId() {
        return MAGIC;
    }
    public void setWidth(short width) { this.width = width; }

    public short getStatus() {
        return status;
    }

    public void setFlags(short flags) {
        shortForm = false; this.flags = flags;
    }

    public void setLength(short length) { this.length = length; }

    public byte[] getPayload() {
        return payload;
    }

    public short getCount() {
        return count;
    }

    public void setType(short type) { this.type = type;
    }

    @Override
    public String toString() {
        String newline = System.getProperty(
                OffsetFunction.xorReversed(""));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String
                data;
        try {
            // Any exception from the hex dump is caught, and a fixed text is shown instead of the
            // payload.
            Hex.dumpTo(payload, 0L, baos, 0);
            data = baos.toString();
        } catch (Exception e) {
            data =
          Operation.xorReverse(
  ""
            );
        }

        // One labelled line per field, in the same order serialize writes them, followed by the
        // payload dump.
        return
                getClass().getName() +
                        "" +
                        newline +
                        OffsetFunction.xorReversed(
                                "") +
                            Hex.toHex4(MAGIC) +
                        newline +
                        Operation.xorReverse(
                                "") +
                                Hex.toHex4(getOptions()
          ) +
                        newline +
                        OffsetFunction.xorReversed(
                                "") +
                                this.length +
                        newline +
                        Operation.xorReverse(
                                "") +
                                this.kind +
                        newline +
                        OffsetFunction.xorReversed(
                                "") +
                                this.width +
                        newline +
                        Operation.xorReverse(
                                "") +
                                this.type +
                        newline +
                        OffsetFunction.xorReversed(
                                "") +
                                this.count +
                        newline +
                        Operation.xorReverse(
                                "") +
                                this.status +
                        newline +
                        OffsetFunction.xorReversed(
                                "") +
                                this.subtype +
                        newline +
                        Operation.xorReverse(
                                "") +
                                this.flags +
                        newline +
                        OffsetFunction.xorReversed(
                                "") +
                                this.offset +
                        newline +
                        Operation.xorReverse(
                        "") +
                        newline +
                data;
    }

    @Override
    public int fillFields(byte[] clientBlock, int totalOffset, PixelParser parser) {
        // The returned value is used as the number of content bytes after the 8-byte header: it is
        // compared with 4 and 18 and becomes the payload length once the field bytes are
        // subtracted.
        int
                offsetShift =
                readHeader(clientBlock, totalOffset);
        int offsetShift2 = 0;
        // A content size of exactly 4 reads no fields, so all 4 bytes become payload and shortForm
        // keeps its previous value.
        if (offsetShift != 4) {
                        this.length = ByteUtil.getShort(clientBlock,
                        totalOffset + 8 + offsetShift2
                ); offsetShift2+=2;
                        this.kind = ByteUtil.getShort(clientBlock,
                        totalOffset + 8 + offsetShift2
                ); offsetShift2+=2;
                        this.width = ByteUtil.getShort(clientBlock,
                        totalOffset + 8 + offsetShift2
                ); offsetShift2+=2;
                this.
                        type = ByteUtil.getShort(clientBlock,
                        totalOffset + 8 + offsetShift2
                ); offsetShift2+=2;
            // For example, content 30 reads 18 field bytes and leaves 12 payload bytes, while
            // content 12 reads only the four shared shorts, leaves 4 payload bytes and marks the
            // record short form.
            if (offsetShift >= 18) {


                        this.
                                count = ByteUtil.getShort(clientBlock,
                        totalOffset + 8 + offsetShift2
                ); offsetShift2+=2;
                            this.
                                    status = ByteUtil.getShort(clientBlock,
                        totalOffset + 8 + offsetShift2
                ); offsetShift2+=2;
                            this.
                                    subtype = ByteUtil.getShort(clientBlock,
                                    totalOffset + 8 + offsetShift2
                            ); offsetShift2+=2;
                                    this.
                                            flags = ByteUtil.getShort(clientBlock,
                                            totalOffset + 8 + offsetShift2
                                    ); offsetShift2+=2;
                                    this.
                                            offset = ByteUtil.getShort(clientBlock,
                                            totalOffset + 8 + offsetShift2
                                    ); offsetShift2+=2;

                shortForm = false;
            } else {
                shortForm = true;
            }
        }

        // offsetShift2 counts the field bytes actually read: 0, 8 or 18.
        int payloadLen = (offsetShift -
                (offsetShift2));
        this.payload = new byte[payloadLen];
        System.arraycopy(clientBlock, (totalOffset + 8 + offsetShift2),
                payload, 0, payloadLen
        );

        // This always equals 8 plus the content size, because field bytes plus payload bytes add
        // back up to offsetShift.
        return 8 + (offsetShift2) + payloadLen;
    }

    public short getFlags() {
        return flags;
    }

    public short getLength() {
        return length;
    }

    /**
     * The array is stored as given, so later changes to it appear in the next serialize call.
     */
    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setCount(short count) {
        shortForm = false;
        this.count = count;


    }
}
