/*
 * Builds two record trees once, in the constructor, from a DrawingShape and a count, and returns
 * those same instances from getWriter and createBuilder. The layout tree holds, in order, a
 * ChunkHeader carrying the count, a Container4 of four fixed IntDataField properties, a chunk
 * adapted from the shape's anchor and a ClientRecord. The content tree is an ObjectRecord of a
 * RecordHeader3, a default MethodAttribute and a NullRecord.
 */
package unnamed;

public class LayoutBuilder extends CodeWriter {

  private RecordContainer layout;

  private ObjectRecord content;

  public LayoutBuilder(DrawingShape reader, int count) {
    this.layout = buildLayout(reader, count);
    this.content = buildContent(reader, count);
  }

  @Override
  public ObjectRecord createBuilder() {
    return content;
  }

  @Override
  public RecordContainer getWriter() {
    return layout;
  }

  private RecordContainer buildLayout(DrawingShape reader, int count) {
    RecordContainer builder = new RecordContainer();
    ChunkHeader countV = new ChunkHeader();
    Container4 blC = new Container4();
    ClientRecord text = new ClientRecord();
    builder.setRecordId((short) -4092); 
    builder.setOptions((short) 0x0F);
    countV.setRecordId((short) -4086); 
    countV.setOptions((short) 0x0C92);
    countV.setId(count); 
    countV.setFlags(0xA00);
    blC.setRecordId((short) -4085); 
    blC.addChild(new IntDataField((short) 0x7F, 0x1040104));
    blC.addChild(new IntDataField((short) 0xBF, 0x80008));
    blC.addChild(new IntDataField((short) 0x1FF, 0x80000));
    blC.addChild(new IntDataField((short) 0x3BF, 0x20000));
    // The anchor must be a BoundedCurveSegment or the cast throws; its width is set to 1 on the
    // shape's own object before adapt runs.
    BoundedCurveSegment point =  (BoundedCurveSegment) reader.getAnchor();
    point.setWidth(1);
    BaseChunk chunk = adapt(point);
    text.setRecordId((short) -4079); 
    text.setOptions((short) 0);
    builder.addChild(countV);
    builder.addChild(blC);
    builder.addChild(chunk);
    builder.addChild(text);
    return builder;
  }

  private ObjectRecord buildContent(DrawingShape reader, int count) {
    ObjectRecord builder = new ObjectRecord();
    RecordHeader3 countV = new RecordHeader3();
    // Starting from zero flags, these calls leave only the COMPLETE (1) and CLOSED (8192) bits
    // set, giving flags 0x2001.
    countV.setPriority( (short) 0x14); 
    countV.setCount(count);
    countV.setComplete(true);
    countV.setEnabled(false);
    countV.setClosed(true);
    countV.setDirty(false);
    MethodAttribute reDat = MethodAttribute.createDefault();
    NullRecord nilLbl = new NullRecord();
    builder.addSubRecord(countV);
    builder.addSubRecord(reDat);
    builder.addSubRecord(nilLbl);
    return builder;
  }
}
