package unnamed;

/**
 * 転置行列を生成します。
 */
public class ReversedDispatcher extends MatrixVisitor {

    public final Matrix2 target;
    public final MatrixBase source;

    /**
     * コンストラクタ
     *
     * @param source 元の行列
     * @param x 基底クラスに渡す値
     * @param target 転置先の行列
     */
    public ReversedDispatcher(final MatrixBase source, final Arithmetic2 x, final Matrix2 target) {
        super(x);
        this.source = source;
        this.target = target;
    }

    @Override
    public void visit(final int i, final int j, final Arithmetic2 value) {
        target.setEntryAt(j, i, value);
    }

}
