/*
 * Converts between Java integers and a typed entry: serialize turns an Integer, int[] or Integer[]
 * into an int[] and encodes it with toBytes in the given byte order, while readValue decodes an
 * Integer when the entry's count is 1 and an int[] for any other count.
 */
package unnamed;

public class IntArrayEntry extends DataType
{
    public byte[] serialize(Object o, int byteOrder)
            throws FormatException
    {
        if (o instanceof Integer) {
            int[] arr = new int[1];
            arr[0] = ((Integer)o).intValue();
            return toBytes(arr, byteOrder);
        } else if (o instanceof int[]) {
            int[] arr = (int[])o;
            return toBytes(arr, byteOrder);
        } else if (o instanceof Integer[]) {
            Integer[] intc = (Integer[])o;
            int[] arr = new int[intc.length];
            for (int i = 0; i < arr.length; i++) {
                // A null element in the Integer[] throws NullPointerException on this unboxing.
                arr[i] = intc[i].intValue();
            }
            return toBytes(arr, byteOrder);
        }
        // Any other type ends here, null included, because instanceof is false for null.
        throw new FormatException(MessageText.decode((Object) "")+o+MessageStrings.decode("")+Log.describe(o)+MessageText.decode((Object) ""));
    }

    public IntArrayEntry(int id, String mask)
    {
        super(id, 4, mask);
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    //  Instance methods
    //

    public Object readValue(FieldValue reader)
    {
        // a single value is stored in place, several values at the data offset
        if (reader.count==1) {
            return new Integer(toInt(typeName+MessageText.decode((Object) "")+reader.key.name+MessageStrings.decode(""), reader.valueBytes, reader.byteOrder));
        } else {
            // copyBytes supplies the entry's bytes and toIntArray decodes reader.count ints from
            // offset 0, so a count of 3 gives a three-element int[]; a count of 0 also lands here.
            return toIntArray(typeName+MessageText.decode((Object) "")+reader.key.name+MessageStrings.decode(""), copyBytes(reader), 0, reader.count, reader.byteOrder);
        }
    }

}
