/*
 * Sequence of string tokens split from one input string, with value equality. parse tokenizes the
 * text, rejects null or token-free input, and returns a one-token subclass or an array-backed one.
 * The private constructor leaves the two nested classes as the only subclasses. hashCode and
 * equals work only through getToken and size, so a single-token list and a multi-token list with
 * the same tokens compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public abstract class TokenList
{
    private TokenList() {
    }
    
    public abstract String getToken(final int index);
    
    /**
     * parse never builds an empty list, so size() − 1 is at least 0 for any list it returns.
     */
    public String getLast() {
        return this.getToken(this.size() - 1);
    }
    
    public abstract int size();
    
    @Override
    public abstract String toString();
    
    @Override
    public int hashCode() {
        // Folds token hashes in order with the 17/37 scheme, so equal lists hash alike and
        // reordered tokens usually differ.
        int n = 17;
        for (int size = this.size(), i = 0; i < size; ++i) {
            n = 37 * n + this.getToken(i).hashCode();
        }
        return n;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenList) {
            final TokenList list = (TokenList)o;
            final int size = this.size();
            if (size != list.size()) {
                return false;
            }
            for (int i = 0; i < size; ++i) {
                if (!this.getToken(i).equals(list.getToken(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    public static TokenList parse(final String s) {
        if (s == null) {
            throw new IllegalArgumentException(StringUnscrambler.unscramble(""));
        }
        // StringTokenizer never yields empty tokens, so runs of delimiters collapse.
        final StringTokenizer stringTokenizer = new StringTokenizer(s, "");
        final ArrayList<String> list = new ArrayList<String>();
        while (stringTokenizer.hasMoreTokens()) {
            list.add(stringTokenizer.nextToken());
        }
        final int size = list.size();
        // Input that is empty or holds only delimiters yields no tokens and is rejected.
        if (size == 0) {
            throw new IllegalArgumentException(EmptyMessages.translate(""));
        }
        if (list.size() == 1) {
            return new SingleTokenList(list.get(0));
        }
        final String[] tokens = new String[list.size()];
        return new MultiTokenList((String[])list.toArray(tokens));
    }

    /** A list of one token */
    static final class SingleTokenList extends TokenList {
        private final String token;

        SingleTokenList(final String token) {
            this.token = token;
        }

        @Override
        public String getToken(final int index) {
            // Only index 0 is valid, and any other index throws with the index as its message.
            if (index != 0) {
                throw new IndexOutOfBoundsException(String.valueOf(index));
            }
            return this.token;
        }

        @Override
        public int size() {
            return 1;
        }

        @Override
        public String toString() {
            return this.token;
        }
    }

    /** A list of several tokens */
    static final class MultiTokenList extends TokenList {
        private final String[] tokens;

        MultiTokenList(final String[] tokens) {
            this.tokens = tokens;
        }

        @Override
        public String getToken(final int index) {
            // An out-of-range index throws ArrayIndexOutOfBoundsException from the array.
            return this.tokens[index];
        }

        @Override
        public int size() {
            return this.tokens.length;
        }

        @Override
        public String toString() {
            // Rejoins the tokens with single spaces rather than the original separators.
            return String.join(" ", this.tokens);
        }
    }
}
