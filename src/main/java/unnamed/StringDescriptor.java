/*
 * Holds one string for use as a FileEntry; toString wraps the value between the class name and
 * fixed separators.
 */
package unnamed;

public final class StringDescriptor implements FileEntry {
    private final String value;

    public StringDescriptor(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }


    @Override
    public String toString() {
        final StringBuffer buffer =
                new StringBuffer(64);

        buffer.append(this.getClass().getName()).append(com.drew.metadata.jpeg.Prn.K(""));

        buffer.append(this.value);

        buffer.append(CaptionDecoder.decode(""));

        return buffer.toString();
    }

}
