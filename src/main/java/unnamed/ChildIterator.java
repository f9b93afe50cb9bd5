/*
 * Walks the children of one XMP node lazily, wrapping each with a name built from the parent's
 * prefix and a 1-based child position. Schema children instead update the shared context's base
 * namespace.
 */
package unnamed;

import java.util.Iterator;

public class ChildIterator extends MetadataIterator {
    private String prefix2;
    private int count = 0;
    private Iterator iterator;
    public final ReaderContext2 context2;

    public ChildIterator(ReaderContext2 context, XmpNode node, String prefix) {
        super(context);
        this.context2 = context;
        if (node.getOptions().isSchemaNode()) {
            context.setBaseNamespace(node.getName());
        }

        this.prefix2 = buildName(node, prefix, 1);
        this.iterator = node.iterateChildren();
    }

    @Override
    public boolean hasNext() {
        if (this.peek() != null) {
            return true;
        } else if (this.context2.resetPending) {
            return false;
        } else if (this.iterator.hasNext()) {
            XmpNode next = (XmpNode) this.iterator.next();
            // Counts every child taken, including skipped and schema ones, so names use the
            // position among all children.
            ++this.count;
            String name = null;
            if (next.getOptions().isSchemaNode()) {
                this.context2.setBaseNamespace(next.getName());
            } else if (next.getParent() != null) {
                name = this.buildName(next, this.prefix2, this.count);
            }

            // Nodes with children are skipped when only leaf nodes are wanted
            if (this.context2.getIteratorOptions().isJustLeafnodes() && next.hasChildren()) {
                // Recursion skips this child, and each child skipped in a row deepens the stack by
                // one call.
                return this.hasNext();
            } else {
                this.setCurrent(this.wrap(next, this.context2.getBaseNamespace(), name));
                return true;
            }
        } else {
            return false;
        }
    }
}
