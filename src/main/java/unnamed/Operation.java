/*
 * Abstract command run against an OperationTarget, with a shared, reassignable DEFAULT slot and a
 * static helper that XOR-decodes a string.
 */
package unnamed;

import java.io.IOException;

public abstract class Operation {

    public static Operation DEFAULT;

    public abstract void execute(OperationTarget p0) throws IOException;

    public static String xorReverse(Object p0) {
        int y = (4<<3) ^ 4;
        String s = (String)p0;
        int v = 2;
        int n = s.length();
        int xx = n - 1;
        int xx2 = v;
        int xx3 = (5<<4) ^ 5;
        char[] chars = new char[n];
        int i;
        // Working down from the last index, characters alternate between XOR with xx3 (85) and XOR
        // with xx2 (2); the last character always uses 85.
        for (i = xx; i >= 0; i = xx) {
            int idx = xx;
            int it = ((String)s).charAt(idx) ^ xx3;
            xx--;
            chars[idx] = (char)it;
            if (xx < 0) {
                break;
            }
            int idx2 = xx;
            xx--;
            chars[idx2] = (char)(((String)s).charAt(idx2) ^ xx2);
        }
        return new String(chars);
    }
}
