/*
 * Base for list-valued nodes whose contents are checked once at construction and then frozen:
 * validateItems runs first, a Label failure becomes IllegalArgumentException naming the subclass,
 * and accepted items are copied into an unmodifiable list.
 */
package unnamed;

import com.twelvemonkeys.lang.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ImmutableList<T> extends Node2 {

  private final List<T> items;

  public abstract void validateItems(List<T> items) throws Label;

  public abstract ImmutableList<T> withItems(List<T> items);

  public ImmutableList(T[] items) {
    this(Arrays.asList(items));
  }

  public ImmutableList(List<T> items) {
    try {
      // Runs before any subclass constructor body, so a subclass validator must not read that
      // subclass's own instance fields.
      validateItems(items);
    } catch (Label e) {
      throw new IllegalArgumentException(String.format(PropertyKeys.unscramble((Object) ""), getClass().getSimpleName()), e);
    }
    this.items = Collections.unmodifiableList(new ArrayList<T>(items));
  }

  @Override
  public String toString() {
    return String.format(StringUtil.K_21(""), getValue(), getItems());
  }

  public List<T> getItems() {
    return items;
  }

  public int size2() {
    return getItems().size();
  }
}
