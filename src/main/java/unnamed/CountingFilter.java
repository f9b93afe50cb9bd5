package unnamed;

/**
 * Tells whether any of the held values is non-zero.
 *
 */
public class CountingFilter extends jj2000.j2k.nUl {

    public boolean K_7() {
        if (((Integer) D) != 0)
            return true;

        if (L != null) {
            for (int i = I - 1; i >= 0; i--)
                if (L[i] != null)
                    if (((Integer) L[i]) != 0)
                        return true;
        }

        return false;
    }

    /** The transform set for tile t (an Integer: 0 none, 1 reversible, 2 irreversible). */
    public Object getMode(int t) {
        return K(t);
    }

    public CountingFilter(int w, int h, byte ch) {
        super(w, h, ch);

    }
}
