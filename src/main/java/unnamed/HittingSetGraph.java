/*
 * Keeps a graph of TriadSets (sets of DoubleVectors) plus a current set that seeds searches, and
 * exposes the graph's nodes through the Set interface. update drives every change. findHittingSet
 * locates a set with no positive element against the new vector. collectCandidates gathers the
 * connected region around that set whose orientation is not 1. merge then replaces that region
 * with new sets that each contain the vector, and links them wherever hasSingleDifference holds.
 * findReplacement and chain move across edges to neighbors that lack a given vector.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class HittingSetGraph extends AbstractSet<TriadSet> {

    private Graph<TriadSet> graph;
    /**
     * Holds the initial set, and after each update one of the sets that merge created;
     * findHittingSet starts walking from it.
     */
    private TriadSet current = null;

    public HittingSetGraph(TriadSet initial) {
        graph = new Graph<>();
        graph.addNode(initial);
        current = initial;
    }

    /**
     * Walks graph edges from current. At each set, findPositiveElement is asked for a positive
     * vector among the set's elements; the walk stops at a set with none, otherwise it jumps to a
     * neighbor lacking that vector. If the walk cycles or runs out of neighbors, every node is
     * scanned instead, and null comes back when no set qualifies.
     */
    public TriadSet findHittingSet(DoubleVector vector) {
        TriadSet x = current;
        // A current set that is no longer a node is not used as a start, so the method goes
        // straight to the full scan.
        if (!contains(x)) {
            x = null;
        }

        Set<TriadSet> visited = new HashSet<>();
        while (x != null) {
            // A revisited set means the walk is cycling, so it is abandoned in favor of the full
            // scan below.
            if (visited.contains(x)) {
                System.out.println(CurveBuilder.decode(""));
                break;
            }

            visited.add(x);

            DoubleVector q = vector.findPositiveElement(x.toArray(new DoubleVector[0]));

            if (q == null) {
                return x;
            } else {
                // findReplacement gives null when no neighbor lacks q, which ends the loop and
                // also leads to the scan.
                x = findReplacement(q, x);
            }
        }

        System.out.println(TypeKey.decode("") + vector);

        // The scan follows the iteration order of the graph's node set, and the first set with no
        // positive element is returned.
        for (TriadSet t : this) {
            if (vector.findPositiveElement(t.toArray(new DoubleVector[0])) == null) {
                return t;
            }
        }

        System.out.println(CurveBuilder.decode("") + vector);

        return null;
    }


    @Override
    public boolean contains(Object o) {
        return graph.getNodes().contains(o);
    }

    /**
     * Throws IllegalArgumentException when no set passes findHittingSet. Nothing changes if the
     * found set already contains the vector. Otherwise the surrounding region is rebuilt and
     * current moves to one of the new sets.
     */
    public void update(DoubleVector vector) {

        TriadSet op = findHittingSet(vector);

        if (op == null) {
            throw new IllegalArgumentException(TypeKey.decode(""));
        }

        if (op.contains(vector)) return;

        Set<TriadSet> candidates = collectCandidates(vector, op);

        op = merge(vector, candidates);

        current = op;
    }

    @Override
    public Iterator<TriadSet> iterator() {
        return graph.getNodes().iterator();
    }

    @Override
    public String toString() {
        return TypeKey.decode("")
                + size() + CurveBuilder.decode("");
    }

    @Override
    public int size() {
        return graph.getNodes().size();
    }

    /**
     * Requires op to be an element of s. Returns the first neighbor, in the neighbor set's
     * iteration order, that does not contain op, or null if there is none.
     */
    public TriadSet findReplacement(DoubleVector op, TriadSet s) {
        if (!s.contains(op)) {
            throw new IllegalArgumentException(TypeKey.decode(""));
        }

        for (TriadSet t : graph.getNeighbors(s)) {
            if (!t.contains(op)) {
                return t;
            }
        }

        return null;
    }

    /**
     * Collects sets around op. From s, each step moves to the neighbor that lacks the current
     * pivot vector; the next pivot comes from the set just left, via firstExcluding(op, previous
     * pivot). The walk stops when it comes back to s.
     */
    public List<TriadSet> chain(DoubleVector op, TriadSet s) {
        if (!s.contains(op)) {
            throw new IllegalArgumentException(CurveBuilder.decode(""));
        }

        List<TriadSet> chain = new ArrayList<>();

        // q remembers the starting set, so the do-while loop can detect when the walk has closed.
        TriadSet q = s;

        TriadSet start = s;
        DoubleVector vector = s.firstExcluding(new DoubleVector[]{op});

        do {
            chain.add(s);
            start = s;
            s = findReplacement(vector, s);
            vector = start.firstExcluding(op, vector);
        }
        while (s != q);


        return chain;
    }

    public Set<TriadSet> neighbors(TriadSet triadSet) {
        return graph.getNeighbors(triadSet);
    }


    /**
     * Fills a new array of the same length from the last character backwards, XORing characters
     * alternately with k and key2, starting with k. The argument must be a String, or the cast
     * throws ClassCastException.
     */
    public static String xorReverse(Object a) {
        int n = 2 << 3 ^ 1;
        String r = (String) a;
        a = r;
        int nN = r.length(), key1 = 3 ^ 5;
        char[] nR = new char[nN];
        int i, k, key2 = 5 << 4 ^ key1 << 1, key3 = 2 << 2 ^ 3, key4 = 2 ^ 5;
        for (k = key4 << 4 ^ key3, i = nN - 1; i >= 0; ) {
            nR[i] = (char) (((String) a).charAt(i--) ^ k);
            if (i < 0)
                break;
            nR[i] = (char) (((String) a).charAt(i--) ^ key2);
        }
        return new String(nR);
    }

    /**
     * A face (a set minus one element) stays in the frontier only when it occurs an odd number of
     * times, because each occurrence toggles it. For removed sets {a,b,c} and {a,b,d}, {a,b}
     * cancels, and {a,c}, {b,c}, {a,d}, {b,d} each gain v to form four new sets. The method
     * returns an arbitrary new set, and throws NoSuchElementException when the frontier is empty.
     */
    private TriadSet merge(DoubleVector v, Set<TriadSet> sets) {
        // Frontier of the removed sets
        Set<Set<DoubleVector>> frontier = new HashSet<>();
        Set<TriadSet> neighbors = new HashSet<>();

        for (TriadSet t : sets) {
            neighbors.addAll(neighbors(t));
            for (DoubleVector w : t) {
                ArrayBackedSet<DoubleVector> x = t.without(w);
                if (frontier.contains(x)) {
                    frontier.remove(x);
                } else {
                    frontier.add(x);
                }
            }
        }

        // Only neighbors that survive the removal may be linked to the new sets.
        neighbors.removeAll(sets);

        for (TriadSet triadSet : sets) {
            graph.removeNode(triadSet);
        }

        Set<TriadSet> info = new HashSet<>();

        for (Set<DoubleVector> tuple : frontier) {
            // v is added to the frontier set itself before that set is wrapped in a TriadSet.
            tuple.add(v);
            TriadSet op = new TriadSet(tuple);
            graph.addNode(op);
            info.add(op);
        }

        // New sets join the pool so that they are also linked to each other.
        neighbors.addAll(info);

        for (TriadSet a : info) {
            for (TriadSet b : neighbors) {
                if (a.hasSingleDifference(b)) {
                    graph.addEdge(a, b);
                }
            }
        }

        return info.iterator().next();
    }

    /**
     * Breadth-first search from op over graph edges. A set whose orientation against v is 1 is
     * neither collected nor expanded, so if op itself gives 1 the result is empty.
     */
    private Set<TriadSet> collectCandidates(DoubleVector v, TriadSet op) {
        // collect all triadSets violating the new vector

        Set<TriadSet> candidates = new HashSet<>();

        Queue<TriadSet> queue = new LinkedList<>();

        Set<TriadSet> seen = new HashSet<>();
        queue.add(op);
        seen.add(op);

        while (!queue.isEmpty()) {
            TriadSet t = queue.remove();
            int q = v.orientation(t.toArray(new DoubleVector[0]));
            if (q == 1) continue;
            candidates.add(t);
            for (TriadSet neighbor : graph.getNeighbors(t)) {
                if (seen.contains(neighbor)) continue;
                seen.add(neighbor);
                queue.add(neighbor);
            }
        }

        return candidates;
    }

    /**
     * These four methods return their argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }

    public static String u8(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }

    public static String message(String s) {
        return s;
    }
}
