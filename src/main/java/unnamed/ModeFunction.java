/*
 * Combines argument entries into their most frequent numeric value. combine flattens each part
 * into a list of doubles: a grid is walked row by row, a region wrapper is unwrapped, and any
 * other entry is read directly, each through collectValues. mode then picks the most repeated
 * value. A ParseFailure raised anywhere on this path is returned as its error entry instead of a
 * number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jj2000.j2k.util.NativeServices;

public final class ModeFunction implements TileCombiner {

  private static void collectValues(final FileEntry entry, final List<Double> values, final boolean recurseRanges)
      throws ParseFailure {
    // An entry that is already an error marker aborts the whole combine with that same error.
    if (entry instanceof MarkerType2) {
      throw new ParseFailure((MarkerType2) entry);
    }

    // Empty, boolean and string entries are skipped inside grids but rejected when passed directly
    // or through a region wrapper.
    if (entry == NodeTypes.EMPTY || entry instanceof BoolValue || entry instanceof StringValue) {
      if (recurseRanges) {
        throw ParseFailure.invalidValue();
      }
    }
    else if (entry instanceof ConstantExpression) {
      values.add(new Double(((ConstantExpression) entry).getValue()));
    }
    else {
      // Any other entry type fails with an unchecked exception whose message includes the class
      // name.
      throw new RuntimeException(NativeServices.K("") + entry.getClass().getName()
          + ExceptionTexts.decode((Object) ""));
    }
  }

  public static double mode(final double[] values) throws ParseFailure {
    // Fewer than two values can never contain a repeat, so this fails early with the same error as
    // finding no mode.
    if (values.length < 2) {
      throw new ParseFailure(MarkerType2.MAXIMUM);
    }

    int[] counts = new int[values.length];
    Arrays.fill(counts, 1);

    // Each count starts at 1 and gains one for every later equal value: {2, 3, 2, 2} gives counts
    // {3, 1, 2, 1}.
    for (int i = 0, n = values.length; i < n; ++i) {
      for (int j = i + 1, m = values.length; j < m; ++j) {
        if (values[i] == values[j]) {
          ++counts[i];
        }
      }
    }

    double mode = 0;
    int modeCount = 0;
    for (int i = 0, l = counts.length; i < l; i++) {
      // Strict > keeps the earliest value on a tie: {1, 2, 1, 2} gives counts {2, 2, 1, 1} and
      // returns 1.
      if (counts[i] > modeCount) {
        mode = values[i];
        modeCount = counts[i];
      }
    }

    // If no value repeats, there is no mode, and the same failure as for too few values is thrown.
    if (modeCount <= 1) {
      throw new ParseFailure(MarkerType2.MAXIMUM);
    }

    return mode;
  }

  public FileEntry combine(final FileEntry[] parts, final int avoid, final int maxPart) {
    final double mode;
    try {
      final List l = new ArrayList();
      for (int i = 0; i < parts.length; ++i) {
        flatten(parts[i], l);
      }
      final double values[] = new double[l.size()];
      for (int i = 0; i < values.length; ++i) {
        values[i] = ((Double) l.get(i)).doubleValue();
      }
      mode = mode(values);
    }
    catch (final ParseFailure ex) {
      // Failures become the returned entry rather than propagating, so callers receive an error
      // value.
      return ex.getErrorCode();
    }
    return new ConstantExpression(mode);
  }

  private static void flatten(final FileEntry file, final List<Double> values) throws ParseFailure {
    if (file instanceof IntHolder) {
      final IntHolder matrix = (IntHolder) file;
      final int columns = matrix.getWidth();
      final int rows = matrix.getHeight();
      for (int i = 0; i < rows; ++i) {
        for (int j = 0; j < columns; ++j) {
          final FileEntry item = matrix.valueAt(j, i);
          collectValues(item, values, false);
        }
      }
    }
    else if (file instanceof IntTypeValue) {
      final IntTypeValue region = (IntTypeValue) file;
      collectValues(region.getInnerValue(), values, true);
    }
    else {
      collectValues(file, values, true);
    }
  }
}
