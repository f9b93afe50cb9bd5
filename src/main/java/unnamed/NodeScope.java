package unnamed;

import java.util.Stack;

public class NodeScope {
    private Stack items;
    private Stack frames;
    private boolean marked;
    private int depth;
    private int frameBase;

    public void rollback(Node node, boolean isStable) {
        int itemCount;
        if (isStable) {
            itemCount = frameSize();
            frameBase = ((java.lang.Integer) (frames.pop())).intValue();
            while (itemCount-- > 0) {
                Node item = pop();
                item.setOwner(node);
                node.insertAt(item, itemCount);
            }
            node.finish();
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

    public void clear() {
        items.removeAllElements();
        frames.removeAllElements();
        depth = 0;
        frameBase = 0;
    }

    public Node pop() {
        depth--;
        if (depth < frameBase) {
            frameBase = ((java.lang.Integer) (frames.pop())).intValue();
        }
        return (Node) (items.pop());
    }

    public void popTo(Node node) {
        while (depth > frameBase) {
            pop();
        }
        frameBase = ((java.lang.Integer) (frames.pop())).intValue();
    }

    public int frameSize() {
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

    public void pushFrame(Node node) {
        frames.push(new java.lang.Integer(frameBase));
        frameBase = depth;
        node.enter();
    }

    public void push(Node node) {
        items.push(node);
        depth++;
    }

    public void rollbackTo(Node node, int base) {
        frameBase = ((java.lang.Integer) (frames.pop())).intValue();
        while (base-- > 0) {
            Node item = pop();
            item.setOwner(node);
            node.insertAt(item, base);
        }
        node.finish();
        push(node);
        this.marked = true;
    }
}
