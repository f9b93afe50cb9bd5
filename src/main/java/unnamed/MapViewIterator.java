package unnamed;

/**
 * An iterator over the keys of a {@link KeySetView}.
 */
public final class MapViewIterator extends BaseEntryIterator {

   public MapViewIterator(KeySetView view) {
      super(view.map);
   }

   @Override
   public Object next() {
      // Advances the shared entry walk and returns only the key of each entry.
      return nextEntry().getKey();
   }
}
