/*
 * Callback that receives a ParseMessages object through its single accept method.
 */
package unnamed;

public interface Acceptor {
    void accept(final ParseMessages acceptor);
}
