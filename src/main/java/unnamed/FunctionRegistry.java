package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Parses expression texts into node trees and keeps each tree, so that a
 * text is parsed once.
 */
public final class FunctionRegistry {
    private static final Map<String, Node> CACHE = new ConcurrentHashMap<String, Node>();

    private FunctionRegistry() {
    }

    /**
     * The tree of the expression text. A root with a single child stands for
     * that child.
     */
    public static Node lookup(String expression) throws ProgramException {
        // Checked before lookup; a ConcurrentHashMap would also reject a null key.
        if (expression == null) {
            throw new NullPointerException();
        }
        // The get and put are not atomic, so two threads may both parse a text; the later tree is
        // kept.
        Node node = CACHE.get(expression);
        if (node == null) {
            node = ExpressionParser.parse(expression);
            // The one-child root is unwrapped before caching, so callers never see it.
            if (node.getChildCount() == 1) {
                node = node.getChild(0);
            }
            CACHE.put(expression, node);
        }
        return node;
    }
}
