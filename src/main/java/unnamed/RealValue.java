/*
 * Record holding one double, written to a DataWriter and sized as 8 bytes, with type code 39. It
 * can be built empty or read from a TokenReader, copied with clone, and shown as text made of
 * decoded fragments around the value.
 */
package unnamed;

import com.twelvemonkeys.util.Time;

public final class RealValue extends Record3 {

  private double value;

  public static final short TYPE_CODE = 39;

  public RealValue() {
  }

  @Override
  public void write(DataWriter header) {
    header.writeDouble(value);
  }

  public RealValue(final TokenReader reader) {
    value = reader.readDouble();
  }

  @Override
  public short getTypeCode() {
    return TYPE_CODE;
  }

  @Override
  public Object clone() {
    // Builds a new instance and copies the single field directly instead of calling super.clone().
    RealValue copy = new RealValue();
    copy.value = value;

    return copy;
  }

  public double getValue() {
    return value;
  }

  public void setValue(final double value) {
    this.value = value;
  }

  @Override
  public int getDataSize() {
    // Fixed at 8 because the only payload is the double written by write.
    return 8;
  }

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append(Time.K((Object) ""));
    result.append(Separators.decode((Object) "")).append(Time.K((Object) ""))
        .append(getValue()).append(Separators.decode((Object) ""));
    result.append(Time.K((Object) ""));

    return result.toString();
  }
}
