/*
 * Integer codes 1 through 8 that ResourceKind.fromCode maps to its eight shared constants.
 */
package unnamed;

public final class TypeCodes2 {

    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX = 6;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_EIGHT = 8;
    
}
