package unnamed;

/**
 * Formats the seconds part of a time: two digits, with a leading zero below ten.
 */
public final class NumberFormatter {
    public static String format(int value) {
        // Negative values and values from 10 up are written as they are: 7 gives "07", -3 gives
        // "-3".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }
}
