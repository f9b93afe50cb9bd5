/*
 * Orders edges by weight: smallest first when the option is ASCENDING, largest first for any other
 * value, including null. Double.compare ranks NaN above every number and -0.0 below 0.0.
 */
package unnamed;

import java.util.Comparator;

/**
 * 重み付きエッジ同士を比較します。
 */
public class ValueComparator implements Comparator<Edge> {

    public final EdgeOwner owner;
    public final PlanOptions order;

    /**
     * @param owner 親グラフ
     * @param order 順序付けオプション
     */
    public ValueComparator(final EdgeOwner owner, final PlanOptions order) {
        super();
        this.owner = owner;
        this.order = order;
    }

    @Override
    public int compare(final Edge o1, final Edge o2) {
        double w1 = o1.getWeight();
        double w2 = o2.getWeight();
        if (order == PlanOptions.ASCENDING) {
            return Double.compare(w1, w2);
        }
        return Double.compare(w2, w1);
    }

}
