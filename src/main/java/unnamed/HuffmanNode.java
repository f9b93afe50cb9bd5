/*
 * Builds binary decoding trees from a table of 16 code-length counts followed by symbol bytes,
 * then decodes symbols by walking a tree one bit at a time. Every public builder resets the static
 * readPosition, which counts the leaves filled so far in the current build and so picks each
 * leaf's symbol in order. parseTree and fromShortArray build without the length-16 shortcut that
 * buildTree turns on.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

public class HuffmanNode {

    private static final int BLOCK_SIZE = 16;
    private static int readPosition;
    private int value;
    public HuffmanNode[] children = new HuffmanNode[2];

    /**
     * Reads one bit per level, 0 going to children[0] and 1 to children[1], until it reaches a
     * node without children.
     */
    public int decodeSymbol(@Nonnull ImageInputStream stream) throws IOException {
        HuffmanNode node = this;
        while (node.children[0] != null) {
            int bit = (int) stream.readBits(1);
            node = node.children[bit];
        }
        return node.value;
    }

    @Nonnull
    public static HuffmanNode buildTree(@Nonnull byte[] source, int start) {
        readPosition = 0;
        return buildNode(source, start, 0, true);
    }

    private HuffmanNode() {
    }

    @Nonnull
    private static HuffmanNode buildNode(@Nonnull byte[] source, int start, int level, boolean jpegHuffmanHack) {
        HuffmanNode node = new HuffmanNode();
        populateNode(node, source, start, level, jpegHuffmanHack);
        return node;
    }

    @Nonnull
    public String dumpTree(@Nonnull String indent) {
        StringBuffer sb = new StringBuffer();
        if (children[0] == null) {
            sb.append(indent + IntBox.decode("") + Integer.toHexString(value) + "\n");
        } else {
            HuffmanNode myZero = children[0];
            sb.append(myZero.dumpTree(indent + ""));
            HuffmanNode myOne = children[1];
            sb.append(myOne.dumpTree(indent + StringTable.decode("")));
        }
        return sb.toString();
    }

    @Nonnull
    public static HuffmanNode[] buildTrees(@Nonnull short[]... source) {
        HuffmanNode[] result = new HuffmanNode[source.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = fromShortArray(source[i]);
        }
        return result;
    }

    /**
     * A clear top bit means a negative value, so with length 3 the bits 010 give 2 - 7 = -5, while
     * 110 stays 6.
     */
    public int readSigned(@Nonnull ImageInputStream stream, @Nonnegative int length) throws IOException {
        long rawResult = stream.readBits(length);
        int result = (int) rawResult;
        if ((result & (1 << (length - 1))) == 0) {
            result -= (1 << length) - 1;
        }
        return result;
    }

    @Nonnull
    public static HuffmanNode parseTree(@Nonnull byte[] source, int start) {
        readPosition = 0;
        return buildNode(source, start, 0, false);
    }

    @Override
    @Nonnull
    public String toString() {
        String dump = dumpTree("");
        return dump;
    }

    private static void populateNode(@Nonnull HuffmanNode node, @Nonnull byte[] source, int start, int level, boolean jpegHuffmanHack) {
        int index = 0;
        int current = 0;
        // Finds the code length of the next symbol by summing per-length counts until they exceed
        // readPosition; with counts 0, 2, 1 the first two symbols get length 2 and the third
        // length 3.
        while (current <= readPosition && index < BLOCK_SIZE) {
            current += source[start + index] & 0xFF;
            index++;
        }

        // A node whose depth reaches that length becomes a leaf holding the next symbol byte after
        // the 16 counts; with the flag set, a node also becomes a leaf once index reaches 16,
        // which happens when the counts run out, while without it such branches keep splitting
        // down to depth 16.
        if (level >= index || !(!jpegHuffmanHack || index < BLOCK_SIZE)) {
            index = start + BLOCK_SIZE + readPosition;
            readPosition++;
            if (index < source.length) {
                node.value = source[index] & 0xFF;
            }
        } else {
            // Child 0 is built first, so symbols fill leaves left to right and earlier symbols get
            // the smaller bit patterns.
            node.children[0] = buildNode(source, start, level + 1, jpegHuffmanHack);
            node.children[1] = buildNode(source, start, level + 1, jpegHuffmanHack);
        }
    }

    @Nonnull
    public static HuffmanNode fromShortArray(@Nonnull short[] source) {
        byte[] localSource = new byte[source.length];
        short[] dest = source;
        for (int i = 0; i < localSource.length; i++) {
            localSource[i] = (byte) dest[i];
        }
        return parseTree(localSource, 0);
    }


    // Walks the characters from the end, XOR-ing them with two alternating keys.
    public static String unscramble(Object o) {
        String str = (String) o;
        o = str;
        char[] chars = new char[str.length()];

        int i = chars.length - 1;

        // The last character always takes key1 and the one before it key2, so parity counted from
        // the end picks the key; an empty string skips the loop and returns empty.
        int key1 = 5 ^ 2;
        key1 <<= 3;

        int key2 = 2 << 3;
        key2 ^= 5;

        for (int position = i; position >= 0; position = i) {
            chars[position] = (char) (key1 ^ str.charAt(i));
            i--;

            if (i < 0) break;
            chars[i] = (char) (key2 ^ str.charAt(i));
            i--;
        }

        return new String(chars);
    }

}
