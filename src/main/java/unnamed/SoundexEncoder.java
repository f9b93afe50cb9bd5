package unnamed;

/**
 * A Soundex-style encoder driven by a character mapping table.
 * <p>
 * The first character of the cleaned input is kept; each following
 * letter is mapped through the table (indexed from 'A'), and runs of
 * equal codes are collapsed. Unmapped characters produce no output.
 */
public class SoundexEncoder implements StringTransformer {
    /**
     * Create an encoder with the default table.
     */
    public SoundexEncoder() {
        this.table = EMPTY_TABLE;
    }

    /** Default mapping table. */
    private static final char[] EMPTY_TABLE = "".toCharArray();

    /**
     * Create an encoder with a custom (string-based) mapping table,
     * holding one code character per letter from 'A'.
     *
     * @param characterMap
     *     The character mapping table.
     */
    public SoundexEncoder(final String characterMap) {
        this.table = characterMap.toCharArray();
    }

    /**
     * Create an encoder with a custom (character-based) mapping table,
     * holding one code character per letter from 'A'. The array is copied.
     *
     * @param characterMap
     *     The character mapping table
     */
    public SoundexEncoder(final char[] characterMap) {
        table = new char[characterMap.length];

        System.arraycopy(characterMap, 0, table, 0, characterMap.length);
    }

    /**
     * Compute the difference score of the encodings of two strings.
     *
     * @param    s1      A string to match.
     * @param    s2      The string to match against.
     *
     * @return   The difference score.
     */
	public int difference(final String s1, final String s2) throws EncodeException {
        return TextUtil2.countMatchingEncodings(this, s1, s2);
    }

    /**
     * Encodes the given object, which must be a <code>String</code>.
     *
     * @param    pObject  Object to encode.
     *
     * @return   The encoding as a <code>String</code>.
     */
	public Object encode(final Object pObject) throws EncodeException {
        if(pObject instanceof String) {
            return soundex((String)pObject);
        } else {
            throw new EncodeException(de.schlichtherle.license.cON.K(""));
        }
    }

    /**
     * Encodes the given string.
     *
     * @param    pString
     *     String to encode
     *
     * @return   The encoding as a <code>String</code>.
     */
    public String transform(final String pString) {
        return soundex(pString);
    }

    /**
     * Maps the input character to its code character, or 0 for non-letters.
     *
     * @param ch The character that must be mapped.
     * @return The mapped character.
     */
    public char map(final char ch) {
        char result = (char) 0;

        if (Character.isLetter(ch)) {
            result = table[Character.toUpperCase(ch) - 'A'];
        }

        return result;
    }

    /**
     * Encodes the given String into its code.
     *
     * @param    str    String to encode.
     *
     * @return   The code as a <code>String</code>, or null for null input.
     */
    public String soundex(final String str) {
        if (str == null) {
            return null;
        }

        final String clean = TextUtil2.normalizeLetters(str);
        
        if (clean.length() == 0) {
            return clean;
        }

        final StringBuffer result = new StringBuffer();
        result.append(clean.charAt(0));

        char last = '*';

        for (int x = 0; x < clean.length(); x++) {
            final char ch = map(clean.charAt(x));

            if (ch != last) {
                // unmapped characters add nothing but still end a run of equal codes
                if (ch != (char) 0) {
                    result.append(ch);
                }
                last = ch;
            }
        }

        return result.toString();
    }

    /** The actual character mapping table. */
    private final char[] table;
    
    /** Singleton instance */
    public static final SoundexEncoder INSTANCE = new SoundexEncoder();
    
    /** The empty string constant. */
    public static final String EMPTY = "";
}
