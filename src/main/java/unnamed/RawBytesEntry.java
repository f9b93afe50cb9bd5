/*
 * An Option whose content is a fixed-length byte array. The bytes can be replaced in place only
 * with an array of the same length, and readFrom writes them out in full.
 */
package unnamed;

import java.io.IOException;

public class RawBytesEntry extends Option {
    private final byte[] data;
    private final String name;

    public void replaceData(byte[] newData) throws FormatException {
        // A length mismatch is refused, because getType reports the array length and must not
        // change.
        if (data.length != newData.length) {
            throw new FormatException(new StringBuffer().append(MessageText.decode("")).append(data.length).append(ReplayException.decryptString("")).append(newData.length).toString());
        }
        // Copies into the existing array, so the caller's array passed to the constructor sees the
        // new bytes.
        System.arraycopy(newData, 0, data, 0, newData.length);
    }

    public int getType() {
        // Equals the byte count; for example, a 16-byte entry reports 16.
        return data.length;
    }

    public void readFrom(ByteSink sink) throws IOException, FormatException {
        sink.write(data);
    }

    public String getLabel() {
        return name;
    }

    public RawBytesEntry(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
