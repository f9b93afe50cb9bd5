package unnamed;

public interface IterableSource {

    public Iterable<Term> items();
}
