package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Small text helpers of the program: padded numbers and times, dates, folder names, digests, splitting.
 */
public class TimeFormat {

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(Object s) {
        // A non-String argument throws ClassCastException; null comes back as null.
        return (String) s;
    }

    // two digits, "07"
    public static String pad(int value) {
        return padNumber(value, 2);
    }

    // two digits, as the minutes and seconds of a duration
    public static String format(int value) {
        return padNumber(value, 2);
    }

    // the number with leading zeros up to the given width
    public static String padNumber(int value, int width) {
        StringBuilder sb = new StringBuilder();
        String digits = Integer.toString(Math.abs(value));
        // The sign goes before the zeros and does not count toward the width, e.g. -7 with width 2
        // gives "-07".
        if (value < 0) {
            sb.append('-');
        }
        // Longer numbers are not cut: 123 with width 2 stays "123".
        for (int i = digits.length(); i < width; i++) {
            sb.append('0');
        }
        return sb.append(digits).toString();
    }

    // a duration in milliseconds as h:mm:ss
    public static String formatDuration(long millis) {
        // Negative durations count as 0, and leftover milliseconds are dropped. The hours are
        // neither padded nor capped, e.g. 3725000 gives "1:02:05".
        long seconds = Math.max(0L, millis) / 1000L;
        return (seconds / 3600L) + ":" + padNumber((int) (seconds / 60L % 60L), 2) + ":" + padNumber((int) (seconds % 60L), 2);
    }

    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        // Medium style in the default locale, so the text differs from machine to machine.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    // the folder of today's captures: year, month and day
    public static String currentCaptureFolderName() {
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, hence the +1, so March gives "03". The year is not padded.
        return cal.get(Calendar.YEAR) + "-" + pad(cal.get(Calendar.MONTH) + 1) + "-" + pad(cal.get(Calendar.DAY_OF_MONTH));
    }

    // the render folder of a sequence carries the sequence folder's name
    public static String renderFolderNameFor(String folderPath) {
        return new File(folderPath).getName();
    }

    // true if the text may serve as the name of a file or folder
    public static boolean isValid(String name) {
        // "." and ".." name folders themselves, so they are refused along with blank names.
        if (name == null || name.trim().isEmpty() || name.equals(".") || name.equals("..")) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Refuses control characters below 32 and the characters reserved in Windows file
            // names.
            if (c < 32 || "\\/:*?\"<>|".indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    // the hex MD5 digest of the text
    public static String digest(String text) {
        try {
            // Every Java platform must provide MD5, so the catch below is not expected to run.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Two lowercase hex digits per byte, high half first, 32 characters in all; byte
                // 0x0A gives "0a".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // first letter upper case (StringUtil2.capitalize)
    public static String formatLabel(String text) {
        // Null and "" are returned as they are.
        if (text == null || text.isEmpty()) {
            return text;
        }
        return StringUtil2.capitalize(text);
    }

    // the parts between each occurrence of the separator; empty parts are kept
    public static String[] split(String text, String separator) {
        if (text == null) {
            return new String[0];
        }
        // A null or empty separator leaves the text whole, in a one-element array.
        if (separator == null || separator.isEmpty()) {
            return new String[] { text };
        }
        ArrayList<String> parts = new ArrayList<String>();
        int start = 0;
        int pos;
        while ((pos = text.indexOf(separator, start)) >= 0) {
            parts.add(text.substring(start, pos));
            start = pos + separator.length();
        }
        // The part after the last separator is kept even when empty: "a,,b," split on "," gives
        // "a", "", "b", "".
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }

    // a field still showing no entry of the user's
    public static boolean isPlaceholderText(String text) {
        // Null and text made only of white space both count.
        return text == null || text.trim().isEmpty();
    }

    public static String replaceCharAt(String text, int index, char c) {
        return StringUtil2.replaceChar(text, index, c);
    }
}
