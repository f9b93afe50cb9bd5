package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tree node with no children that captures its holder's entry at construction. It iterates over
 * exactly two items: the header first, then that captured content.
 */
public class ElementNode
  extends BaseNode
  implements StreamEntry, Dumpable
{
  private BlockEntry content;
  
  public ElementNode(EntryHolder paramEntryHolder, Directory paramNodeContext)
  {
    super(paramEntryHolder, paramNodeContext);
    // Taken once here, so later changes to the holder's entry are not seen through getContent.
    content = paramEntryHolder.getEntry();
  }
  
  @Override
  public boolean isLeaf()
  {
    return true;
  }
  
  /**
   * Reports the header's length rather than a child count, because the node has no children.
   */
  public int getCount()
  {
    return getHeader().getLength();
  }
  
  public Object[] getChildren()
  {
    return new Object[0];
  }
  
  public boolean hasChildren()
  {
    return false;
  }
  
  public Iterator iterator()
  {
    // A new list is built on each call, so removing items through the iterator does not change the
    // node.
    ArrayList localArrayList = new ArrayList();
    localArrayList.add(getHeader());
    localArrayList.add(content);
    return localArrayList.iterator();
  }
  
  public BlockEntry getContent()
  {
    return content;
  }
  
  public String getName()
  {
    return getDisplayName();
  }
  
  @Override
  public boolean isContainer()
  {
    return true;
  }
}
