package unnamed;

public class Token {
    public int width, leftIndex, height, depth;
    public int order;
    public Token parent;
    public String name;
    public Token sibling;
    public final static Token create(final int offset) {
        switch (offset) {
            default:
                return new Token();
        }
    }
    public String toString() { return name; }
}
