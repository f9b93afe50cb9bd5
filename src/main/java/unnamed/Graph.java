/*
 * Keeps an undirected graph as a map from each node to its set of neighbours. Every edge is stored
 * in both end nodes' sets, and removing a node also removes it from each neighbour's set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Undirected graph of nodes of type N, kept as a set of neighbours per node.
 */
public class Graph<N> {

    private final Map<N, Set<N>> neighbors = new HashMap<>();
    /**
     * Live read-only view of the map's keys, so nodes added or removed later show up in it without
     * rebuilding.
     */
    private final Set<N> nodes = Collections.unmodifiableSet(neighbors.keySet());

    /**
     * Adding a node that is already present keeps its existing edges.
     */
    public void addNode(N node) {
        if (!neighbors.containsKey(node)) {
            neighbors.put(node, new HashSet<N>());
        }
    }

    public void addEdge(N a, N b) {
        // Both ends must have been added first. An edge from a node to itself adds that node once
        // to its own set.
        if (!neighbors.containsKey(a) || !neighbors.containsKey(b)) {
            throw new IllegalArgumentException();
        }
        neighbors.get(a).add(b);
        neighbors.get(b).add(a);
    }

    public void removeNode(N node) {
        Set<N> adjacent = neighbors.remove(node);
        if (adjacent == null) {
            return;
        }
        // Drops the back-references that addEdge stored on the other side.
        for (N other : adjacent) {
            neighbors.get(other).remove(node);
        }
    }

    public Set<N> getNeighbors(N node) {
        Set<N> adjacent = neighbors.get(node);
        if (adjacent == null) {
            throw new IllegalArgumentException();
        }
        return Collections.unmodifiableSet(adjacent);
    }

    public Set<N> getNodes() {
        return nodes;
    }
}
