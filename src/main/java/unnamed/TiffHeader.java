/*
 * Parses a block of tagged items from an ImageInput. It reads an item count, then for each item a
 * tag and a length. Recognised tags fill the dimensions, the four offsets, the interleave flag and
 * the base size. After each item it seeks past the item using its length, so unknown tags and
 * unread payload are skipped. Interleaved data then has its height halved and its base size
 * doubled.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

public class TiffHeader implements Serializable {
  private short width, depth, height;
  private short [] offsets = new short [4];
  private boolean interleaved;
  private short baseSize;

  public boolean isInterleaved() { return interleaved; }
  public int getWidth() { return width; }
  public int getHeight() { return height; }
  public int getDepth() { return depth; }
  public int getBlockCount() { 
    
    // Example for non-interleaved data with height 100 and base size 8: 100/2 + 8 = 58 blocks.
    return (getHeight() / (interleaved ? 1 : 2)) + (getBaseSize() / (interleaved ? 2 : 1)); 
  }
  public int getBaseSize() { return baseSize; }

  public void readFrom(ImageInput input, int start, int count) throws IOException {
    input.seek(start);    
    int itemCount = input.readInt();
    
    long expect = 0;
    
    // Stops after itemCount items or at the end of the region start..start+count, whichever comes
    // first.
    for(int i = 0; i < itemCount && input.getStreamPosition() < (start + count); i++) {
      // read an item.
      int tag = input.readShort();
      int length = input.readShort();
      
      long index = input.getStreamPosition();
      
      // Measured from after the tag and length, so the seek below lands on the next item however
      // much the case read.
      expect = index + length;

      switch(tag) {
      case 0x2FF0:
        for(int n = 0; n < offsets.length; n++)
          offsets[n] = input.readShort();
        break;
      
      
      case 0x0130:
        // Only the high bit of the byte sets the interleave flag.
        interleaved = (input.readByte() & 0x80) != 0;
        break;
        
      case 0x0100:
        // width and depth / bits
        width = input.readShort();
        depth = input.readShort();
        break;
      case 0x0121:
        baseSize = input.readShort();
        height = input.readShort();
        
        // This one height value gets 3 added, before any interleave halving.
        if(height == 0x12D8)
          height += 3;
        
        break;
      
      default:        
      }

      // skip to the next item
      input.seek(expect);
    }
    
    // adjust the height and baseSize
    if(interleaved) {
      height /= 2;
      baseSize *= 2;
    }
  }
  public int getLastIndex() { return getBlockCount() - 1; }
  /**
   * Returns a copy, so callers cannot change the stored offsets.
   */
  public short [] getOffsets() { return offsets == null ? null : offsets.clone(); }
}
