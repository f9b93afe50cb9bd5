/*
 * Converts an arbitrary argument to a double: null is rejected, Number instances are unboxed
 * directly, and anything else is parsed from its toString text.
 */
package unnamed;

import java.io.Serializable;

/**
 * 計算引数からの変換について実装します。
 */
public class DoubleConverter implements ObjectToDoubleFunction, Serializable {

    private static final long serialVersionUID = 4019938025047800455L;

    /**
     * コンストラクタ
     */
    public DoubleConverter() {
    }

    @Override
    public double apply(Object argument) throws FormattedException {
        if (argument == null) {
            throw new FormattedException(ErrorMessages4.NULL_ARGUMENT);
        }
        // Numbers skip text parsing, so a Long or BigDecimal converts through doubleValue.
        if (argument instanceof Number) {
            return ((Number) argument).doubleValue();
        }
        try {
            // A parse failure is rethrown with the original exception kept as its cause.
            return Double.valueOf(argument.toString());
        } catch (NumberFormatException ex) {
            throw new FormattedException(ex, ErrorMessages4.NOT_A_NUMBER, ex.getMessage());
        }
    }

    /**
     * Constant because equals treats every DoubleConverter as equal, and equal objects must share
     * a hash.
     */
    @Override
    public int hashCode() {
        return 401993047;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        return obj instanceof DoubleConverter;
    }

}
