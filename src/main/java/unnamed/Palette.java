/*
 * Color palette record stored as a list of ColorEntry. The no-argument constructor fills it with
 * 56 built-in colors; the reading constructor reads a 16-bit count followed by that many entries.
 * Entries are addressed by offsets starting at INDEX_OFFSET, so offset 8 is list index 0. getEntry
 * returns null outside the list, while setEntry ignores offsets outside the first MAX_ENTRIES
 * slots and pads with black up to its target. serialize writes the count and then each entry, in
 * the layout the reading constructor and getDataSize expect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Palette extends Record3 {
	public static final short  PALETTE_TYPE = 0x0092;
	/**
	 * Offset of the first slot; smaller offsets map to negative indexes and are rejected.
	 */
	public static final short  INDEX_OFFSET = 8;
	/**
	 * Bound on indexes that setEntry accepts; the default palette holds exactly this many colors.
	 */
	public static final byte   MAX_ENTRIES  = 56;
	
	/**
	 * Index i holds the color for offset i + INDEX_OFFSET.
	 */
	private final List<ColorEntry> entries;

	public Palette() {
		ColorEntry   colorEntries[] = defaultPalette();
		
		entries = new ArrayList<ColorEntry>(colorEntries.length);
		for (int i=0; i<colorEntries.length; i++) {
			entries.add(colorEntries[i]);
		}
	}
	
	/**
	 * A new array and new ColorEntry objects are built on each call, so Palettes never share
	 * entries. Some colors appear at more than one index, and each slot is independent.
	 */
	private static ColorEntry[] defaultPalette() {
		ColorEntry colorEntries[] = new ColorEntry[] { createEntry(0x00, 0x00, 0x00),
		                                    createEntry(0xFF, 0xFF, 0xFF),
		                                    createEntry(0xFF, 0x00, 0x00),
		                                    createEntry(0x00, 0xFF, 0x00),
		                                    createEntry(0x00, 0x00, 0xFF),
		                                    createEntry(0xFF, 0xFF, 0x00),
		                                    createEntry(0xFF, 0x00, 0xFF),
		                                    createEntry(0x00, 0xFF, 0xFF),
		                                    createEntry(0x80, 0x00, 0x00),
		                                    createEntry(0x00, 0x80, 0x00),
		                                    createEntry(0x00, 0x00, 0x80),
		                                    createEntry(0x80, 0x80, 0x00),
		                                    createEntry(0x80, 0x00, 0x80),
		                                    createEntry(0x00, 0x80, 0x80),
		                                    createEntry(0xC0, 0xC0, 0xC0),
		                                    createEntry(0x80, 0x80, 0x80),
		                                    createEntry(0x99, 0x99, 0xFF),
		                                    createEntry(0x99, 0x33, 0x66),
		                                    createEntry(0xFF, 0xFF, 0xCC),
		                                    createEntry(0xCC, 0xFF, 0xFF),
		                                    createEntry(0x66, 0x00, 0x66),
		                                    createEntry(0xFF, 0x80, 0x80),
		                                    createEntry(0x00, 0x66, 0xCC),
		                                    createEntry(0xCC, 0xCC, 0xFF),
		                                    createEntry(0x00, 0x00, 0x80),
		                                    createEntry(0xFF, 0x00, 0xFF),
		                                    createEntry(0xFF, 0xFF, 0x00),
		                                    createEntry(0x00, 0xFF, 0xFF),
		                                    createEntry(0x80, 0x00, 0x80),
		                                    createEntry(0x80, 0x00, 0x00),
		                                    createEntry(0x00, 0x80, 0x80),
		                                    createEntry(0x00, 0x00, 0xFF),
		                                    createEntry(0x00, 0xCC, 0xFF),
		                                    createEntry(0xCC, 0xFF, 0xFF),
		                                    createEntry(0xCC, 0xFF, 0xCC),
		                                    createEntry(0xFF, 0xFF, 0x99),
		                                    createEntry(0x99, 0xCC, 0xFF),
		                                    createEntry(0xFF, 0x99, 0xCC),
		                                    createEntry(0xCC, 0x99, 0xFF),
		                                    createEntry(0xFF, 0xCC, 0x99),
		                                    createEntry(0x33, 0x66, 0xFF),
		                                    createEntry(0x33, 0xCC, 0xCC),
		                                    createEntry(0x99, 0xCC, 0x00),
		                                    createEntry(0xFF, 0xCC, 0x00),
		                                    createEntry(0xFF, 0x99, 0x00),
		                                    createEntry(0xFF, 0x66, 0x00),
		                                    createEntry(0x66, 0x66, 0x99),
		                                    createEntry(0x96, 0x96, 0x96),
		                                    createEntry(0x00, 0x33, 0x66),
		                                    createEntry(0x33, 0x99, 0x66),
		                                    createEntry(0x00, 0x33, 0x00),
		                                    createEntry(0x33, 0x33, 0x00),
		                                    createEntry(0x99, 0x33, 0x00),
		                                    createEntry(0x99, 0x33, 0x66),
		                                    createEntry(0x33, 0x33, 0x99),
		                                    createEntry(0x33, 0x33, 0x33) };
		
		return colorEntries;
	}
	
	private static ColorEntry createEntry(int red, int green, int blue) {
		return new ColorEntry(red, green, blue);
	}
	
	public Palette(DataInput in) {
		// The count is read unsigned, so it ranges from 0 to 65535 and can be larger than
		// MAX_ENTRIES.
		int numEntries = in.readUShort();
	
		entries = new ArrayList<ColorEntry>(numEntries);
        for (int i=0; i<numEntries; i++) {
        	entries.add(new ColorEntry(in));
        }
	}
    
    @Override
    public int getDataSize() {
       // Two bytes for the count plus 4 per entry; the 56 default entries give 2 + 224 = 226.
       return 2 + (entries.size() * 4);
    }  
    
    public byte[] getEntry(int offset) {
    	// For example, on a full default palette offset 8 gives index 0 and offset 63 gives index
    	// 55, while offsets 7 and 64 both return null.
    	int  index = offset - INDEX_OFFSET;
    	
    	if (index < 0 || index >= entries.size()) {
    		return null;
    	}
    	
    	return entries.get(index).getRgb();
    }
    
    public void setEntry(short offset, byte red, byte green, byte blue) {
    	int  index = offset - INDEX_OFFSET;
    	
    	// The bound is MAX_ENTRIES rather than the current size, so offsets up to 63 are accepted
    	// even beyond the end of the list; other offsets change nothing.
    	if (index < 0 || index >= MAX_ENTRIES) {
    		
    	} else {
    		// pad with black entries up to the requested index
    		for (;entries.size() <= index;) {
    			entries.add(new ColorEntry(0, 0, 0));
    		}
    		
    		// For example, on a 10-entry list, offset 20 (index 12) appends black entries at 10,
    		// 11 and 12, then replaces index 12.
    		ColorEntry  entry = new ColorEntry(red, green, blue);			
    		entries.set(index, entry);
    	}
	}
    
    @Override
    public void serialize(DataWriter out) {
        // The count goes first, matching the unsigned read in the reading constructor; entries
        // follow in list order, so index i reads back as index i.
        out.writeShort(entries.size());
        for (int i=0; i<entries.size(); i++) {
        	ColorEntry  entry = entries.get(i);
        	
        	entry.serialize(out);
        }		
	}
    
	@Override
	public String toString() {
		StringBuffer  buffer = new StringBuffer();
		
		buffer.append( ValueStrings.decode("") );
		
		buffer.append( EmptyMessages.decode("") )
			  .append( entries.size() )
			  .append( '\n' );
		
		// Each entry is wrapped in labelled lines that carry its list index, not its offset.
		for (int i=0; i<entries.size(); i++) {
			ColorEntry  entry = entries.get(i);
			
			buffer.append( ValueStrings.decode("") )
		          .append( i )
			      .append( '\n' );
			
			buffer.append( entry.toString() );
			
			buffer.append( EmptyMessages.decode("") )
		          .append( i )
			      .append( '\n' );
		}
		 
		buffer.append( ValueStrings.decode("") );
		
		return buffer.toString();
	}

    @Override
    public short getSid() {
    	return PALETTE_TYPE;
	}
}
