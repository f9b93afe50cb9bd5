/*
 * Holds one fixed payload and a growable list of children of the same Representative type. It also
 * has a static helper that rebuilds a string by XOR-ing each character with one of two alternating
 * keys.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContainerNode<T extends Representative<T>> implements Serializable {

    private static final long SERIAL_ID = -3442297081515880464L;
    private final T payload;
    private final List<T> children;

    public ContainerNode(T payload) {
        super();
        this.payload = payload;
        this.children = new ArrayList<>();
    }

    public List<T> getChildren() {
        // Returns the live ArrayList itself, so a caller's changes alter this node's children.
        return this.children;
    }

    public void addChild(T element) {
        this.children.add(element);
    }

    public T getPayload() {
        return this.payload;
    }

    public static String xorReverse(Object arg) {
        int y = 4 << 4 ^ 2 << 1;
        String s = (String)arg;
        int len = s.length();
        int i = len - 1;
        int a = 1;
        arg = s;
        char[] out = new char[len];
        int b = (2 ^ 5) << 3;
        // Walks down from the last index in pairs: the higher index of each pair is XOR-ed with a
        // (1) and the lower one with b (56), so for length 3 index 2 uses 1, index 1 uses 56 and
        // index 0 uses 1.
        while (i >= 0) {
            int idx = i;
            int decoded = ((String)arg).charAt(idx) ^ a;
            i--;
            out[idx] = (char)decoded;
            // Stops an odd-length string after its final unpaired character, before idx2 would go
            // negative.
            if (i < 0) {
                break;
            }
            int idx2 = i;
            i--;
            out[idx2] = (char)(((String)arg).charAt(idx2) ^ b);
        }
        return new String(out);
    }
}
