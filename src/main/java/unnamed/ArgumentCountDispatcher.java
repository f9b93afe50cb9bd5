/*
 * Picks a binary or ternary evaluation by the number of arguments; combine only passes its
 * arguments through to applyToArguments.
 */
package unnamed;

public abstract class ArgumentCountDispatcher implements Evaluable, Describable, TileCombiner {
  public final FileEntry combine(final FileEntry[] v, final int x, final int y) {
    return applyToArguments(v, x, y);
  }

  public final FileEntry applyToArguments(final FileEntry[] v, final int x, final int y) {
    switch (v.length) {
      case 2:
        return evaluateBinary(x, y, v[0], v[1]);

      case 3:
        return evaluateTernary(x, y, v[0], v[1], v[2]);

      // Any other count, including zero or one argument, yields MarkerType2.MEDIUM instead of an
      // evaluation.
      default:
        return MarkerType2.MEDIUM;
    }
  }

}
