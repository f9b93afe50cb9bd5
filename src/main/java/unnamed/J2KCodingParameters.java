package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

import java.util.StringTokenizer;

/**
 * Coding option held per tile and component, parsed from a specification
 * string or defaulted from the lossless setting of the write parameters.
 */
public class J2KCodingParameters extends jj2000.j2k.nUl { 
    /**
     * Creates an object without a specification.
     *
     * @param nt   Number of tiles.
     * @param nc   Number of components.
     * @param type The type of the coding parameter option.
     *
     * @see jj2000.j2k.nUl
     */
    public J2KCodingParameters(int nt, int nc, byte type) {
        super(nt, nc, type);
    }
    
    /**
     * Tells if the value for tile 't' and component 'c' equals the first option.
     *
     * @param t The tile index.
     * @param c The component.
     *
     * @return true if the value equals the first option.
     */
    public boolean isFirstOptionAt(int t, int c) {
        if (((String) K_4(t, c)).equals(StringCodec.decode(""))) {
            return true;
        }
        return false;
    }
    
    /**
     * Checks if the default equals the second option and no tile or
     * component value was specified.
     *
     * @return true if only the default second option is set
     */
    public boolean hasOnlyDefaultSecondOption() {
        if (((String) K()).equals(SectorChain.decode(""))) {
            for (int t = I - 1;
                 t >= 0; t--) {
                for (int c = A - 1;
                     c >= 0; c--) {
                    if (F[t][c] != 0) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Tells if the value for tile 't' and component 'c' equals the second option.
     *
     * @param t The tile index.
     * @param c The component.
     *
     * @return true if the value equals the second option.
     */
    public boolean isSecondOptionAt(int t, int c) {
        if (((String) K_4(t, c)).equals(SectorChain.decode(""))) {
            return true;
        }
        return false;
    }
    
    /**
     * Checks that no tile-component value equals the first option.
     *
     * @return true if no tile-component value equals the first option
     */
    public boolean lacksFirstOption() {
        for (int t = I - 1;
             t >= 0; t--) {
            for (int c = A - 1;
                 c >= 0; c--) {
                if (((String) h(t, c)).equals(StringCodec.decode(""))) {
                    return false;
                }
            }
        }  // Over tiles
        return true;
    }
    
    /**
     * Creates an object containing the coding parameters given by the
     * specification string, if any.
     *
     * @param nt      Number of tiles
     * @param nc      Number of components
     * @param type    The type of the coding parameter option
     * @param writeParam The write parameters.
     * @param spec    The specification. Can be null.
     *
     * @see jj2000.j2k.nUl
     */
    public J2KCodingParameters(int nt, int nc, byte type,
                               J2KImageWriteParamJava writeParam, String spec) {
        super(nt, nc, type);
        // Without a specification only the default value is set.
        if (spec == null) {
            if (writeParam.getLossless()) {
                K_6(StringCodec.decode(""));
            } else {
                K_6(SectorChain.decode(""));
            }
            return;
        }
        j = spec;
        // Parse spec
        StringTokenizer st = new StringTokenizer(spec);
        // state 0: main, 1: component, 2: tile, 3: component and tile
        int state = 0;
        String tok; // the current token
        boolean[] tileUse = null, compUse = null;
        while (st.hasMoreTokens()) {
            tok = st.nextToken().toLowerCase();
            switch (tok.charAt(0)) {
                case 'c':
                    // Set component option
                    compUse = K(tok, A);
                    if (state == 2) {
                        state = 3;
                    } else {
                        state = 1;
                    }
                    break;
                case 't':
                    // Set tile option
                    tileUse = K(tok, I);
                    if (state == 1) {
                        state = 3;
                    } else {
                        state = 2;
                    }
                    break;
                case 'r':
                case 'd':
                case 'e':
                    if (!tok.equalsIgnoreCase(StringCodec.decode(""))
                            && !tok.equalsIgnoreCase(SectorChain.decode(""))
                            && !tok.equalsIgnoreCase(StringCodec.decode(""))) {
                        throw new IllegalArgumentException(
                                SectorChain.decode("") + tok);
                    }
                    if (writeParam.getLossless() &&
                            (tok.equalsIgnoreCase(StringCodec.decode("")) ||
                                    tok.equalsIgnoreCase(SectorChain.decode("")))) {
                        throw new IllegalArgumentException(StringCodec.decode(""));
                    }
                    if (state == 0) {
                        K_6(tok);
                    } else if (state == 2) {
                        for (int t = tileUse.length - 1; t >= 0; t--) {
                            if (!tileUse[t]) {
                                continue;
                            }
                            h(t, tok);
                        } // over tile use
                    } else if (state == 1) {
                        for (int c = compUse.length - 1; c >= 0; c--) {
                            if (!compUse[c]) {
                                continue;
                            }
                            K(c, tok);
                        } // over component use
                    } else {
                        for (int t = tileUse.length - 1; t >= 0; t--) {
                            for (int c = compUse.length - 1; c >= 0; c--) {
                                if (!tileUse[t] || !compUse[c]) {
                                    continue;
                                }
                                K(t, c, tok);
                            } // over component use
                        }      // over tile use
                    }         // if state
                    // Reset state
                    state = 0;
                    tileUse = null;
                    compUse = null;
                    break;
                default:
                    throw new IllegalArgumentException(
                            SectorChain.decode("") + tok);
            }    // Switch token begin character
        }     // While there are tokens
        // Recompute main spec
        if (K() == null) {
            int ndef = 0;
            // Count unspecified entries
            for (int t = nt - 1; t >= 0; t--) {
                for (int c = nc - 1; c >= 0; c--) {
                    if (F[t][c] != 0) {
                        continue;
                    }
                    ndef++;
                }
            }
            if (ndef != 0) {
                if (writeParam.getLossless()) {
                    K_6(StringCodec.decode(""));
                } else {
                    K_6(SectorChain.decode(""));
                }
            } else {
                K_6(K_4(0, 0));
                switch (F[0][0]) {
                    case 1:
                        for (int t = nt - 1; t >= 0; t--) {
                            if (F[t][0] != 1) {
                                continue;
                            }
                            F[t][0] = 0;
                        }
                        B[0] = null;
                        break;
                    case 2:
                        for (int c = nc - 1; c >= 0; c--) {
                            if (F[0][c] != 2) {
                                continue;
                            }
                            F[0][c] = 0;
                        }
                        L[0] = null;
                        break;
                    case 3:
                        F[0][0] = 0;
                        b.put(StringCodec.decode(""), null);
                        break;
                }
            }
        }
    }
}
