/*
 * Combines tile values by summing WeightUtils counts over all of them, and returns the total as a
 * ConstantExpression.
 */
package unnamed;

public final class NumberCountFunction implements TileCombiner {
    private static final ItemFilter filter = new AcceptFilter();

    public FileEntry combine(final FileEntry[] values, int srcRow, int srcCol) {
        final int nValues =
                values.length;

        // Both no values and more than 30 values return the MEDIUM marker instead of a count.
        if (nValues < 1) {
            return MarkerType2.MEDIUM;
        }

        if (nValues > 30) {
            return MarkerType2.MEDIUM;
        }

        int total = 0;

        for (int vi = 0; vi < nValues; vi += 1) {
            // Every count uses the single AcceptFilter shared by all calls.
            total += WeightUtils.count(values[vi], NumberCountFunction.filter);
        }

        return new ConstantExpression(total);
    }
}
