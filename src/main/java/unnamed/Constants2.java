package unnamed;

/**
 * Interface that gives implementing classes the int constants zero and one.
 */
public interface Constants2 {
    final static int ZERO=0;
    final static int ONE=1;
}
