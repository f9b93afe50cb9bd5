/*
 * Models comparison operators as fixed instances that each pair a symbol with a code. parse turns
 * operator text into an instance. test and testBoolean then apply the operator to a signed
 * comparison result or to an equality flag. The constructor is private, so the static instances
 * are the only ones.
 */
package unnamed;

import com.twelvemonkeys.xml.XMLSerializer;

public final class RelationalOperator {

    private final String symbol;
    private final int code;

    /**
     * The code chooses the branch in test and testBoolean, and CODE_NONE behaves like equality in
     * both.
     */
    public static final int CODE_NONE = 0;
    public static final int CODE_EQ = 1;
    public static final int CODE_NE = 2;
    public static final int CODE_LE = 3;
    public static final int CODE_LT = 4;
    public static final int CODE_GT = 5;
    public static final int CODE_GE = 6;

    public static final RelationalOperator EQ = create(XMLSerializer.K((Object) ""), CODE_EQ);
    public static final RelationalOperator NE = create(de.schlichtherle.license.cON.K(""), CODE_NE);
    public static final RelationalOperator LE = create(XMLSerializer.K((Object) ""), CODE_LE);
    public static final RelationalOperator LT = create("", CODE_LT);
    public static final RelationalOperator GT = create("", CODE_GT);
    public static final RelationalOperator GE = create(de.schlichtherle.license.cON.K(""), CODE_GE);

    /**
     * EMPTY is returned by parse for empty or unrecognized text.
     */
    public static final RelationalOperator EMPTY = create("", CODE_NONE);



    private RelationalOperator(String symbol, int code) {
        this.symbol = symbol;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getSymbolLength() {
        return symbol.length();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName());
        sb.append(XMLSerializer.K((Object) "")).append(symbol).append(de.schlichtherle.license.cON.K(""));
        return sb.toString();
    }


    /**
     * Only the first one or two characters are read, so any further text is ignored. '>=' gives
     * GE, '<>' gives NE, '<=' gives LE and '>x' gives GT; any text starting with '=' gives EQ. A
     * null symbol throws NullPointerException.
     */
    public static RelationalOperator parse(String symbol) {
        switch (symbol.length()) {
            case 0:
                break;
            case 1:
                switch (symbol.charAt(0)) {
                    case '=':
                        return EQ;
                    case '>':
                        return GT;
                    case '<':
                        return LT;
                }
                break;
            default:
                switch (symbol.charAt(0)) {
                    case '=':
                        return EQ;
                    case '>':
                        switch (symbol.charAt(1)) {
                            case '=':
                                return GE;
                        }
                        return GT;
                    case '<':
                        switch (symbol.charAt(1)) {
                            case '>':
                                return NE;
                            case '=':
                                return LE;
                        }
                        return LT;
                }
                break;
        }
        return EMPTY;
    }

    /**
     * diff is the signed result of a comparison such as compareTo, left against right. LT holds
     * for -1, GE holds for 0 and for 5, and NE holds for any nonzero value.
     */
    public boolean test(int diff) {
        switch (code) {
            case CODE_NONE:
            case CODE_EQ:
                return diff == 0;
            case CODE_NE:
                return diff != 0;
            case CODE_LT:
                return diff < 0;
            case CODE_LE:
                return diff <= 0;
            case CODE_GT:
                return diff > 0;
            case CODE_GE:
                return diff >= 0;
            default:
                // Every instance comes from create with one of the seven listed codes, and each
                // code has a case, so this branch is not reached.
                throw new RuntimeException(de.schlichtherle.license.cON.K("") + symbol + "");
        }
    }

    /**
     * Only the equality operators apply to booleans: EQ and NONE return the flag, NE returns its
     * negation, and every ordering operator throws.
     */
    public boolean testBoolean(boolean diff) {
        switch (code) {
            case CODE_NONE:
            case CODE_EQ:
                return diff;
            case CODE_NE:
                return !diff;
        }
        throw new RuntimeException(XMLSerializer.K((Object) "") + symbol + "");
    }

    private static RelationalOperator create(String symbol, int code) {
        return new RelationalOperator(symbol, code);
    }

}
