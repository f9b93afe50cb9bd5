package unnamed;

public interface IntCounts {
    int getTotal();
    int getMaximum();
    int getMinimum();
    int getCount();
}
