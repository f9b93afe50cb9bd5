/*
 * Maps any string to a six-character code. Null or empty input gives the default code. Any other
 * input is lower-cased, passed through a fixed chain of regular-expression replacements, padded
 * with the default code and cut to its first six characters. keyOf returns exactly this code, so
 * callers of keyOf see the normalized form and never the raw string.
 */
package unnamed;

import java.util.Locale;

public class InputNormalizer extends EqualityMatcher {

    /**
     * Serves both as the result for null or empty input and as padding that ensures at least six
     * characters before truncation.
     */
    private static final String DEFAULT_CODE = "111111";
    
    @Override
    public String keyOf(String value)
    {
        return normalize(value);
    }

    public String normalize(String value)
    {
        String result = value;
        // Null is tested first so that the length call cannot fail, and both null and an empty
        // string return the default code without any replacement.
        if (result == null || result.length() == 0) {
            return DEFAULT_CODE;
        }
        
        // lower-case the input
        result = result.toLowerCase(Locale.ENGLISH);
        
        // Each replacement runs on the previous step's output, so reordering them changes the
        // result. The patterns and replacements are produced at run time by the decode helpers and
        // are interpreted by replaceAll as regular expressions.
        result = result.replaceAll(SampledCurve.decrypt(""), "");
        
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        // Steps that replace matches with an empty string can shrink the text below six
        // characters; the padding at the end makes up the shortfall.
        result = result.replaceAll(Context2.decode(""), "");
        result = result.replaceAll(SampledCurve.decrypt(""), "");
        result = result.replaceAll(Context2.decode(""), "");

        result = result.replaceAll(SampledCurve.decrypt(""), Context2.decode(""));
        result = result.replaceAll(SampledCurve.decrypt(""), Context2.decode(""));
        result = result.replaceAll(SampledCurve.decrypt(""), Context2.decode(""));
        result = result.replaceAll(SampledCurve.decrypt(""), "");
        result = result.replaceAll(Context2.decode(""), "");
        result = result.replaceAll(SampledCurve.decrypt(""), Context2.decode(""));
        result = result.replaceAll(SampledCurve.decrypt(""), "");
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), "");
        result = result.replaceAll(SampledCurve.decrypt(""), "");
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), "");
        result = result.replaceAll(SampledCurve.decrypt(""), "");
        result = result.replaceAll(Context2.decode(""), "");
        result = result.replaceAll(SampledCurve.decrypt(""), Context2.decode(""));
        result = result.replaceAll(SampledCurve.decrypt(""), Context2.decode(""));
        result = result.replaceAll(SampledCurve.decrypt(""), "");
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), SampledCurve.decrypt(""));
        result = result.replaceAll(Context2.decode(""), "");
        result = result.replaceAll(SampledCurve.decrypt(""), Context2.decode(""));
        result = result.replaceAll(SampledCurve.decrypt(""), Context2.decode(""));
        result = result.replaceAll(SampledCurve.decrypt(""), "");
        result = result.replaceAll("", "");
        result = result.replaceAll("", "");
        
        // append 6 ones
        result += DEFAULT_CODE;
        
        // keep the first 6 characters
        result = result.substring(0, DEFAULT_CODE.length());
        
        // Example: text reduced to "ab" becomes "ab111111" and is cut to "ab1111", while text of
        // eight characters keeps only its first six. If every character is removed, the result is
        // "111111", the same as for empty input.
        return result;
    }
}
