package unnamed;

public interface BoundsPredicate {

    boolean test(int t, Edge x, Edge y);
}
