/*
 * Mutable token holding text, an int kind, a weight and an enabled flag, all settable after
 * construction. The one-argument constructor leaves kind and weight at 0 and enabled false.
 */
package unnamed;

public class Token2 {
    private String text;
    private int kind;
    private int weight;
    private boolean enabled;

    public int getKind() {
        return kind;
    }

    public int getWeight() {
        return weight;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        // Every branch, default included, returns the raw text, so toString always equals getText
        // and returns null when text is null.
        switch (kind) {
        case 1:
        case 2:
        case 3:
        case 4:
            return text;
        case 5:
        case 6:
            return (text);
        default:
            return text;
        }
    }

    public Token2(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    public Token2(String text) {
        this.text = text;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
