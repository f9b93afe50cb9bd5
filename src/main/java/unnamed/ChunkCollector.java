package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkCollector implements ItemSink 
{

  public void accept(Item block)
  {
    this.collect(block);
    this.sink.accept(block);
  }

  public void collect(Item block)
  {
    if (block instanceof StringTag)
    {
      this.tags.add(block);
    }
    else if (block instanceof DataBlock)
    {
      this.blocks.add(block);
    }
    else if (block instanceof HeaderBlock)
    {
      this.header = (HeaderBlock)block;
    }
  }

  public HeaderBlock getHeader()
  {
    return this.header;
  }

  public BlockModel build()
  {
    return ConstantStrings.create(this.getBlocks(), this.getTags(), this.getHeader());
  }

  public ModelInfo getInfo()
  {
    return ModelInfo.fromModel(this.build());
  }

  public DataBlock[] getBlocks()
  {
    return (DataBlock[])this.blocks.toArray(new DataBlock[this.blocks.size()]);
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
  private HeaderBlock header;
}
