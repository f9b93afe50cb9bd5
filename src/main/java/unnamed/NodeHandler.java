package unnamed;

/**
 * Interface NodeHandler for handling nodes in the tree.
 */
public interface NodeHandler {

    void clear();

    void update(TimelapseSettings node);

    void insert(TimelapseSettings node);

    int indexOf(TimelapseSettings node);

    TimelapseSettings copy(TimelapseSettings node);

    void remove(TimelapseSettings node);

    TreeEntry find(TimelapseSettings node);

}
