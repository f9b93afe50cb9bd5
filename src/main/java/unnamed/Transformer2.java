package unnamed;

/**
 * Maps one Node2 to a Node2, which may be a different node.
 */
public interface Transformer2 {
    Node2 transform(Node2 node) ;
}
