package unnamed;

/**
 * The total of the values added (0 before any).
 */
public class TotalStatistic extends SumAccumulator {

    /**
     * Both sum and n are carried over, so the copy starts from this one's state.
     */
    @Override
    public TotalStatistic copy() {
        TotalStatistic result = new TotalStatistic();
        result.sum = sum;
        result.n = n;
        return result;
    }
}
