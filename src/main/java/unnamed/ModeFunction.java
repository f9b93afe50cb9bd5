package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jj2000.j2k.util.NativeServices;

public final class ModeFunction implements TileCombiner {

  private static void collectValues(final FileEntry entry, final List<Double> values, final boolean recurseRanges)
      throws ValueException {
    if (entry instanceof ErrorEntry) {
      throw new ValueException((ErrorEntry) entry);
    }

    if (entry == NodeTypes.EMPTY || entry instanceof BoolValue || entry instanceof NullEntry) {
      if (recurseRanges) {
        throw ValueException.invalidValue();
      }
    }
    else if (entry instanceof NumericEntry) {
      values.add(new Double(((NumericEntry) entry).getValue()));
    }
    else {
      throw new RuntimeException(NativeServices.K("") + entry.getClass().getName()
          + ExceptionTexts.decode((Object) ""));
    }
  }

  public static double mode(final double[] values) throws ValueException {
    if (values.length < 2) {
      throw new ValueException(ErrorEntry.NOT_AVAILABLE);
    }

    int[] counts = new int[values.length];
    Arrays.fill(counts, 1);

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
      if (counts[i] > modeCount) {
        mode = values[i];
        modeCount = counts[i];
      }
    }

    if (modeCount <= 1) {
      throw new ValueException(ErrorEntry.NOT_AVAILABLE);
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
    catch (final ValueException ex) {
      return ex.getErrorEntry();
    }
    return new NumericEntry(mode);
  }

  private static void flatten(final FileEntry file, final List<Double> values) throws ValueException {
    if (file instanceof GridEntry) {
      final GridEntry matrix = (GridEntry) file;
      final int columns = matrix.getColumnCount();
      final int rows = matrix.getRowCount();
      for (int i = 0; i < rows; ++i) {
        for (int j = 0; j < columns; ++j) {
          final FileEntry item = matrix.getItem(i, j);
          collectValues(item, values, false);
        }
      }
    }
    else if (file instanceof WrapperEntry) {
      final WrapperEntry region = (WrapperEntry) file;
      collectValues(region.getInner(), values, true);
    }
    else {
      collectValues(file, values, true);
    }
  }
}
