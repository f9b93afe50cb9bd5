package unnamed;

import java.util.List;
import java.util.Map;

/**
 * <code>UnmodifiableViews</code> provides view wrappers for {@link
 * List}s and {@link Map}s.
 */
public final class UnmodifiableViews {

  /** Returns the given list as a {@link RemovableList}. */
  public static <E> RemovableList<E> asReadOnlyList(final List<E> list) {
    final ObservableList<E> observableList = new ObservableList<E>(list, true);
    return new RemovableList<E>(observableList);
  }

  /** Returns the given list as a {@link CheckPainter}. */
  public static <E> CheckPainter<E> asModifiableList(final List<E> list) {
    if (list == null)
      throw new IllegalArgumentException(de.schlichtherle.xml.Con.K(""));
    return new ObservableList<E>(list, false);
  }

  /** Returns the given map as a {@link Observable2}. */
  public static <K, V> Observable2<K, V> asReadOnlyMap(final Map<K, V> map) {
    if (map == null)
      throw new IllegalArgumentException(DelegatingInputStream.decode(""));
    return new ObservableMap<K, V>(map);
  }
}
