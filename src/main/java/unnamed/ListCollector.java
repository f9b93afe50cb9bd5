/*
 * Collects clones of added items into a list that the caller supplies and still holds.
 */
package unnamed;

import java.util.List;

public final class ListCollector
  implements NodeWriter
{
  private final List<Element> items;



  public void add( Item item )
  {
    // The clone must be an Element or the cast throws ClassCastException.
    items.add( (Element) item.clone() );
  }



  public ListCollector( List<Element> items )
  {
    this.items = items;
  }
}
