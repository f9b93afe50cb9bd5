package unnamed;

public final class MultiArgEvaluator extends VectorFunction2 {
    
    private static final MultiArgEvaluator INSTANCE = new MultiArgEvaluator();
    
    public static double[] evaluateArgs(Scored ... src) throws ParseFailure {
        return INSTANCE.evaluateAll(src);
    }
    
    public MultiArgEvaluator() {
        super(false, false);
    }

    @Override
    public double evaluate(double[] vector) {
        throw new IllegalStateException(TileComponentInfo.xorDecode(""));
    }
}
