/*
 * Treats a list of doubles as random keys whose ascending sort defines a permutation. The
 * constructor sorts a copy of the keys and records, for each sorted position, which source index
 * holds that key. applyOrder moves the elements of any list of the same size in the same way, and
 * two instances match when their index orders agree. relativeRanks and sortedOrderOf go the other
 * way, producing keys in [0, 1) that reproduce a given ordering.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class Permutation<T>
  extends ImmutableList<Double>
  implements ListTransformer<T>
{
  private final List<Integer> order;
  private final List<Double> sortedValues;

  /**
   * For each sorted value, picks the first unused position that holds it, then nulls that slot so
   * duplicate keys map to distinct indices. Example: values [0.7, 0.2, 0.5], sorted to [0.2, 0.5,
   * 0.7], give indices [1, 2, 0].
   */
  private static <S> List<S> reorder(List<S> items, List<Double> values, List<Double> sortedOrder)
  {
    int n = items.size();
    if (values.size() != n) {
      throw new IllegalArgumentException(String.format(com.drew.imaging.cOn.K(""), Integer.valueOf(n), Integer.valueOf(values.size())));
    }
    if (values.size() != sortedOrder.size()) {
      throw new IllegalArgumentException(String.format(HuffmanNode.unscramble((Object) ""), Integer.valueOf(values.size()), Integer.valueOf(sortedOrder.size())));
    }

    List<Double> valuesCopy = new ArrayList<Double>(values);
    List<S> result = new ArrayList<S>(n);
    for (int i = 0; i < n; i++) {
      int orderedIndex = valuesCopy.indexOf(sortedOrder.get(i));
      result.add(items.get(orderedIndex));
      valuesCopy.set(orderedIndex, null);
    }
    return result;
  }

  /**
   * Each key must lie in [0, 1]; the first value outside that range throws Label.
   */
  public void validateItems(List<Double> values) throws Label {
    for (double d : values)
      if ((d < 0.0D) || (d > 1.0D))
        throw new Label(com.drew.imaging.cOn.K(""));
  }

  /**
   * Compares only the derived index orders, so instances with different keys but the same sort
   * pattern match.
   */
  public boolean matches(Node2 other)
  {
    if (!(other instanceof Permutation)) {
      return false;
    }

    Permutation otherPermutation = (Permutation)other;
    if (size2() != otherPermutation.size2()) {
      return false;
    }
    List<Integer> otherOrder = otherPermutation.order;
    List<Integer> thisOrder = this.order;
    for (int i = 0; i < size2(); i++) {
      if (!thisOrder.get(i).equals(otherOrder.get(i))) {
        return false;
      }
    }
    return true;
  }

  public static <S> List<Double> sortedOrderOf(List<S> elements, Comparator<S> comparator)
  {
    List copy = new ArrayList(elements);
    Collections.sort(copy, comparator);
    return relativeRanks(elements, copy);
  }

  public String toString() {
    return String.format(HuffmanNode.unscramble((Object) ""), new Object[] { Double.valueOf(getValue()), this.order });
  }

  public Permutation(Double[] sourceValues) {
    this(Arrays.asList(sourceValues));
  }

  public Permutation(List<Double> sourceValues) {
    super(sourceValues);
    List targetValues = new ArrayList(getItems());
    Collections.sort(targetValues);
    this.sortedValues = Collections.unmodifiableList(targetValues);
    this.order = Collections.unmodifiableList(reorder(indexRange(size2()), getItems(), this.sortedValues));
  }

  private static List<Integer> indexRange(int n) {
    List<Integer> indices = new ArrayList<Integer>(n);
    for (int i = 0; i < n; i++)
      indices.add(Integer.valueOf(i));
    return indices;
  }

  /**
   * Produces evenly spaced keys i / n; n = 4 gives 0, 0.25, 0.5, 0.75.
   */
  public static final List<Double> uniformGrid(int n) {
    List<Double> weights = new ArrayList<Double>(n);
    for (int i = 0; i < n; i++)
      weights.add(Double.valueOf((double) i / n));
    return weights;
  }

  public List<T> applyOrder(List<T> elements)
  {
    return reorder(elements, getItems(), this.sortedValues);
  }

  public static final List<Double> randomValues(int n) {
    List values = new ArrayList(n);
    for (int i = 0; i < n; i++)
      values.add(Double.valueOf(EvolutionRunner.getRandom().nextDouble()));
    return values;
  }

  /**
   * Key i / n goes to the source position of the i-th target element, and used positions are
   * nulled so repeated elements resolve in turn. Example: source [a, b, c] and target [c, a, b]
   * give [1/3, 2/3, 0], which sorts back to c, a, b. A target element missing from the source
   * throws.
   */
  public static <S> List<Double> relativeRanks(List<S> sourceOrder, List<S> targetOrder) throws IllegalArgumentException
  {
    if (sourceOrder.size() != targetOrder.size()) {
      throw new IllegalArgumentException(HuffmanNode.unscramble((Object) ""));
    }

    int n = sourceOrder.size();

    List copy = new ArrayList(sourceOrder);
    Double[] ranks = new Double[n];

    for (int i = 0; i < n; i++) {
      int newIndex = copy.indexOf(targetOrder.get(i));

      if (newIndex == -1) {
        throw new IllegalArgumentException(com.drew.imaging.cOn.K(""));
      }

      ranks[newIndex] = Double.valueOf((double) i / n);
      copy.set(newIndex, null);
    }
    return Arrays.asList(ranks);
  }
}
