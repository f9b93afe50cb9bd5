/*
 * Serializes a table made of a fixed header followed by a directory and entry bodies. writeTo
 * first emits the major version, alignment, revision, header buffer and entry count. It then
 * writes one directory row per entry, holding that entry's data buffer and the absolute offset of
 * its body. A second pass writes each body through the entry's own writeTo. toInputStream and
 * saveTo wrap writeTo for in-memory and stored output, and the constructors seed the entry list.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class TableWriter extends BaseTable
{
  /**
   * Counts the bytes before the directory: the two version and alignment fields sized from their
   * byte constants, a 4-byte revision, 16 bytes for the header buffer and a 4-byte entry count.
   */
  private final int headerSize = MAJOR_VERSION_BYTES.length + ALIGNMENT_BYTES.length + 4 + 16 + 4;
  
  public void setRevision(int paramInt) {
    this.revision = paramInt;
  }
  
  public void clearEntries() {
    // Leaves entries null. writeTo needs a list to exist, and addEntry recreates one on demand.
    this.entries = null;
  }
  
  public void setMajorVersion(int paramInt) {
    this.majorVersion = paramInt;
  }
  
  /**
   * Serializes the whole table into memory first, so the returned stream is a finished snapshot
   * that later changes to this writer cannot affect.
   */
  public InputStream toInputStream() throws IOException, IdentifiedValue {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    
    writeTo(localByteArrayOutputStream);
    localByteArrayOutputStream.close();
    
    byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
    
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(arrayOfByte);
    
    return localByteArrayInputStream;
  }
  
  public void writeTo(OutputStream paramOutputStream) throws IdentifiedValue, IOException
  {
    int i = this.entries.size();
    
    int j = 0;
    j += StreamWriter.writeShort(paramOutputStream, (short)getMajorVersion());
    j += StreamWriter.writeShort(paramOutputStream, (short)getAlignment());
    j += StreamWriter.writeInt(paramOutputStream, getRevision());
    j += StreamWriter.writeBuffer(paramOutputStream, getHeader());
    j += StreamWriter.writeInt(paramOutputStream, i);
    
    // entry data starts after the fixed header and 20 bytes per directory entry
    int k = this.headerSize;
    // For example, with a 28-byte header and 2 entries, the first body starts at 68.
    k += i * 20;
    // m keeps the first body offset so the second pass can start from it.
    int m = k;
    
    ListIterator localListIterator1 = this.entries.listIterator();
    while (localListIterator1.hasNext()) {
      DirectoryBuilder localDirectoryBuilder = (DirectoryBuilder)localListIterator1.next();
      DataBuffer2 localDataBuffer2 = localDirectoryBuilder.getData();
      // An entry without data throws MissingDataException after the header has already reached the
      // stream.
      if (localDataBuffer2 == null) {
        throw new MissingDataException();
      }
      j += StreamWriter.writeBuffer(paramOutputStream, localDirectoryBuilder.getData());
      // Each row ends with the body's absolute offset as a long, and the running offset then
      // advances by the entry's size. For example, sizes 100 and 50 starting at 68 give the
      // offsets 68 and 168.
      j += StreamWriter.writeLong(paramOutputStream, (long)k);
      try {
        k += localDirectoryBuilder.getSize();
      } catch (ChainedException2 localChainedException2) {
        // A nested UnsupportedEncodingException is rethrown as FormatException3; any other cause
        // rethrows the original exception.
        Throwable localThrowable = localChainedException2.getNested();
        if ((localThrowable instanceof UnsupportedEncodingException)) {
          throw new FormatException3(localThrowable);
        }
        throw localChainedException2;
      }
    }
    
    // Bodies are written in directory order, so each one lands at its recorded offset only when
    // getSize equals the bytes its writeTo emits.
    k = m;
    ListIterator localListIterator2 = this.entries.listIterator();
    while (localListIterator2.hasNext()) {
      DirectoryBuilder localDirectoryBuilder = (DirectoryBuilder)localListIterator2.next();
      k += localDirectoryBuilder.writeTo(paramOutputStream);
    }
  }
  
  public void setAlignment(int paramInt)
  {
    this.alignment = paramInt;
  }
  
  public void saveTo(Reporter paramReporter, String paramString) throws IdentifiedValue, IOException
  {
    try
    {
      // Any existing entry under this name is deleted first; FileNotFoundException only means
      // there was none.
      StoreStream localStoreStream = paramReporter.openEntry(paramString);
      localStoreStream.delete();
    }
    catch (FileNotFoundException localFileNotFoundException) {}
    
    // The deletion happens before toInputStream runs, so a serialization error leaves the old
    // entry already removed.
    paramReporter.createEntry(paramString, toInputStream());
  }
  
  public void setHeader(DataBuffer2 paramDataBuffer2) {
    this.header = paramDataBuffer2;
  }
  
  public void addEntry(Context2 paramDirectoryEntry)
  {
    // The list is recreated here because clearEntries may have set it to null.
    if (this.entries == null) {
      this.entries = new LinkedList<Context2>();
    }
    this.entries.add(paramDirectoryEntry);
  }
  
  public void addSection(DirectoryBuilder section)
  {
    addEntry(section);
  }
  
  public TableWriter()
  {
    // Defaults: version and alignment come from their byte constants, revision is 133636, the
    // header is empty, and one empty DirectoryBuilder is added so the table starts with one entry.
    this.majorVersion = ByteUtil.toInt(MAJOR_VERSION_BYTES);
    this.alignment = ByteUtil.toInt(ALIGNMENT_BYTES);
    this.revision = 133636;
    this.header = new DataBuffer2();
    this.entries = new LinkedList<Context2>();
    this.entries.add(new DirectoryBuilder());
  }
  
  public TableWriter(BaseTable paramTable)
  {
    this.majorVersion = paramTable.getMajorVersion();
    this.alignment = paramTable.getAlignment();
    this.revision = paramTable.getRevision();
    // Stores the source's header reference itself rather than a new buffer.
    setHeader(paramTable.getHeader());
    // Replaces any list with a new one, so each source entry is wrapped in a new DirectoryBuilder
    // before it is added.
    clearEntries();
    if (this.entries == null) {
      this.entries = new LinkedList<Context2>();
    }
    Iterator localIterator = paramTable.getEntries().iterator();
    while (localIterator.hasNext()) {
      Context2 localDirectoryEntry1 = (Context2)localIterator.next();
      Context2 localDirectoryEntry2 = new DirectoryBuilder(localDirectoryEntry1);
      addEntry(localDirectoryEntry2);
    }
  }
}
