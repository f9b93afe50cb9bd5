/*
 * Major and minor version pair of shorts, read from and written to a stream in that order and
 * ordered by major, then minor.
 */
package unnamed;

public class VersionPair implements Comparable<VersionPair> {

  public VersionPair(final short major, final short minor) {
    this.major = major;
    this.minor = minor;
  }

  public VersionPair(final ByteReader2 version) {
    this(version.readShort(), version.readShort());
  }

  public short getMajor() {
    return major;
  }

  public short getMinor() {
    return minor;
  }

  @Override
  public String toString() {
    return com.drew.imaging.riff.Con.K("") + major + Delimiters.decode("") + minor;
  }

  /**
   * Compares major first, then minor: 2.5 against 2.7 gives -2, and 3.0 against 2.9 gives 1. Short
   * differences always fit in an int.
   */
  public int compareTo(final VersionPair o) {
    if (major == o.major && minor == o.minor) {
      return 0;
    }
    if (major == o.major) {
      return minor - o.minor;
    }
    return major - o.major;
  }

  /**
   * Only another VersionPair with both parts equal matches; null and other types give false.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj instanceof VersionPair == false) {
      return false;
    }

    VersionPair v = (VersionPair) obj;
    return major == v.major && minor == v.minor;
  }

  public void writeTo(DataWriter header) {
    header.writeShort(major);
    header.writeShort(minor);
  }

  public final short major;
  public short minor;
}
