/*
 * Exposes a shared singleton combiner whose static entry point evaluates all given entries into a
 * double array.
 */
package unnamed;

public final class MultiArgEvaluator extends CombinerBase {
    
    private static final MultiArgEvaluator INSTANCE = new MultiArgEvaluator();
    
    public static double[] evaluateArgs(FileEntry ... src) throws ParseFailure {
        return INSTANCE.evaluateAll(src);
    }
    
    public MultiArgEvaluator() {
        super(false, false);
    }

    @Override
    public double evaluate(double[] vector) {
        // Always throws, so callers must go through evaluateArgs rather than per-vector
        // evaluation.
        throw new IllegalStateException(TileComponentInfo.xorDecode(""));
    }
}
