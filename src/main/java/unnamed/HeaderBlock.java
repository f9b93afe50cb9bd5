/*
 * A directory entry that unpacks a 16-bit header word into flags, a value kind and a 14-bit count,
 * then reads its values from a stream. readHeader picks where to read from by the flags. When the
 * flags equal 0x4000 it reads the values inline from the entry's own eight bytes, and otherwise it
 * reads them at base offset plus the construction-time offset. toString uses the stored kind to
 * choose a name and a layout.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

import solvazo.photo.ReferencePoints;

/**
 * A directory entry whose header packs flags, a value kind and a component count.
 */
public class HeaderBlock extends ExifEntry
{

    /**
     * These fields and flags stay at their defaults until readHeader fills them.
     */
    private int baseOffset;
    private int length;
    private int offset;

    @Override
    @Nonnull
    public String toString()
    {
        // Looks up a tag name by the masked count; when there is none, a fallback prefix is
        // followed by the number.
        String result = registry.getTagName(componentCount);
        if (result == null) {
            result = ReferencePoints.decodeText("") + componentCount;
        }
        final StringBuilder sb = new StringBuilder(result);
        sb.append(UnavailableExtensionException.xorDecode(""));
        // Here tag holds only bits 11–13, so shifting right by 11 gives an index from 0 to 7 into
        // TYPE_NAMES.
        sb.append(TYPE_NAMES[tag >>> 11]);
        if (type > 1) {
            sb.append(ReferencePoints.decodeText("") + type + UnavailableExtensionException.xorDecode(""));
        }
        sb.append(ReferencePoints.decodeText(""));
        // For kind 0x2000 and the two pointer kinds this prints offset, length and flags instead
        // of the values.
        if (tag == KIND_4 || isPointerType()) {
            sb.append(UnavailableExtensionException.xorDecode(""));
            sb.append(baseOffset);
            sb.append(ReferencePoints.decodeText(""));
            sb.append(length);
            sb.append(UnavailableExtensionException.xorDecode(""));
            sb.append(flags);
        } else {
            appendTo(sb);
        }
        return sb.toString();
    }

    public boolean isPointerType()
    {
        return tag == KIND_5 || tag == KIND_6;
    }

    /** The byte length read from the header. */

    public int getLength() {
        return length;
    }

    /** The base offset read from the header. */

    public int getBaseOffset() {
        return baseOffset;
    }

    /** The offset given at construction, added to the base offset when reading values. */

    public int getOffset() {
        return offset;
    }

    /**
     * Reads up to length bytes starting at position. It stops early on the back-th NUL byte, and
     * NULs before that one are kept in the string. For example, with back 2 the bytes a b NUL c d
     * NUL give a, b, NUL, c, d.
     */
    private String readString(final ImageInputStream reader, final int position, final int length, final int back)
            throws IOException
    {
        final StringBuffer buffer = new StringBuffer();
        boolean streamPosIsPreservedDefaultOn = true;
        boolean streamPosIsPreserved = streamPosIsPreservedDefaultOn;
        // The mark and reset pair puts the stream back where it was, so this seek does not shift
        // the caller's position.
        reader.mark();
        reader.seek(position);
        int len = length;
        int back_ = back;
        do {
            if (len-- <= 0) {
                break;
            }
            final char c = (char)reader.readByte();
                // The decrement runs only when c is NUL, because of the short-circuit.
                if (c != '\0' || --back_ != 0) {
                    buffer.append(c);
                } else {
                    break;
                }
        } while (true);
        if (streamPosIsPreserved)
        {
            reader.reset();
        } else {
            reader.skipBytes(4 - this.type); // fill out the 4-byte value
        }
        return buffer.toString();
    }

    /**
     * Consumes eight bytes for length and base offset before deciding anything. The inline case
     * then re-reads those same eight bytes from startPos as 8 bytes, 4 shorts or 2 ints.
     */
    public void readHeader(final ImageInputStream reader) throws IOException
    {
        final int startPos = (int)reader.getStreamPosition();
        this.length = reader.readInt();
        this.baseOffset = reader.readInt();
        // The flags take the top two bits and the kind takes bits 11–13. The count keeps the low
        // 14 bits, so it still contains the kind bits. For example, 0x5003 gives flags 0x4000,
        // kind 0x1000 and a count of 0x1003.
        this.flags = this.componentCount & 0xC000;
        this.tag = this.componentCount & 0x3800;
        this.componentCount = this.componentCount & 0x3FFF;
        // Inline values: base offset and length are zeroed because no data lives elsewhere. Kinds
        // other than 0, 2 and 3 read nothing here.
        if (this.flags == 0x4000) {
            this.baseOffset = this.length = 0;
            switch(this.tag) {
                case KIND_0:
                    // Each int read is narrowed with a byte cast into byteValues, and type records
                    // the value count.
                    intValues = readBytes(reader, startPos, 8);
                    this.type = this.intValues.length;
                    byteValues = new byte[this.intValues.length];
                    for (int j = 0; j < this.byteValues.length; j++)
                    {
                        this.byteValues[j] = (byte) this.intValues[j];
                    }
                    break;
                case KIND_2:
                    intValues = readUnsignedShorts(reader, startPos, 4);
                this.type = this.intValues.length;
                break;
                case KIND_3:
                    // Two ints hold the inline eight bytes, and type becomes 2.
                    this.intValues = readInts(reader, startPos, 2);
                this.type = this.intValues.length;
            }
        } else {
            switch(this.tag) {
                case KIND_1:
                    // The string ends at the second NUL when the count is 2058, and at the first
                    // NUL otherwise.
                    this.stringValue = readString(reader, this.baseOffset + this.offset, this.length, this.componentCount == 2058 ? 2 : 1);
                    this.type = 1;
                break;
                case KIND_0:
                    this.intValues = readBytes(reader, this.baseOffset + this.offset, this.length);
                this.type = this.intValues.length;
                    this.byteValues = new byte[this.intValues.length];
                for (int j = 0; j < this.byteValues.length; j++)
                {
                    this.byteValues[j] = (byte)this.intValues[j];
                }
                    break;
                case KIND_3:
                    // Length is in bytes, so it is divided by 4. For example, length 12 gives 3
                    // ints, each reinterpreted as float bits.
                    this.intValues = readInts(reader, baseOffset + offset, length / 4);
                    this.type = intValues.length;
                    this.floatValues = new float[type];
                    for (int j = 0; j < type; j++)
                    {
                        this.floatValues[j] = Float.intBitsToFloat(this.intValues[j]);
                    }
                    break;
                case KIND_2:
                    intValues = readUnsignedShorts(reader, baseOffset + offset, length / 2);
                this.type = this.intValues.length;
                    break;
            }
        }
    }

    /**
     * Eight names, one for each kind index 0–7 that toString derives from tag.
     */
    private static final String[] TYPE_NAMES = new String[8];
    private int flags;
    static {
        TYPE_NAMES[0] = ReferencePoints.decodeText("");
        TYPE_NAMES[1] = UnavailableExtensionException.xorDecode("");
        TYPE_NAMES[1 + 1] = ReferencePoints.decodeText("");
        TYPE_NAMES[1 + 1 + 1] = UnavailableExtensionException.xorDecode("");
        TYPE_NAMES[1 << 1 << 1] = ReferencePoints.decodeText("");
        TYPE_NAMES[5] = UnavailableExtensionException.xorDecode("");
        TYPE_NAMES[6] = ReferencePoints.decodeText("");
        TYPE_NAMES[7] = UnavailableExtensionException.xorDecode("");
    }

    /**
     * Creates a new entry.
     * @param codec the codec
     * @param i the tag
     * @param offset the offset
     */
    public HeaderBlock(final Codec codec, int i, final int offset) {
        // The offset is stored separately and later added to the base offset read from the header
        // when locating out-of-line values.
        super(codec, i);
        this.offset = offset;
    }

    private static final int VALUE_MASK = 0x3fff;
    private static final int FLAG_MASK = 0xC000;
    private static final int KIND_SHIFT = 11;
    /**
     * Each KIND_n equals n shifted left by 11, matching the 0x3800 mask and the shift used in
     * toString.
     */
    private static final int KIND_0 = 0x0000;
    private static final int KIND_1 = 0x0800;
    private static final int KIND_2 = 0x1000;
    private static final int KIND_3 = 0x1800;
    private static final int KIND_4 = 0x2000;
    private static final int KIND_5 = 0x2800;
    private static final int KIND_6 = 0x3000;
    private static final int KIND_7 = 0x3800;
    private static final int KIND_7_ALT = 0x3800;

    private static final long serialVersionUID = -7884292603248658254L;

}
