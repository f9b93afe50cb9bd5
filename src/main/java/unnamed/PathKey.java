/*
 * A key made of a DataType2 sequence and a non-empty suffix. Equality compares both parts, the
 * hash is computed lazily and cached, and toString appends each part with a separator before the
 * suffix.
 */
package unnamed;

public class PathKey {
    private DataType2 parts; 
    private String suffix;
    private int cachedHash = 0x00;

    public PathKey(DataType2 parts, String label) {
        // Null parts, a null label and an empty label are all rejected, so later methods use parts
        // and suffix without null checks.
        if (parts == null) {
            throw new NullPointerException(WeightedList.xorChars(""));
        }
        if (label == null) {
            throw new NullPointerException(Utf8Converter.unscramble(""));
        }
        if (label.length() == 0) {
            throw new IllegalArgumentException(WeightedList.xorChars(""));
        }
        this.parts = parts;
        this.suffix = label;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed; a key whose combined hash really is 0
        // recomputes on every call but returns the same result.
        if (cachedHash == 0) {
            cachedHash = parts.hashCode() ^ suffix.hashCode();
        }
        return cachedHash;
    }

    @Override
    public String toString() {
        StringBuffer compiledSqlSb;
        // The starting capacity allows 40 characters per part plus the suffix, so 3 parts reserve
        // 160. The buffer still grows if needed.
        compiledSqlSb = new StringBuffer(40 * (parts.size() + 1));
        for (int i = 0; i < parts.size(); i++) {
            compiledSqlSb.append(parts.get(i)).append(Utf8Converter.unscramble(""));
        }
        compiledSqlSb.append(suffix);
        return compiledSqlSb.toString();
    }

    @Override
    public boolean equals(final Object lhsObj) {
        boolean resultFlag = false;

        if (lhsObj == null) {
            resultFlag = false;
        } else if (lhsObj.getClass() == this.getClass()) {
            if (this == lhsObj) {
                resultFlag = true;
            } else {
                final PathKey rhsObj = (PathKey) lhsObj;
                resultFlag = (
                        this.parts.equals(rhsObj.parts)
                                && this.suffix.equals(rhsObj.suffix)
                );
            }
        } else {
            resultFlag = false;
        }
        return resultFlag;
    }
}
