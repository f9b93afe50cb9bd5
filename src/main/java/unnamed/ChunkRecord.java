/*
 * Record of type 197 that holds six 16-bit values and a text label. It is filled from a
 * TokenReader and written back to a DataWriter in the same field order. size() reports the byte
 * length that write produces, and toString renders each numeric field in hex on its own line.
 */
package unnamed;

public final class ChunkRecord
  extends Record3
{
  /**
   * Must match the literal returned by getTypeCode, because the two are kept separately.
   */
  public static final short TYPE_CODE = 197;
  private int fieldE;
  private int fieldA;
  private int fieldF;
  private int fieldH;
  private int fieldD;
  private int fieldL;
  private String label;
  
  // Six 16-bit fields followed by the encoded label.
  @Override
  public int size()
  {
    // Two bytes for each of the six shorts gives the 12. For example, a label that encodes to 5
    // bytes gives a size of 17.
    return 12 + TextUtil.encodedSize(label);
  }
  
  @Override
  public short getTypeCode()
  {
    return 197;
  }
  
  /**
   * Reads the fields in a fixed order: six shorts, then the string. write emits the same order, so
   * a written record reads back into the same fields.
   */
  public ChunkRecord(TokenReader paramTokenReader)
  {
    fieldE = paramTokenReader.readShort();
    fieldA = paramTokenReader.readShort();
    fieldF = paramTokenReader.readShort();
    fieldH = paramTokenReader.readShort();
    fieldD = paramTokenReader.readShort();
    fieldL = paramTokenReader.readShort();
    label = paramTokenReader.readString();
  }
  
  @Override
  public void write(DataWriter paramDataWriter)
  {
    // Keep this order in step with the constructor. Swapping two shorts would silently exchange
    // their values on the next read.
    paramDataWriter.writeShort(fieldE);
    paramDataWriter.writeShort(fieldA);
    paramDataWriter.writeShort(fieldF);
    paramDataWriter.writeShort(fieldH);
    paramDataWriter.writeShort(fieldD);
    paramDataWriter.writeShort(fieldL);
    TextUtil.writeString(paramDataWriter, label);
  }
  
  @Override
  public String toString()
  {
    // Builds one labelled line per numeric field, with each value formatted by Hex.toHex.
    StringBuffer localStringBuffer = new StringBuffer();
    localStringBuffer.append(RecordLabels.decode(""));
    localStringBuffer.append(FieldLabels.decode("")).append(Hex.toHex(fieldE)).append("\n");
    localStringBuffer.append(RecordLabels.decode("")).append(Hex.toHex(fieldA)).append("\n");
    localStringBuffer.append(FieldLabels.decode("")).append(Hex.toHex(fieldF)).append("\n");
    localStringBuffer.append(RecordLabels.decode("")).append(Hex.toHex(fieldH)).append("\n");
    localStringBuffer.append(FieldLabels.decode("")).append(Hex.toHex(fieldD)).append("\n");
    localStringBuffer.append(RecordLabels.decode("")).append(Hex.toHex(fieldL)).append("\n");
    localStringBuffer.append(FieldLabels.decode(""));
    return localStringBuffer.toString();
  }
}
