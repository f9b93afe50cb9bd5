/*
 * Contract for one step that maps a list of T to another list of T.
 */
package unnamed;

import java.util.List;

public interface ListTransformer<T>
{
    List<T> transform(final List<T> p0);
}
