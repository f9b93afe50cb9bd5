/*
 * Holds an opaque byte block as a record with the fixed code 0x01AB. The reader constructor takes
 * everything left in the input, length() reports the byte count, and writeTo() emits the bytes
 * unchanged, so reading and then writing reproduces them.
 */
package unnamed;

import de.schlichtherle.license.cON;

public final class BinaryPayload extends BinaryRecord
{
    public static final short CODE_427 = 0x01AB;
    private byte[] payload;

    public BinaryPayload(TokenReader in)
    {
        payload = in.readRemaining();
    }

    public BinaryPayload(byte[] data)
    {
        // The array is kept as given, not copied, so later edits by the caller show through;
        // copy() and clone() hand out a separately cloned array.
        payload = data;
    }

    public BinaryPayload copy()
    {
        return new BinaryPayload(payload.clone());
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    @Override
    public short getCode()
    {
        return CODE_427;
    }

    @Override
    public int length()
    {
        return payload.length;
    }

    @Override
    public void writeTo(DataWriter out)
    {
        out.write(payload);
    }

    /** @see java.lang.Object#toString() */
    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();

        sb.append(DumpCipher.decode("")).append(cON.K("")).append(DumpCipher.decode(""));
        sb.append(Integer.toHexString(CODE_427).toUpperCase() + cON.K(""));
        sb.append(DumpCipher.decode("")).append(Hex.byteArrayToString(payload))
                .append("\n");
        sb.append(cON.K("")).append(DumpCipher.decode("")).append(cON.K(""));

        return sb.toString();
    }
}
