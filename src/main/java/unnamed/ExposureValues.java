/*
 * Turns textual settings into doubles by matching them against fixed label tables that map to
 * powers of two, and falls back to plain numeric parsing. parseStopValue steps its exponent in
 * quarters and parseApertureValue in sixths. The private parseSpeedValue steps in thirds and is
 * reused by parseExposureTime, either directly or as a reciprocal. Most labels come from
 * ValueText.decode or Con.K calls made afresh on each comparison. The class keeps no state, so the
 * static methods may be called in any order.
 */
package unnamed;

import com.drew.lang.Con;

import solvazo.Logger;

/**
 * Maps textual exposure values to powers of two, falling back to parsing them as plain numbers.
 */
public class ExposureValues
{
    /**
     * Strips at most one suffix, then walks a first-match chain of labels for exponents 0 to 5 in
     * steps of 0.25. Every branch returns, so the mix of if and else if does not change the
     * outcome: the earliest equal label decides the result. A null argument throws
     * NullPointerException at the first endsWith call.
     */
    public static double parseStopValue(String stopsString)
    {
        // The first suffix cuts 2 characters and the second cuts 3, so each cut length is tied to
        // its suffix. The second test is an else branch, so at most one suffix is removed.
        if (stopsString.endsWith(ValueText.decode("")))
            stopsString = stopsString.substring(0, stopsString.length() - 2);
        else if (stopsString.endsWith(Con.K((Object)"")))
            stopsString = stopsString.substring(0, stopsString.length() - 3);

        // Table results are cast to float before widening back to double, so they carry only float
        // precision: 2^0.25 = 1.189207115... comes back as roughly 1.18920708.
        if (stopsString.equals(ValueText.decode("")))
            return (float)Math.pow(2, 0.0);
        if (stopsString.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 0.25);
        if (stopsString.equals(ValueText.decode("")))
            return (float)Math.pow(2, 0.5);
        if (stopsString.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 0.75);
        else if (stopsString.equals(""))
            return (float)Math.pow(2, 1.0);
        if (stopsString.equals(ValueText.decode("")))
            return (float)Math.pow(2, 1.25);
        if (stopsString.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 1.5);
        else if (stopsString.equals(ValueText.decode("")))
            return (float)Math.pow(2, 1.75);
        // Whole exponents such as 2.0 give exact results (4.0) because powers of two survive the
        // float cast unchanged, while fractional steps such as 2.5 (about 5.657) lose digits
        // beyond float precision.
        if (stopsString.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 2.0);
        else if (stopsString.equals(ValueText.decode("")))
            return (float)Math.pow(2, 2.25);
        if (stopsString.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 2.5);
        else if (stopsString.equals(ValueText.decode("")))
            return (float)Math.pow(2, 2.75);
        else if (stopsString.equals(""))
            return (float)Math.pow(2, 3.0);
        else if (stopsString.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 3.25);
        else if (stopsString.equals(ValueText.decode("")))
            return (float)Math.pow(2, 3.5);
        if (stopsString.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 3.75);
        else if (stopsString.equals(ValueText.decode("")))
            return (float)Math.pow(2, 4.0);
        else if (stopsString.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 4.25);
        else if (stopsString.equals(ValueText.decode("")))
            return (float)Math.pow(2, 4.5);
        else if (stopsString.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 4.75);
        else if (stopsString.equals(ValueText.decode("")))
            return (float)Math.pow(2, 5.0);

        // This fallback handles strings that match no label. Parsed values skip the float cast. If
        // parsing fails, s stays 0.0, so unparseable text and the text 0 both yield 0.0.
        double s = 0.0d;
        try {
            s = Double.parseDouble(stopsString);
        } catch (NumberFormatException e) {
        	// The failure is only logged, so the caller cannot tell it from a real zero.
        	Logger.log("" + stopsString + "" + e.getMessage());
        }

        return s;
    }

    /**
     * Strings starting with the prefix tested below are treated as a denominator and inverted, and
     * other strings go to parseSpeedValue unchanged. Example: if the remainder maps to 2^6 = 64,
     * the result is 1/64 = 0.015625.
     */
    public static double parseExposureTime(String exposureTime)
    {
        if (exposureTime.startsWith(Con.K((Object)"")))
        {
            // Drops exactly the first two characters, so this cut length must match the prefix's
            // length.
            String denominator = exposureTime.substring(2, exposureTime.length());
            // An unmatched, unparseable denominator makes parseSpeedValue return 0.0, and this
            // division then yields positive infinity, since double division by zero does not
            // throw.
            return 1.0d / parseSpeedValue(denominator);
        }
        else
            return parseSpeedValue(exposureTime);
    }

    /**
     * Returns 2 raised to an exponent that falls by thirds from 56/3 to -5/3, as a full double
     * with no float cast. Example: 56/3 gives about 416,128.
     */
    private static double parseSpeedValue(String apexString)
    {
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 56d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 55d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 18);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 53d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 52d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 17);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 50d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 49d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 16);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 47d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 46d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 15);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 44d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 43d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 14);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 41d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 40d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 13);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 38d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 37d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 12);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 35d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 34d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 11);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 32d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 31d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 10);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 29d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 28d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 9);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 26d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 25d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 8);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 23d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 22d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 7);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 20d / 3d);
        // Several exponents appear on more than one branch (19/3, 6, 5 and 5/3), so distinct
        // labels map to the same result. Only the first equal label in the chain is ever reached
        // for a given input.
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 19d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 19d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 6);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 6);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 6);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 17d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 16d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 5);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 5);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 14d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 13d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 4);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 11d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 10d / 3d);
        if (apexString.equals(""))
            return Math.pow(2, 3);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 8d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 7d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 2);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 5d / 3d);
        if (apexString.equals(""))
            return Math.pow(2, 5d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 4d / 3d);
        if (apexString.equals(""))
            return Math.pow(2, 1);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 2d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return Math.pow(2, 1d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return Math.pow(2, 0);
        // From here the exponents are negative, written as 1 over a positive power: 1/2^(1/3) is
        // about 0.7937 and 1/2^1 is 0.5.
        if (apexString.equals(Con.K((Object)"")))
            return 1 / Math.pow(2, 1d / 3d);
        if (apexString.equals(ValueText.decode("")))
            return 1 / Math.pow(2, 2d / 3d);
        if (apexString.equals(Con.K((Object)"")))
            return 1 / Math.pow(2, 1);
        if (apexString.equals(ValueText.decode("")))
            return 1 / Math.pow(2, 4d / 3d);
        if (apexString.equals(""))
            return 1 / Math.pow(2, 5d / 3d);

        // Unmatched strings are parsed as plain numbers. On failure only the exception message is
        // logged, not the input, and the method returns 0.0.
        try {
            return Double.parseDouble(apexString);
        } catch (NumberFormatException e) {
            Logger.log(e.getMessage());
        }

        return 0.0d;
    }

    /**
     * Follows the same shape as parseStopValue, but the table steps in sixths of an exponent from
     * 0 to 5, so a match returns 1 to 32. Example: 2^(3/6) is √2 ≈ 1.4142 as a float, and 2^(18/6)
     * is 8.
     */
    public static double parseApertureValue(String fNumber)
    {
        // The decoder pairing is the reverse of parseStopValue's: here Con.K's suffix cuts 2
        // characters and ValueText's suffix cuts 3.
        if (fNumber.endsWith(Con.K((Object)"")))
            fNumber = fNumber.substring(0, fNumber.length() - 2);
        else if (fNumber.endsWith(ValueText.decode("")))
            fNumber = fNumber.substring(0, fNumber.length() - 3);

        if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 1.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 2.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 3.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 4.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 5.0/6.0);
        else if (fNumber.equals(""))
            return (float)Math.pow(2, 6.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 7.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 8.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 9.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 10.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 11.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 12.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 13.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 14.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 15.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 16.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 17.0/6.0);
        else if (fNumber.equals(""))
            return (float)Math.pow(2, 18.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 19.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 20.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 21.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 22.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 23.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 24.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 25.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 26.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 27.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 28.0/6.0);
        else if (fNumber.equals(ValueText.decode("")))
            return (float)Math.pow(2, 29.0/6.0);
        else if (fNumber.equals(Con.K((Object)"")))
            return (float)Math.pow(2, 30.0/6.0);

        // As in parseStopValue, a failed parse logs the input with the error and returns 0.0.
        // Surrounding whitespace is accepted because Double.parseDouble ignores it.
        double value = 0.0d;
        try {
            value = Double.parseDouble(fNumber);
        } catch (NumberFormatException e) {
        	Logger.log("" + fNumber + "" + e.getMessage());
        }

        return value;
    }
}
