/*
 * Collects string tags, external sheet records and the string table record while forwarding every
 * item to the wrapped sink, then builds a block model from what it gathered. build and getInfo
 * read the collected lists, so they only reflect items seen so far.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkCollector implements ItemSink 
{

  public void accept(Item block)
  {
    // Each item is recorded first and only then passed on to the wrapped sink.
    this.collect(block);
    this.sink.accept(block);
  }

  public void collect(Item block)
  {
    if (block instanceof StringTag)
    {
      this.tags.add(block);
    }
    else if (block instanceof ExternalSheetRecord)
    {
      this.blocks.add(block);
    }
    else if (block instanceof StringTableRecord)
    {
      // A later string table record replaces an earlier one; if none ever arrives, the header
      // stays null.
      this.header = (StringTableRecord)block;
    }
  }

  public StringTableRecord getHeader()
  {
    return this.header;
  }

  /**
   * Builds a new model on every call.
   */
  public BlockModel build()
  {
    return ConstantStrings.create(this.getBlocks(), this.getTags(), this.getHeader());
  }

  public ModelInfo getInfo()
  {
    return ModelInfo.fromModel(this.build());
  }

  public ExternalSheetRecord[] getBlocks()
  {
    return (ExternalSheetRecord[])this.blocks.toArray(new ExternalSheetRecord[this.blocks.size()]);
  }

  public StringTag[] getTags()
  {
    return (StringTag[])this.tags.toArray(new StringTag[this.tags.size()]);
  }
  
  public ChunkCollector(ItemSink sink)
  {
    this.blocks = new ArrayList();
    this.header = null;
    this.sink = sink;
  }
  private List tags = new ArrayList<>();
  private ItemSink sink;
  private List blocks;
  private StringTableRecord header;
}
