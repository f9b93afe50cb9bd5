/*
 * Unwraps an IntTypeValue's inner value or an IntHolder's value at (0, 0), then passes strings and
 * MarkerType2 values through unchanged. Anything else becomes StringValue.EMPTY.
 */
package unnamed;

public final class ValueCoercer extends VarargsFunction {
  public FileEntry map(
    final int i, final int cols, final FileEntry value) {
    FileEntry v = value;
    if (v instanceof IntTypeValue) {
      v = ((IntTypeValue) v).getInnerValue();
    }
    else if (v instanceof IntHolder) {
      v = ((IntHolder) v).valueAt(0, 0);
    }
    if (v instanceof StringValue) {
      return v;
    }
    if (v instanceof MarkerType2) {
      return v;
    }
    return StringValue.EMPTY;
  }
}
