package unnamed;

public class IntArrayEntry extends Entry
{
    public byte[] toBytes(Object o, int byteOrder)
            throws EntryFormatException
    {
        if (o instanceof Integer) {
            int[] arr = new int[1];
            arr[0] = ((Integer)o).intValue();
            return intsToBytes(arr, byteOrder);
        } else if (o instanceof int[]) {
            int[] arr = (int[])o;
            return intsToBytes(arr, byteOrder);
        } else if (o instanceof Integer[]) {
            Integer[] intc = (Integer[])o;
            int[] arr = new int[intc.length];
            for (int i = 0; i < arr.length; i++) {
                arr[i] = intc[i].intValue();
            }
            return intsToBytes(arr, byteOrder);
        }
        throw new EntryFormatException(MessageText.decode((Object) "")+o+MessageStrings.decode("")+ValueText.describe(o)+MessageText.decode((Object) ""));
    }

    public IntArrayEntry(int id, String mask)
    {
        super(id, 4, mask);
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    //  Instance methods
    //

    public Object read(EntryContext reader)
    {
        // a single value is stored in place, several values at the data offset
        if (reader.count==1) {
            return new Integer(readInt(name+MessageText.decode((Object) "")+reader.tag.name+MessageStrings.decode(""), reader.valuePosition, reader.byteOrder));
        } else {
            return readInts(name+MessageText.decode((Object) "")+reader.tag.name+MessageStrings.decode(""), dataOffset(reader), 0, reader.count, reader.byteOrder);
        }
    }

}
