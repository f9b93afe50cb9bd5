package jj2000.j2k;

import java.util.Hashtable;

/**
 * A coding option held at four degrees: a default, a value per component, a
 * value per tile and a value per tile-component. The most specific value set
 * for a tile-component is the one that applies to it.
 * Also the decoder of the hidden strings: K(String) gives its argument back unchanged.
 */
public class nUl implements Cloneable {

    /** Degrees of specification, the more specific the higher. */
    public static final byte SPEC_DEF = 0;
    public static final byte SPEC_COMP_DEF = 1;
    public static final byte SPEC_TILE_DEF = 2;
    public static final byte SPEC_TILE_COMP = 3;

    /** Kinds of option: per component only, per tile only, or both. */
    public static final byte SPEC_TYPE_COMP = 0;
    public static final byte SPEC_TYPE_TILE = 1;
    public static final byte SPEC_TYPE_TILE_COMP = 2;

    /** The kind of option (SPEC_TYPE_*). */
    protected int specType;

    /** Number of tiles. */
    protected int I;

    /** Number of components. */
    protected int A;

    /** Degree of specification of each tile-component, [tile][component]. */
    protected byte[][] F;

    /** Default value. */
    protected Object D;

    /** Value of each component, or null. */
    protected Object[] B;

    /** Value of each tile, or null. */
    protected Object[] L;

    /** Values of tile-components, keyed "t<tile>c<component>". */
    protected Hashtable b;

    /** The specification string this option was parsed from, if any. */
    protected String j;

    public static String K(String s) {
        return s;
    }

    /**
     * Every tile-component starts at SPEC_DEF, because a new byte array is zero-filled, so it
     * reads the default until something is set. nt and nc fix the table sizes, and indices outside
     * them throw ArrayIndexOutOfBoundsException.
     */
    public nUl(int nt, int nc, byte type) {
        I = nt;
        A = nc;
        F = new byte[nt][nc];
        specType = type;
    }

    /** Returns a copy of this option, with its own tables. */
    public nUl K_2() {
        // Only F, B, L and b are new containers; the values in them are shared with this option.
        // Setting a value in the copy therefore leaves this option as it is.
        nUl copy;
        try {
            copy = (nUl) clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable. It is wrapped so that callers
            // need not catch a checked exception.
            throw new Error(e);
        }
        copy.F = new byte[I][A];
        for (int t = 0; t < I; t++) {
            System.arraycopy(F[t], 0, copy.F[t], 0, A);
        }
        if (B != null) {
            copy.B = B.clone();
        }
        if (L != null) {
            copy.L = L.clone();
        }
        if (b != null) {
            copy.b = (Hashtable) b.clone();
        }
        return copy;
    }

    /** Sets the default value. */
    public void K_6(Object value) {
        D = value;
    }

    /** Returns the default value. */
    public Object K() {
        return D;
    }

    /** Sets the value of component c. */
    public void K(int c, Object value) {
        // A tile-only option takes no component values. The value goes into the Error's message.
        if (specType == SPEC_TYPE_TILE) {
            throw new Error("" + value);
        }
        if (B == null) {
            B = new Object[A];
        }
        // Degrees only rise. A tile or tile-component degree set earlier stays, so a component
        // value set later does not override it.
        for (int t = 0; t < I; t++) {
            if (F[t][c] < SPEC_COMP_DEF) {
                F[t][c] = SPEC_COMP_DEF;
            }
        }
        B[c] = value;
    }

    /** Returns the value of component c, the default where it has none. */
    public Object h_3(int c) {
        if (specType == SPEC_TYPE_TILE) {
            throw new Error();
        }
        // A component whose value was set to null also falls back to the default.
        if (B == null || B[c] == null) {
            return K();
        }
        return B[c];
    }

    /** Sets the value of tile t. */
    public void h(int t, Object value) {
        if (specType == SPEC_TYPE_COMP) {
            throw new Error("" + value);
        }
        if (L == null) {
            L = new Object[I];
        }
        // Entries at SPEC_TILE_COMP keep that degree, so they still win over this tile value.
        for (int c = 0; c < A; c++) {
            if (F[t][c] < SPEC_TILE_DEF) {
                F[t][c] = SPEC_TILE_DEF;
            }
        }
        L[t] = value;
    }

    /** Returns the value of tile t, the default where it has none. */
    public Object K(int t) {
        // Unlike K(int, Object), which sets a component value, this one-argument K reads a tile
        // value.
        if (specType == SPEC_TYPE_COMP) {
            throw new Error();
        }
        if (L == null || L[t] == null) {
            return K();
        }
        return L[t];
    }

    /** Sets the value of component c in tile t. */
    public void K(int t, int c, Object value) {
        if (specType != SPEC_TYPE_TILE_COMP) {
            throw new Error("" + value);
        }
        if (b == null) {
            b = new Hashtable();
        }
        F[t][c] = SPEC_TILE_COMP;
        // The letters keep keys apart: tile 1 component 12 is t1c12, while tile 11 component 2 is
        // t11c2.
        b.put("t" + t + "c" + c, value);
    }

    /** Returns the value that applies to component c of tile t. */
    public Object K_4(int t, int c) {
        // This is the public way in, since h(int, int) is protected.
        return h(t, c);
    }

    /** Returns the value that applies to component c of tile t, following its degree of specification. */
    protected Object h(int t, int c) {
        // b is never null at SPEC_TILE_COMP, because only K(int, int, Object) writes that degree
        // and it creates b first.
        switch (F[t][c]) {
        case SPEC_DEF:
            return K();
        case SPEC_COMP_DEF:
            return h_3(c);
        case SPEC_TILE_DEF:
            return K(t);
        case SPEC_TILE_COMP:
            return b.get("t" + t + "c" + c);
        default:
            // Reached only if F holds something other than the four degrees, which the setters
            // here never write.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Reads the indices of a tile or component word such as "t0,2-4" (its
     * first letter is skipped): a comma separates indices, a dash gives a range.
     *
     * @return for each index below maxIdx whether the word names it
     */
    public static final boolean[] K(String word, int maxIdx) {
        // Example with maxIdx 5: t0,2-4 gives true at 0, 2, 3 and 4. An empty list, a trailing
        // separator, any other character, or an index of maxIdx or more throws
        // IllegalArgumentException with the word as its message.
        boolean[] idxSet = new boolean[maxIdx];
        int idx = -1;
        int lastIdx = -1;
        boolean isDash = false;
        for (int i = 1; i < word.length(); i++) {
            char ch = word.charAt(i);
            if (Character.isDigit(ch)) {
                // idx builds a decimal number; -1 means no digit has been read since the last
                // separator.
                idx = (idx == -1 ? 0 : idx * 10) + (ch - '0');
                continue;
            }
            if (idx == -1 || (ch != ',' && ch != '-') || idx >= maxIdx) {
                throw new IllegalArgumentException(word);
            }
            if (ch == ',') {
                if (isDash) {
                    // Closes a range by filling the indices strictly between its ends; the ends
                    // themselves are set on their own.
                    for (int k = lastIdx + 1; k < idx; k++) {
                        idxSet[k] = true;
                    }
                }
                isDash = false;
            } else {
                isDash = true;
            }
            idxSet[idx] = true;
            lastIdx = idx;
            idx = -1;
        }
        // The word must end with an index, and that index must be below maxIdx.
        if (idx < 0 || idx >= maxIdx) {
            throw new IllegalArgumentException(word);
        }
        if (isDash) {
            for (int k = lastIdx + 1; k < idx; k++) {
                idxSet[k] = true;
            }
        }
        idxSet[idx] = true;
        return idxSet;
    }
}
