/*
 * Reads one tagged binary record from a ByteReader2 in its constructor and writes it back with
 * write, in the same field order. The record has an optional length-prefixed block holding a
 * single Item2 and maybe one extra byte, then four unsigned shorts, nested info for version 20,
 * and per-entry strings and booleans chosen by attributeFlags bits. sizeInBytes adds up the same
 * pieces, and createDefault builds an instance without a sub-item.
 */
package unnamed;

public class MethodAttribute extends AbstractBlock
{
    @Override
    public void write(DataWriter dataWriter)
    {
        // Tag and kind are written here, but the constructor starts reading at the length field
        // and takes kind as its argument.
        dataWriter.writeUShort(TAG);
        dataWriter.writeUShort(kind);

        // A length of 0 means there is no sub-item; the constructor skips the whole block when it
        // reads 0.
        if (subItem == null)
        {
            dataWriter.writeUShort(0);
        }
        else
        {
            // the length covers the three 2-byte header fields as well
            int size = subItem.getSize();
            int nbytes = size + 6;
            // One optional byte raises the length by one, which the reader detects as nbytes -
            // subsize - 6 equal to 1.
            if (optionalByte != null)
            {
                nbytes += 1;
            }
            dataWriter.writeUShort(nbytes);
            dataWriter.writeUShort(size);
            dataWriter.writeShort(nameIndex);
            subItem.write(dataWriter);
            if (optionalByte != null)
            {
                dataWriter.writeByte(optionalByte);
            }
        }

        // These four shorts are always present and match the fixed 8 bytes counted in sizeInBytes.
        dataWriter.writeUShort(count);
        dataWriter.writeUShort(accessFlags);
        dataWriter.writeUShort(attributeFlags);
        dataWriter.writeUShort(secondaryIndex);

        if (nestedInfo != null) {
            nestedInfo.write(dataWriter);
        }

        // A reader decides from attributeFlags whether strings and flag bytes follow, so these
        // arrays must be present exactly when the matching bits are set.
        if (stringValues != null)
        {
            for (String val : stringValues)
            {
                StringUtil3.writeString(dataWriter, val);
            }
        }

        if (flagValues != null)
        {
            for (boolean val : flagValues)
            {
                dataWriter.writeByte(val ? 1 : 0);
            }
        }
    }

    public Item2 getSubItem()
    {
        return this.subItem;
    }

    public int getCount()
    {
        return count;
    }

    @Override
    public boolean isCompact()
    {
        return true;
    }

    public static final int TAG = 19;

    private int kind;

    private int count;

    private int accessFlags;

    private int attributeFlags;

    private int secondaryIndex;

    private String[] stringValues;

    private boolean[] flagValues;

    private AnnotationInfo nestedInfo;

    private Item2 subItem;

    private int nameIndex;

    private Byte optionalByte;

    public MethodAttribute(ByteReader2 byteReader, int i, int version)
    {
        this.kind = i;
        // A zero length means no sub-item, no name index and no optional byte; those fields keep
        // their defaults.
        int nbytes = byteReader.readUShort();
        if (nbytes > 0) {
            int subsize = byteReader.readUShort();
            nameIndex = byteReader.readShort();
            Item2[] subItems = Item2.readItems(subsize, byteReader);
            // Exactly one item is accepted; any other count stops parsing with
            // RuntimeWrapException.
            if (subItems.length != 1) {
                throw new RuntimeWrapException(ColorConverter.decode("") + subItems.length + Messages4.decode(""));
            }
            subItem = subItems[0];
            // The bytes left after the sub-item and the fixed header select the optional byte. For
            // subsize 10, nbytes 16 means none, 17 means one, and any other value fails.
            switch (nbytes - subsize - 6) {
                case 0:
                    optionalByte = null;
                    break;
                case 1:
                    optionalByte = byteReader.readByte();
                    break;
                default:
                    throw new RuntimeWrapException(ColorConverter.decode(""));
            }
        }
        count = byteReader.readUShort();
        accessFlags = byteReader.readUShort();
        attributeFlags = byteReader.readUShort();
        secondaryIndex = byteReader.readUShort();
        // Only version 20 carries nested info; for other versions nestedInfo stays null and write
        // omits it.
        if (version == 20) {
            nestedInfo = new AnnotationInfo(byteReader);
        }
        // bit 1 of the flags: a string per entry follows
        if ((attributeFlags & 2) != 0)
        {
            stringValues = new String[count];
            for (int j = 0; j < count; j++)
            {
                String s = StringUtil3.readString(byteReader);
                stringValues[j] = s;
            }

        }

        // bit 5 of the flags: a boolean byte per entry follows
        if (((attributeFlags >> 4) & 2) != 0)
        {
            flagValues = new boolean[count];
            for (int j = 0; j < count; j++)
            {
                int flag = byteReader.readByte();
                flagValues[j] = flag == 1;
            }
        }
    }

    @Override
    public int sizeInBytes()
    {
        // Counts the length field and then the sub-item block (size short, name index, item bytes,
        // optional byte); tag and kind are not included.
        int nbytes = 2;
        if (subItem != null) {
            nbytes += 2;
            nbytes += 2;
            int s = subItem.getSize();
            nbytes += s;
            if (optionalByte != null) {
                nbytes += 1;
            }
        }
        nbytes += 8;
        if (nestedInfo!= null) {
            nbytes += nestedInfo.getSize();
        }

        if (stringValues != null) {
            for (String stringValue : stringValues)
            {
                nbytes += StringUtil3.sizeOf(stringValue);
            }
        }

        if (flagValues != null) {
            nbytes += flagValues.length;
        }
        return nbytes;

    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(256);

        sb.append(Messages4.decode(""));
        sb.append(ColorConverter.decode("")).append(Hex.format(kind)).
                append("\n");

        sb.append(Messages4.decode("")).append('\n');
        if (subItem != null) {
            sb.append(subItem.toString());
            sb.append(subItem.getDetails()).
                    append('\n');

        }

        sb.append(ColorConverter.decode("")).append(Hex.format(count)).
                append("\n");
        sb.append(Messages4.decode("")).append(Hex.format(accessFlags)).append("\n");
        sb.append(ColorConverter.decode("")).append(Hex.format(attributeFlags)).append("\n");
        sb.append(Messages4.decode("")).append(Hex.format(secondaryIndex)).append("\n");
        if (nestedInfo != null) {
            sb.append('\n').append(nestedInfo.toString());
        }

        sb.append(ColorConverter.decode(""));
        return sb.toString();
    }

    /**
     * Returns this object itself, so both references share all fields.
     */
    @Override
    public Object clone()
    {
        return this;
    }

    public MethodAttribute()
    {
    }


  /**
   * Built with no sub-item and count 0, so write emits a zero length and no string or flag
   * entries.
   */
  public static MethodAttribute createDefault()
  {
    MethodAttribute attr = new MethodAttribute();
    attr.kind = 0x1FEE;
    attr.accessFlags = 0;
    // 769 is 0x301, so 769 & 2 is 0 and (769 >> 4) & 2 is 48 & 2, also 0; neither strings nor flag
    // bytes would be read back.
    attr.attributeFlags = 769;
    attr.nestedInfo = new AnnotationInfo();
    AnnotationInfo.setType(attr.nestedInfo, AnnotationInfo.DEFAULT_TYPE);
    AnnotationInfo.setLength(attr.nestedInfo, 8);
    return attr;
  }
}
