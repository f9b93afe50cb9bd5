/*
 * Checks a rule that turns date format markers into pattern letters as they are fed in one by one,
 * with hour marks rewritten once the pattern is complete. A month-like marker before seconds
 * becomes minutes. An hour marker becomes HH unless an AM/PM marker appears. A zero fraction
 * becomes milliseconds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DatePatternRuleTest {

    /** Feeds the markers through the rule as a format parser does, separated by ':'. */
    private static String run(DatePatternRule rule, String... markers) {
        StringBuffer buf = new StringBuffer();
        for (String m : markers) {
            // Each marker sees the buffer built so far; a null answer means the marker is kept
            // unchanged.
            String r = rule.apply(null, m, null, buf);
            buf.append(r == null ? m : r).append(':');
        }
        // Hour marks can only be settled after every marker is seen, since an AM/PM marker may
        // come after them.
        rule.replaceHourMarks(buf);
        return buf.toString();
    }

    @Test
    void minutesAreToldFromMonthsByTheSecondsAfterThem() {
        DatePatternRule rule = new DatePatternRule(new FormatState(), new MarkerArgs());

        // hh becomes HH because no AM/PM follows, and MM before ss becomes mm, minutes rather than
        // month; without seconds, mm becomes MM.
        assertEquals("HH:mm:ss:", run(rule, "hh", "MM", "ss"));
        assertEquals("dd:MM:yyyy:EEEE:", run(new DatePatternRule(new FormatState(), null), "DD", "mm", "YYYY", "dddd"));
    }

    @Test
    void anAmPmMarkerKeepsTheTwelveHourClock() {
        FormatState state = new FormatState();
        DatePatternRule rule = new DatePatternRule(state, null);
        StringBuffer buf = new StringBuffer("hh:");
        rule.apply(null, "hh", null, new StringBuffer());
        // The AM/PM marker is replaced by nothing and marks the state as 12-hour, PM and upper
        // case, so replaceHourMarks leaves hh as it is.
        assertEquals("", rule.apply(null, "AM/PM", null, buf));
        rule.replaceHourMarks(buf);

        assertEquals("hh:", buf.toString());
        assertTrue(FormatState.isTwelveHour(state));
        assertTrue(FormatState.isPm(state));
        assertTrue(state.upperCase);
        // A bare a is not rewritten and answers null.
        assertNull(rule.apply(null, "a", null, buf));
    }

    @Test
    void fractionsOfSecondsBecomeSAndNoteTheirFormat() {
        FormatState state = new FormatState();
        assertEquals("SSS", new DatePatternRule(state, null).apply(null, "000", null, new StringBuffer()));
        assertTrue(state.text.length() > 0);
    }
}
