package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A directory of attribute entries with an optional code attribute and jump table.
 */
public final class ClassBuilder extends Option implements Convertible {

    // the tags of the thumbnail and of the strip and tile tables
    public static final EntryKey CODE_KEY = new EntryKey(TextCodec.decode(""), 513, LONG_TYPE, 1, null);
    public static final EntryKey CODE_INDEX_KEY = new EntryKey(TextCodec.decode(""), 514, LONG_TYPE, 1, null);
    public static final EntryKey WIDE_INDEX_KEY = new EntryKey(TextCodec.decode(""), 273, SHORT_OR_LONG, -1, null);
    public static final EntryKey WIDE_OFFSET_KEY = new EntryKey(TextCodec.decode(""), 279, SHORT_OR_LONG, -1, null);
    public static final EntryKey NARROW_INDEX_KEY = new EntryKey(TextCodec.decode(""), 324, SHORT_OR_LONG, -1, null);
    public static final EntryKey NARROW_OFFSET_KEY = new EntryKey(TextCodec.decode(""), 325, SHORT_OR_LONG, -1, null);

    /** The field type of the offsets and lengths. */
    private final DataType dataType = LONG_TYPE;

    public final int attributeId;
    private final ArrayList entries;

    private ClassBuilder parent = null;

    /**
     * Segment holding the code data.
     */
    private ByteArraySegment codeAttribute = null;

    /**
     * Table of segments for the jump table.
     */
    private TileDecoder jumpTable = null;

    public ClassBuilder(int attributeId) {
        this.entries = new ArrayList();
        this.attributeId = attributeId;
    }

    public String getLabel() { 
       LabeledEntry descriptor = DescriptorTable2.lookup(attributeId);

       return new StringBuffer().append(Delimiters.reverseXorText((Object) "")).append(descriptor.label).append(ByteArrayBuffer.unscramble("")).append(attributeId).append(Delimiters.reverseXorText((Object) "")).toString();
    }
    /**
     * @return the codeAttribute
     */
    public ByteArraySegment getCodeAttribute() {
        return codeAttribute;
    }

    public List collectParts(ChunkWriter writer)  throws FormatException {
        // remove any existing code attributes
        removeEntryFor(CODE_KEY);
        removeEntryFor(CODE_INDEX_KEY);
        MemberEntry codeAttributeEntry = null;
        
        // is there a code attribute?
        if(null != codeAttribute) {
          codeAttributeEntry = new MemberEntry(CODE_KEY, dataType, 1, DataType.newWordBuffer());
          addEntry(codeAttributeEntry);
          
          byte[] buffer = dataType.serialize((Object) new int[] { codeAttribute.length }, writer.sequence);
          MemberEntry codeIndexEntry = new MemberEntry(CODE_INDEX_KEY, dataType, 1, buffer);
          addEntry(codeIndexEntry);
        }
        
        // is there a jump table?
        removeEntryFor(WIDE_INDEX_KEY);
        removeEntryFor(WIDE_OFFSET_KEY);
        removeEntryFor(NARROW_INDEX_KEY);
        removeEntryFor(NARROW_OFFSET_KEY);
        ChunkTable tileTable = null;

        if(null != jumpTable) {
          EntryKey identityKey, referenceKey;
          
          boolean useLongAddresses = jumpTable.hasMore();
          if(useLongAddresses) {
            identityKey = WIDE_INDEX_KEY;
            referenceKey = WIDE_OFFSET_KEY;
          } else {
            identityKey = NARROW_INDEX_KEY;
            referenceKey = NARROW_OFFSET_KEY;
          }
          
          ByteBackedSegment[] blocks = jumpTable.getSegments();
          int [] offsets = null;
          int [] ids = null;
          
          // collect the segment ids; the offsets stay zero here
          offsets = new int [blocks.length];
          ids = new int [blocks.length];
          for(int a = 0; a < blocks.length; a++) {
            ids[a] = blocks[a].length;          
          }

          MemberEntry offsetEntry = new MemberEntry(identityKey, dataType, offsets.length, dataType.serialize((Object) offsets, writer.sequence));
          addEntry(offsetEntry);
          
          byte[] testBuffer = dataType.serialize((Object) ids, writer.sequence);
          MemberEntry sizeEntry = new MemberEntry(referenceKey, dataType, ids.length, testBuffer);
          addEntry(sizeEntry);
          tileTable = new ChunkTable(blocks, offsets, offsetEntry);
          
        }
        
        // build a list to examine
        List output = new ArrayList();
        output.add(this);

        // sort the entries
        this.sortEntries();

        // append all the entries
        for(int a = 0; a < entries.size(); a++) {
          MemberEntry entry = (MemberEntry) entries.get(a);
          if(entry.isSkipped())
            continue;

          Option item = entry.toPart();
          output.add(item);
        }

        // if there's a table, add it
        if(null != tileTable) {
          // append the entries to the list
          for(int a = 0; a < tileTable.entries.length; a++)
            output.add(tileTable.entries[a]);
          
          // output the batch
          writer.addBatch(tileTable);          
        }
        
        // if there is any code attribute, append it at the end
        if(null != codeAttribute) {
          Option item = new RawBytesEntry(ByteArrayBuffer.unscramble(""), codeAttribute.data);
          output.add(item);
          
          // send the information to the writer.
          writer.addEntry(item, codeAttributeEntry);
        }
        
        // return the final list.
        return output;
    }

    public ArrayList getEntries() {
      return new ArrayList(entries);
    }

    /**
     * Sorts the entries using {@link ItemOrder}.
     */
    public void sortEntries() {
        Comparator comparator = new ItemOrder(this);
        Collections.sort(entries, comparator);
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(ClassBuilder parent) {
  
      this.parent = parent;
    }

    /**
     * Returns the first entry for the given key, or null if there is none.
     */
    public MemberEntry findEntry(EntryKey tag)
    {
        return findEntryById(tag.key);
    }

    /**
     * Returns the first entry with the given id, or null if there is none.
     *
     * @param tagType the entry id
     * @return the entry, or null
     */
    public MemberEntry findEntryById(int tagType) {
      for(int a = 0; a < entries.size(); a++) {
        MemberEntry entry = (MemberEntry)entries.get(a);
        if(entry.tag == tagType)
          return entry; 
      }
      
      return null;
    }

    public int getType() {
      // compute the segment size.
      int size = 12 * entries.size() + 2 + 4;

      return size;
    }

    /**
     * @return the jumpTable
     */
    public TileDecoder getJumpTable() {
  
      return jumpTable;
    }

    /**
     * Remove all entries for the specified identifier.
     * @param i the entry id
     */
    public void removeEntriesById(int i) {

        ArrayList<MemberEntry> targets = new ArrayList();
        for(int a = 0; a < entries.size(); a++) {
          MemberEntry memberEntry = (MemberEntry) entries.get(a);
          if(memberEntry.tag == i)
            targets.add(memberEntry);
        }
        entries.removeAll(targets);
        
    }

    /**
     * @param b the jump table to set
     */
    public void setJumpTable(TileDecoder b) {
      jumpTable = b;
      
    }
    /**
     * Returns the descriptor name for this directory's id.
     */
    public String getDescriptor() {
        return ImageDirectory.lookup(attributeId);
    }

    /**
     * @param segment the code attribute to set
     */
    public void setCodeAttribute(ByteArraySegment segment) {
      this.codeAttribute = segment;
    }

    /**
     * Writes the entry count, the entries and the offset of the parent.
     * @throws FormatException 
     * @throws IOException 
     */
    public void readFrom(ByteSink sink) throws IOException, FormatException {
      
      // add the number of entries
      sink.writeShortValue(entries.size());
      
      // place the entries
      for(int a = 0; a <  entries.size(); a++) {
        MemberEntry entry = (MemberEntry) entries.get(a);
         entry.readFrom(sink);
      }

      // add the next index
      int tableOffset = 0;
      if(parent != null)
        tableOffset = parent.getIndex();
      
      // write out the next offset
      if(tableOffset == -1) {
        sink.writeUInt32(0);
      }
      else sink.writeUInt32(tableOffset);  
    }

    private void removeEntryFor(EntryKey key) {
      MemberEntry segment = findEntry(key);
      if(null != segment) {
        entries.remove(segment);
      }
        
    }
    /**
     * Add the entry explicitly.
     * @param e
     */
    public void addEntry(MemberEntry e) { entries.add(e);
    }

    /**
     * Remove all entries for the specified key.
     * @param key the entry key
     */
    public void removeEntriesFor(EntryKey key) {
      removeEntriesById(key.key);
    }
  }
