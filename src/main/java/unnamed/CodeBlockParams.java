package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Holds the code-block sizes of the encoder for the default case, for
 * tiles, for components and for tile-components, and keeps track of the
 * largest code-block width and height in use.
 */
public class CodeBlockParams extends jj2000.j2k.nUl {

private int maxCodeBlockHeight;
private int maxCodeBlockWidth;
private static final String EMPTY_SPEC = "";
private String defaultSpec = "";

/**
 * Updates the maximum width and height of code-blocks with the passed
 * in size.
 *
 * @param newCBlk The new size of the current code-blocks. The first
 * element is the width and the second the height.
 * */
private void updateMaxSizes(Integer[] newCBlk) {
    if (newCBlk[0].intValue() >
            maxCodeBlockWidth)
        maxCodeBlockWidth = newCBlk[0].intValue();
    if (newCBlk[1].intValue() >
            maxCodeBlockHeight)
        maxCodeBlockHeight = newCBlk[1].intValue();
}

/**
 * Returns the code-block width for the given degree of specification:
 * 0 for the default value, 1 for the value of component <tt>c</tt>,
 * 2 for the value of tile <tt>t</tt> and 3 for the value of the
 * tile-component.
 *
 * @param spec The degree of specification.
 *
 * @param t The tile index.
 *
 * @param c The component index.
 *
 * @return The code-block width.
 * */
public int getWidth(byte spec, int t, int c) {
    Integer[] p = null;
    switch (spec) {
        case 0:
            p = (Integer[])super.K();
            break;
        case 1:
            p = (Integer[])super.h_3(c);
            break;
        case 2:
            p = (Integer[])super.K(t);
            break;
        case 3:
            p = (Integer[])super.K_4(t,c);
            break;

        default:
            break;
    }

    return p[0].intValue();

}


/**
 *
 * Returns the maximum code-block height of the whole codestream for any
 * component or tile.
 *
 * @return The maximum code-block height in the codestream.
 * */
public int getMaxCodeBlockHeight() {
    return maxCodeBlockHeight;
}

/**
 * Sets the default code-block sizes.
 *
 * @param cblk The code-block sizes. The first element is the width
 * and the second is the height.
 * */
@Override
public void K_6(Object cblk) {
    super.K_6(cblk);
    updateMaxSizes((Integer[])cblk);
}

/**
 * Sets the code-block sizes for a tile.
 *
 * @param t The tile index.
 *
 * @param cblk The code-block sizes. The first element is the width
 * and the second is the height.
 * */
@Override
public void h(int t, Object cblk) {
    super.h(t,cblk);
    updateMaxSizes((Integer[])cblk);
}

/**
 * Creates the object for the given number of tiles and components.
 *
 * @param nTiles The number of tiles.
 *
 * @param nComp The number of components in the image.
 *
 * @param nLev The type of specification.
 * */
public CodeBlockParams(int nTiles, int nComp, byte nLev) {
    super(nTiles, nComp, nLev);
    maxCodeBlockWidth = 0;
    maxCodeBlockHeight = 0;
}

/**
 * Sets the code-block sizes for a component.
 *
 * @param c The component index.
 *
 * @param value The code-block sizes for the component
 * <tt>c</tt>. The first element stands for the code-block width and the
 * second for its height.
 *
 * */
@Override
public void K(int c, Object value) {
    super.K(c,value);
    updateMaxSizes((Integer[])value);
}

/**
 * Returns the maximum code-block width of the whole codestream for any
 * component or tile.
 *
 *
 * @return The maximum code-block width in the codestream.

 * */
public int getMaxCodeBlockWidth() {
    return maxCodeBlockWidth;
}


/**
 * Creates the object and parses the code-block size specification.
 * Words starting with 'c' or 't' select the components or tiles that
 * the following sizes apply to. Each pair of numbers gives a code-block
 * width and height; both must be powers of two between 4 and 1024, and
 * their product must not exceed 4096. The first pair is also used as
 * the default value.
 *
 * @param nt The number of tiles.
 *
 * @param nc The number of components.
 *
 * @param os The type of specification.
 *
 * @param w The encoder parameters (not used).
 *
 * @param spec The specification string, or null for the default one.
 *
 * @exception IllegalArgumentException If the specification is malformed.
 *
 * */
public CodeBlockParams(int nt, int nc, byte os, J2KImageWriteParamJava w, String spec){

    super(nt, nc, os);
    maxCodeBlockWidth = 0;
    maxCodeBlockHeight = 0;
    int resCB = 0;
    Integer[] cblkSize = null;
    boolean[] ctIdx = null;
    boolean[] tIdx = null;



    j = spec;

    // Get default value in any case
    String defValue;
    if (spec == null){
         defValue = defaultSpec;
    }else{
         defValue = spec;
    }

    // Parse the specification word by word
    StringTokenizer tok = new StringTokenizer(defValue);
    String word = null;
    boolean mainHdr = true;
    while(tok.hasMoreTokens()) {
        word = tok.nextToken();

        switch (word.charAt(0)) {
            case 'c':
                // Component specific
                // Extract component idx
                ctIdx = K(word, A);
                // Combine with a preceding tile selection
                if (resCB == 2) {
                    resCB = 3;
                } else {
                    resCB = 1;
                }
                break;
            case 't':
                // Tile specific
                tIdx = K(word, I);
                // Combine with a preceding component selection
                if (resCB == 1) {
                    resCB = 3;
                } else {
                    resCB = 2;
                }
                break;
            default:
                // No tile/comp idx: Should be a number, check it
                if (!Character.isDigit(word.charAt(0))) {
                    // Here a digit was expected
                    throw new IllegalArgumentException
                            (ErrorMessages.decode("") + word);
                }
                // Check it is a power of 2
                int px = 0;
                int py = 0;
                // Extract horizontal and vertical dimensions
                // of code-blocks
                cblkSize = new Integer[2];
                // Extract horizontal size
                try {
                    // Extract horizontal size
                    cblkSize[0] = new Integer(word);
                    // Check it is satisfying the
                    // specification bounds
                    if (cblkSize[0].intValue() > 1024) {
                        throw new IllegalArgumentException
                                (ErrorTexts.decode((Object) ""));
                    }
                    if (cblkSize[0].intValue() < 4) {
                        throw new IllegalArgumentException
                                (ErrorMessages.decode(""));
                    } else {
                        px = jj2000.j2k.util.MathUtil.log2(cblkSize[0].intValue());
                        if (cblkSize[0].intValue() !=
                                (1 << px))
                            throw new IllegalArgumentException
                                    (ErrorTexts.decode((Object) ""));
                    }
                }
                // Not a number
                catch (NumberFormatException e) {
                    // Not a number, throw an illegal
                    // argument exception.
                    throw new IllegalArgumentException
                            (ErrorMessages.decode(""));
                }
                // Try to extract the vertical dimension number

                String aux;
                try {
                    aux = tok.nextToken();
                } catch (NoSuchElementException e) {
                    throw new IllegalArgumentException
                            (ErrorTexts.decode((Object) ""));
                }
                try {
                    // Extract vertical size
                    cblkSize[1] = new Integer(aux);
                    if (cblkSize[1].intValue() > 1024) {
                        throw new IllegalArgumentException
                                (ErrorMessages.decode(""));
                    }
                    if (cblkSize[1].intValue() < 4) {
                        throw new IllegalArgumentException
                                (ErrorTexts.decode((Object) ""));
                    } else {
                        py = jj2000.j2k.util.MathUtil.log2(cblkSize[1].intValue());
                        if (cblkSize[1].intValue() !=
                                (1 << py))
                            throw new IllegalArgumentException
                                    (ErrorMessages.decode(""));
                    }
                    // Check code-block area
                    if (cblkSize[0].intValue() *
                            cblkSize[1].intValue() > 4096) {
                        throw new IllegalArgumentException
                                (ErrorTexts.decode((Object) ""));
                    }
                }
                // Not a number

                catch (NumberFormatException e) {
                    // Not a number, throw an illegal
                    // argument exception.
                    throw new IllegalArgumentException
                            (ErrorMessages.decode(""));
                }

                // Store 'maximum' code-block size
                if (cblkSize[0].intValue() > maxCodeBlockWidth) {
                    maxCodeBlockWidth = (cblkSize[0].intValue());
                }
                if (cblkSize[1].intValue() > maxCodeBlockHeight) {
                    maxCodeBlockHeight = (cblkSize[1].intValue());
                }

                // The first value is also the default value
                if (mainHdr) {
                    K_6(cblkSize);
                    mainHdr = false;
                }

                // Apply the value to the selected tiles and/or components
                switch (resCB) {
                    case 0:
                        K_6(cblkSize);
                        break;
                    case 1:
                        for (int c = ctIdx.length - 1; c >= 0; c--) {
                            if (ctIdx[c]) {
                                K(c, cblkSize);
                            }
                        }
                        break;
                    case 2:
                        for (int t = tIdx.length - 1; t >= 0; t--) {
                            if (tIdx[t]) {
                                h(t, cblkSize);
                            }
                        }
                        break;
                    default:
                        for (int t = tIdx.length - 1; t >= 0; t--) {
                            for (int c = ctIdx.length - 1; c >= 0; c--) {
                                if (tIdx[t] && ctIdx[c]) {
                                    K(t, c, cblkSize);
                                }
                            }
                        }
                        break;
                }
                // Re-initialize the selection
                resCB = 0;
        }



    }
}

/**
 * Returns the code-block height for the given degree of specification.
 * The possible specifications are the same as for
 * <tt>getWidth()</tt>.
 *
 * @param spec The degree of specification.
 *
 * @param t The tile index.
 *
 * @param c The component index.
 *
 * @return The code-block height.
 *
 * @see #getWidth
 * */
public int getHeight(byte spec, int t, int c) {
    Integer[] p = null;
    switch (spec) {
        case 0:
            p = (Integer[])super.K();
            break;
        case 1:
            p = (Integer[])super.h_3(c);
            break;
        case 2:
            p = (Integer[])super.K(t);
            break;
        case 3:
            p = (Integer[])super.K_4(t,c);
    }
   return p[1].intValue();
}

/**
 *
 * Sets the code-block sizes for a tile-component.
 *
 * @param t The tile index.
 *
 * @param c The component index.
 *
 * @param value The code-block sizes. The first element is the width
 * and the second is the height.
 *
 * */
@Override
public void K(int t,int c, Object value) {
    super.K(t,c,value);
    updateMaxSizes((Integer[]) value);
}
}
