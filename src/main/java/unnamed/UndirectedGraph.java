/*
 * Stores an undirected graph as a map from each node to its neighbor set, and records every edge
 * in both endpoints' sets. getNodes returns a read-only live view of the map's keys.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UndirectedGraph<N> {

	public UndirectedGraph() {
		adjacency = new HashMap<N, Set<N>>();
		nodes = Collections.unmodifiableSet(adjacency.keySet());
	}

	public void addNode(N node) {
		if (adjacency.containsKey(node)) {
			return;
		}
		adjacency.put(node, new ArrayBackedSet<N>());
	}

	/**
	 * Both nodes must already exist. If only node2 is missing, node2 is first added to node1's set
	 * and then NullPointerException is thrown.
	 */
	public void addEdge(N node1, N node2) throws NullPointerException {
		Set<N> neighbors = adjacency.get(node1);
		neighbors.add(node2);

		neighbors = adjacency.get(node2);
		neighbors.add(node1);

	}

	public void removeEdge(N node1, N node2) throws NullPointerException {
		Set<N> neighbors = adjacency.get(node1);
		neighbors.remove(node2);

		neighbors = adjacency.get(node2);
		neighbors.remove(node1);
	}

	public void removeNode(N node) {
		if (!adjacency.containsKey(node)) {
			return;
		}
		// Each neighbor drops its link first, so no remaining set still holds the removed node.
		for (N neighbor : adjacency.get(node)) {
			Set<N> neighbor_set = adjacency.get(neighbor);
			neighbor_set.remove(node);
		}
		adjacency.get(node).clear();
		adjacency.remove(node);
	}

	public Set<N> getNeighbors(N node) throws NullPointerException {
		return Collections.unmodifiableSet(adjacency.get(node));
	}

	public Set<N> getNodes() {
		return nodes;
	}

	public Map<N, Set<N>> adjacency;

	public Set<N> nodes;

}
