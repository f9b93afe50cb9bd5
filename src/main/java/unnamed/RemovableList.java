/*
 * Wraps an ObservableList. removeAt checks the index, throwing ArrayIndexOutOfBoundsException when
 * it is out of range, then passes the list and index to notifyStructureChangedOf; getView returns
 * the list typed as CheckPainter.
 */
package unnamed;

public final class RemovableList<E> {
  private final ObservableList<E> list;
  
  public void removeAt(int index) {
    if (index < 0 || index >= this.list.size())
      throw new ArrayIndexOutOfBoundsException(LogMessages.decode("")); 
    ObservableList.notifyStructureChangedOf(this.list, index);
  }
  
  public RemovableList(ObservableList<E> list) {
    this.list = list;
  }
  
  public CheckPainter<E> getView() {
    return this.list;
  }
}
