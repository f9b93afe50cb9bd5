/*
 * A list of items with integer weights, kept in ascending weight order, with a running total used
 * to pick an item at random in proportion to its weight.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WeightedList<T> {
  public List<WeightedEntry<T>> entries = new ArrayList<>();
  public int totalWeight;

  public List<WeightedEntry<T>> getEntries() {return entries;}

  /**
   * Removes only the first entry whose item equals the given one and subtracts its weight;
   * returning right after the removal keeps the for-each loop from stepping over the changed list.
   */
  public void remove(T item) {
    for (WeightedEntry<T> entry : entries) {
      if (entry.item.equals(item)) {
        entries.remove(entry);
        totalWeight -= entry.weight;
        return;
      }
    }
  }

  /**
   * Subtracts weights from the total in list order and picks the first entry where the remainder
   * drops to mark or below. With weights 1, 3 and 6 and mark 5, the remainders are 9, 6 and 0, so
   * the weight-6 entry wins; it covers marks 0 to 5, weight 3 covers 6 to 8 and weight 1 covers 9.
   */
  public T pickWeighted() {
    int mark = MathUtil2.randomIntBelow(totalWeight);
    int lastMark = totalWeight;
    T selected = null;
    for (WeightedEntry<T> entry : entries) {
      lastMark-=entry.weight;
      if (lastMark<=mark) {
        selected = entry.item;
        break;
      }
    }
    return selected;
  }

  // Decodes a string whose characters are XOR-encoded with two alternating keys
  public static String decode(Object encoded) {
    int unusedKey = 5 << 4 ^ (2 << 2 ^ 3);
    String s = (String) encoded;
    encoded = s;
    int length = s.length();
    char[] chars = new char[length];
    int secondKey = 2 << 3 ^ 2;
    int index;
    int cursor = index = length - 1;
    int firstKey = 5 << 4 ^ (2 ^ 5) << 1;
    // Same backward walk as in Segment: the last character takes firstKey, the one before it
    // secondKey, alternating.
    for (; cursor >= 0; cursor = index) {
      int position = index;
      char current = ((String) encoded).charAt(position);
      index--;
      chars[position] = (char) (current ^ firstKey);
      if (index < 0) {
        break;
      }
      int nextPosition = index;
      index--;
      chars[nextPosition] = (char) (((String) encoded).charAt(nextPosition) ^ secondKey);
    }
    return new String(chars);
  }

  /**
   * Inserts before the first entry of strictly greater weight, so the list stays ascending and
   * equal weights keep their insertion order; adding 3 to 1, 3, 6 places it after the existing 3.
   * Returns this for chaining.
   */
  public WeightedList<T> add(T item, int weight) {
    WeightedEntry<T> entry = new WeightedEntry<T>(item, weight);
    boolean added = false;
    int size = entries.size();
    if (size>0) {
      for (int i = 0; i<size; i++) {
        if (weight<entries.get(i).weight) {
          entries.add(i, entry);
          added = true;
          break;
        }
      }
    }
    if (!added) {
      entries.add(entry);
    }
    totalWeight+=weight;
    return this;
  }

  public static String xorChars(String s) {
    return s;
  }
}
