/*
 * Node stack for building trees. items holds the nodes, depth counts them, and frames saves the
 * frameBase of each enclosing open scope. openNodeScope starts a scope at the current depth.
 * Closing it pops the nodes pushed since then (or a given count), attaches them to the new node in
 * push order and pushes that node. marked records whether the last close produced a node.
 */
package unnamed;

import java.util.Stack;

public class NodeScope {
    private Stack items;
    private Stack frames;
    private boolean marked;
    private int depth;
    private int frameBase;

    public void closeNodeScope(Node node, boolean isStable) {
        int itemCount;
        if (isStable) {
            itemCount = nodeArity();
            // Arity is taken before the outer base is restored. For example, depth 5 with
            // frameBase 3 gives 2 children, popped into indices 1 then 0, so the node pushed first
            // ends at index 0.
            frameBase = ((java.lang.Integer) (frames.pop())).intValue();
            while (itemCount-- > 0) {
                Node item = popNode();
                item.setParent(node);
                node.setChild(item, itemCount);
            }
            node.reset();
            push(node);
            this.marked = true;
        } else {
            frameBase = ((java.lang.Integer) (frames.pop())).intValue();
            this.marked = false;
        }
    }

    public Node peek() {
        return (Node) (items.peek());
    }

    public void reset() {
        items.removeAllElements();
        frames.removeAllElements();
        depth = 0;
        frameBase = 0;
    }

    public Node popNode() {
        depth--;
        // Popping below the current frame's base closes that frame implicitly and restores the
        // outer base.
        if (depth < frameBase) {
            frameBase = ((java.lang.Integer) (frames.pop())).intValue();
        }
        return (Node) (items.pop());
    }

    public void clearNodeScope(Node node) {
        // Discards every node pushed since the matching openNodeScope, then restores the outer
        // base.
        while (depth > frameBase) {
            popNode();
        }
        frameBase = ((java.lang.Integer) (frames.pop())).intValue();
    }

    public int nodeArity() {
        // Counts the nodes pushed since the current scope opened; depth 7 with frameBase 4 gives
        // 3.
        return depth - frameBase;
    }

    public boolean isMarked() {
        return this.marked;
    }

    public Node first() {
        return (Node) (items.elementAt(0));
    }

    public NodeScope() {
        this.items = new Stack();
        this.frames = new Stack();
        this.depth = 0;
        this.frameBase = 0;
    }

    public void openNodeScope(Node node) {
        // The outer base is saved first; the new scope then starts at the current depth.
        frames.push(new java.lang.Integer(frameBase));
        frameBase = depth;
        node.init();
    }

    public void push(Node node) {
        items.push(node);
        depth++;
    }

    /**
     * Here base is a child count: exactly that many nodes are popped whatever the scope's size, so
     * base 2 attaches the top two nodes at indices 1 and 0.
     */
    public void closeNodeScope(Node node, int base) {
        frameBase = ((java.lang.Integer) (frames.pop())).intValue();
        while (base-- > 0) {
            Node item = popNode();
            item.setParent(node);
            node.setChild(item, base);
        }
        node.reset();
        push(node);
        this.marked = true;
    }
}
