/*
 * Static helpers that pass node and element creation and attribute setting to ElementSupport,
 * casting the results to ElementNode or RowSheet. The class also holds a character-wise XOR
 * transform and a decode that returns its argument unchanged. The private constructor prevents
 * instances.
 */
package unnamed;

public final class ElementFactory {
    /**
     * The argument must be a String, or the cast throws ClassCastException. Keys alternate counted
     * from the end: the last character takes evenKey and the one before it takes oddKey. Because
     * XOR undoes itself, applying the method twice returns the original text, and empty input
     * gives an empty string.
     */
    public static String reverseXorString(Object string) {
        int unusedKey = (3 ^ 5) << 4 ^ 5;
        String s = (String) string;
        int length = s.length();
        char[] chars = new char[length];
        int oddKey = 5 << 4 ^ 3;
        int evenKey = 5 << 4 ^ 2 << 1;

        // walks from the last character down, alternating between the two keys
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (s.charAt(index) ^ evenKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (s.charAt(index) ^ oddKey);
            index--;
        }

        return new String(chars);
    }

    public static ElementNode createNodeWithType(RowSheet parent, int index, String name, NodeType type) {
        // The cast throws ClassCastException if newNode returns something other than an
        // ElementNode.
        return (ElementNode) ElementSupport.newNode(parent, index, name, type);
    }

    public static RowSheet createDataElement(int data, ElementStyle style) {
        return (RowSheet) ElementSupport.newElement(data, style);
    }

    public static void applyAttribute(ElementNode node, AttributeKey key, String name, Object value) {
        ElementSupport.putAttribute(node, key, name, value);
    }

    private ElementFactory() {
    }

    public static ElementNode prepareNode(ElementNode node) {
        ElementSupport.prepare(node);
        return node;
    }

    public static void applyShortAttribute(ElementNode node, AttributeKey key, short value) {
        ElementSupport.putShortAttribute(node, key, value);
    }

    public static ElementNode createNode(RowSheet parent, int index) {
        return (ElementNode) ElementSupport.newChild(parent, index);
    }

    public static ElementNode createNodeWithName(RowSheet parent, int index, String name) {
        // Same as createNodeWithType with the type left null.
        return createNodeWithType(parent, index, name, null);
    }

    public static void applyTypedAttribute(ElementNode node, AttributeKey key, AttributeValue value) {
        ElementSupport.putTypedAttribute(node, key, value);
    }

    public static String decode(String s) {
        // Returns the input unchanged, including null.
        return s;
    }
}
