package unnamed;

public final class SumFunction implements TileCombiner {
    private static final ItemFilter filter = new AcceptFilter();

    public Scored combine(final Scored[] values, int srcRow, int srcCol) {
        final int nValues =
                values.length;

        if (nValues < 1) {
            return MarkerType2.MEDIUM;
        }

        if (nValues > 30) {
            return MarkerType2.MEDIUM;
        }

        int total = 0;

        for (int vi = 0; vi < nValues; vi += 1) {
            total += WeightUtils.count(values[vi], SumFunction.filter);
        }

        return new ConstantExpression(total);
    }
}
