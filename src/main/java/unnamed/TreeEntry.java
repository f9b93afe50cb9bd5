package unnamed;

/**
 * What a {@link NodeHandler} finds for a node.
 */
public interface TreeEntry {
}
