package unnamed;

/**
 * Reads the first argument as an index and returns the argument it selects.
 */
public final class MatchSelector implements TileCombiner {

    /**
     * Reads the value at the given position and converts it to an integer.
     * @param bands the value to read.
     * @param x x coordinate to inspect.
     * @param y y coordinate to inspect.
     * @return the integer value.
     * @throws ParseFailure if the value cannot be converted.
     */
    public static int computeIndex(FileEntry bands, int x, int y) throws ParseFailure {
        FileEntry value = ScriptConversions.getValueOf(bands, x, y);
        return ScriptConversions.toInt32(value);
    }

    public FileEntry combine(FileEntry[] bands, int x, int y) {
        if (bands.length < 2) {
            return MarkerType2.MEDIUM;
        }
        try {
            int index = computeIndex(bands[0], x, y);
            if (0 < index && index < bands.length) {
                // use selection
                FileEntry value = ScriptConversions.getValueOf(bands[index], x, y);
                if (value != EmptyMarker6.INSTANCE) {
                    return value;
                } else {
                    return NodeTypes.EMPTY_RESULT;
                }
            } else {
                return MarkerType2.MEDIUM;
            }
        } catch (ParseFailure parseFailure) {
            return parseFailure.getErrorCode();
        }
    }

}
