/*
 * Checks the static text helpers in TimeFormat with fixed inputs: splitting on a separator,
 * zero-padding numbers, formatting a millisecond duration, validating folder names, replacing one
 * character and producing a lowercase hex digest. No state is shared between the calls.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TimeFormatTest {

    @Test
    void licenceInfoSplitsIntoFieldsKeepingEmptyOnes() {
        // Empty fields between separators are kept and spaces are not trimmed. An empty separator
        // leaves the text whole, and "x::" ends in one empty field.
        assertArrayEquals(new String[] { "a", "", "c", " 42 " }, TimeFormat.split("a,,c, 42 ", ","));
        assertArrayEquals(new String[] { "abc" }, TimeFormat.split("abc", ""));
        assertArrayEquals(new String[] { "x", "" }, TimeFormat.split("x::", "::"));
    }

    @Test
    void numbersAndDurationsArePadded() {
        assertEquals("00007", TimeFormat.padNumber(7, 5));
        // The minus sign stays outside the padding, so only the digits are padded to the width of
        // 2.
        assertEquals("-07", TimeFormat.padNumber(-7, 2));
        assertEquals("12", TimeFormat.pad(12));
        // 3665000 ms is 3665 s, that is 1 h, 1 min and 5 s; the hours are not padded while minutes
        // and seconds take two digits.
        assertEquals("1:01:05", TimeFormat.formatDuration(3665000L));
    }

    @Test
    void projectNamesMustBeUsableAsFolderNames() {
        assertTrue(TimeFormat.isValid("202401011230"));
        assertFalse(TimeFormat.isValid("a/b"));
        assertFalse(TimeFormat.isValid("what?"));
        assertFalse(TimeFormat.isValid("  "));
        assertFalse(TimeFormat.isValid(".."));
    }

    @Test
    void exifDatesAreRepairedCharByCharAndIdsDigested() {
        assertEquals("2024-01:01", TimeFormat.replaceCharAt("2024:01:01", 4, '-'));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", TimeFormat.digest("abc"));
    }
}
