/*
 * Raster string functions that replace every occurrence of a search string, or only its nth
 * occurrence. Each argument is coerced to text, or to an int for the index, at the given row and
 * column. A coercion ParseFailure returns its error code instead of a StringValue.
 */
package unnamed;

public final class StringReplacer extends RasterBase {
    public FileEntry evaluateRasterDefault(int srcRow, int srcCol,
                           FileEntry subjString, FileEntry searchString, FileEntry replaceString) {
        final String subject;
        final String search;
        final String replacement;

        try {
            subject = ValueCoercion.toText(subjString, srcRow, srcCol);

            search = ValueCoercion.toText(searchString, srcRow, srcCol);
            replacement = ValueCoercion.toText(replaceString, srcRow, srcCol);
        } catch (ParseFailure e) {
            return e.getErrorCode();
        }

        final String result = replaceAll(subject, search, replacement);

        return new StringValue(result);
    }

    /**
     * Matches don't overlap, and the replacement isn't rescanned; e.g. "aa" found in "aaaa" is
     * replaced twice, and in "aaa" once, keeping the last "a".
     */
    private static String replaceAll(final String subject, final String pattern, final String replacement) {
        // An empty pattern would match at the same position forever.
        if (pattern.length() < 1) {
            return subject;
        }

        final StringBuffer builder =
                new StringBuffer();

        int si = 0;

        int ei = -1;

        while (true) {
            ei = subject.indexOf(pattern, si);

            if (ei >= 0) {
                builder.append(subject.substring(si, ei));
                builder.append(replacement);

                si = ei + pattern.length();
            } else {
                builder.append(subject.substring(si));

                break;
            }
        }

        return builder.toString();
    }

    /**
     * Counts non-overlapping matches from 1 and replaces only the nth; fewer than n matches, or an
     * empty search, return the subject unchanged. E.g. n = 2, "-" to "+" on "a-b-c" gives "a-b+c".
     */
    private static String replaceNth(final String subject, final String search, final String val, final int n) {
        if (search.length() < 1) {
            return subject;
        }

        int si = 0;

        int ei = -1;
        int ti = 0;
        while (true) {
            ei = subject.indexOf(search, si);

            if (ei < 0) {
                return subject;
            }

            ti += 1;

            if (ti == n) {
                final StringBuffer builder =
                        new StringBuffer(subject.length() + val.length());

                builder.append(subject.substring(0, ei));
                builder.append(val);
                builder.append(subject.substring(ei + search.length()));

                return builder.toString();
            }

            si = ei + search.length();
        }
    }

    public FileEntry evaluateRaster(int srcRow, int srcCol, FileEntry subjString, FileEntry searchString, FileEntry replaceString, FileEntry indexExpr) {
        final String subject;
        final String search;
        final String val;
        final int n;

        final String result;

        try {
            subject = ValueCoercion.toText(subjString, srcRow, srcCol);

            search = ValueCoercion.toText(searchString, srcRow, srcCol);
            val = ValueCoercion.toText(replaceString, srcRow, srcCol);

            n = ValueCoercion.toInt(indexExpr, srcRow, srcCol);

            // Positions below 1 return the MEDIUM marker before any search, since counting starts
            // at 1.
            if (n < 1) {
                return MarkerType2.MEDIUM;
            }

            result = replaceNth(subject, search, val, n);
        } catch (ParseFailure e) {
            return e.getErrorCode();
        }

        return new StringValue(result);
    }
}
