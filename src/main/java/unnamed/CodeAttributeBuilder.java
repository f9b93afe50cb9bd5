/*
 * Builds, once in the constructor, the two records that describe a polygon shape, and returns
 * those same stored instances from getWriter and createBuilder. buildCode assembles a container
 * with a header, a property container holding the polygon's point table and segment table, an
 * anchor record from adapt, and a client record. buildAttributes makes an object record whose
 * header carries DEFAULT_FLAGS, the shape ID and four flags set to true, followed by a NullRecord.
 */
package unnamed;

public class CodeAttributeBuilder extends CodeWriter
{
   private ObjectRecord attributes;
   private RecordContainer code;
   
   public static final short DEFAULT_FLAGS = 0x001E;
   
   private RecordContainer buildCode(PolyShape info, int shapeID)
   {
      DrawingShape anInfo = info;
      RecordContainer code = new RecordContainer();
      ChunkHeader header = new ChunkHeader();
      Container4 opParent = new Container4();
      ClientRecord client = new ClientRecord();
      
      code.setRecordId((short)-4092);
      code.setVersion((short)15);
      {
         header.setRecordId((short)-4086);
         header.setVersion((short)370);
         header.setSequence(shapeID);
         
         // The two options values differ only in the value 2, which is added when the shape has a
         // parent.
         if (info.getParent() == null)
         {
            header.setOptions(2560);
         }
         else
         {
            header.setOptions(2562);
         }
         
         opParent.setRecordId((short)-4085);
         {
            opParent.addChild(new IntDataField((short)4, false, false, 0));
            opParent.addChild(new IntDataField((short)322, false, false, info.getAreaWidth()));
            opParent.addChild(new IntDataField((short)323, false, false, info.getAreaHeight()));
            opParent.addChild(new FlagType2((short)324, 4));
            {
               // The point table has one entry per point plus a closing copy of the first point.
               // With 3 points it holds 4 entries, and entry 3 repeats point 0.
               ArrayDataField table = new ArrayDataField((short)325, false, new byte [0]);
               table.setElementCount(info.getXPoints().length + 1);
               table.setCapacity(info.getXPoints().length + 1);
               table.setElementSize(0xFFF0);
               // Each 4-byte entry stores x and then y as shorts, so coordinates outside the short
               // range wrap; for example, 40000 is stored as -25536. The Y array must be at least
               // as long as the X array.
               for (int i = 0; i < info.getXPoints().length; i++)
               {
                  byte [] entry = new byte[4];
                  
                  {
                     ByteUtil.putShort(entry, 0, (short)info.getXPoints()[i]);
                     ByteUtil.putShort(entry, 2, (short)info.getYPoints()[i]);
                  }
                  
                  table.setElement(i, entry);
               }
               
               {
                  // Needs at least one point. With an empty X array, reading index 0 throws
                  // ArrayIndexOutOfBoundsException.
                  byte [] entry = new byte[4];
                  
                  ByteUtil.putShort(entry, 0, (short)info.getXPoints()[0]);
                  ByteUtil.putShort(entry, 2, (short)info.getYPoints()[0]);
                  
                  table.setElement(info.getXPoints().length, entry);
               }
               
               opParent.addChild(table);
            }
            
            {
               // The segment table has 2 + 2n + 2 two-byte elements. With 3 points that is 10:
               // elements 0 and 1 at the start, empty pairs at 2 through 7, and the closing
               // elements at 8 and 9.
               ArrayDataField table = new ArrayDataField((short)326, false, null);
               table.setElementSize(2);
               table.setElementCount(2 + info.getXPoints().length*2 + 2);
               table.setCapacity(2 + info.getXPoints().length*2 + 2);
               table.setElement(0, new byte[] { 0, 64 });
               table.setElement(1, new byte[] { });
               for (int i = 0; i < info.getXPoints().length; i++)
               {
                  table.setElement(2 + i*2, new byte[] { });
                  table.setElement(2 + i*2 + 1, new byte[] { });
               }
               // The last two slots are found from the element count set above, so they always
               // follow the per-point pairs.
               table.setElement(table.getElementCount() - 2, new byte[] { 1, 96 });
               table.setElement(table.getElementCount() - 1, new byte[] { });
               opParent.addChild(table);
            }
            
            opParent.addChild(new IntDataField((short)383, false, false, 0x00010001));
            opParent.addChild(new IntDataField((short)464, false, false, 0));
            opParent.addChild(new IntDataField((short)465, false, false, 0));
            opParent.addChild(new IntDataField((short)471, false, false, 0));
         }
         
         emitPrologue(anInfo, opParent);
         BaseChunk childWriter = adapt(anInfo.getAnchor());
         
         client.setRecordId((short)-4079);
         client.setVersion((short)0000);
         
         // Child records are added in the order header, properties, anchor record, client record.
         code.addChildRecord(header);
         code.addChildRecord(opParent);
         code.addChildRecord(childWriter);
         code.addChildRecord(client);
         
         return code;
      }
   }
   
   @Override
   public RecordContainer getWriter()
   {
      return code;
   }
   
   /**
    * The shape ID given here goes into the header's count, matching the sequence set in buildCode
    * for the same shape.
    */
   private ObjectRecord buildAttributes(
      DrawingShape shape, int shapeID)
   {
      DrawingShape  anInfo = shape;
      ObjectRecord cO = new ObjectRecord();
      RecordHeader3 StandardRecord = new RecordHeader3();
      {
         StandardRecord.setPriority((short)DEFAULT_FLAGS);
         StandardRecord.setCount(shapeID);
         StandardRecord.setComplete(true);
         StandardRecord.setEnabled(true);
         StandardRecord.setClosed(true);
         StandardRecord.setDirty(true);
      }
      
      NullRecord childWriter = new NullRecord();
      
      cO.addRecord(StandardRecord);
      cO.addRecord(childWriter);
      
      return cO;
   }
   
   /**
    * Both records are built here with the same shapeID. Neither getter builds anything, so
    * repeated calls return the same objects.
    */
   public CodeAttributeBuilder(PolyShape info, int shapeID)
   { 
      code = buildCode(info, shapeID);
      attributes = buildAttributes(info, shapeID);
   }

   @Override
   public ObjectRecord createBuilder()
   {
      return attributes;
   }
}
