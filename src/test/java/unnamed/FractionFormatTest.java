package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.NumberFormat;
import java.util.Locale;
import org.junit.jupiter.api.Test;

class FractionFormatTest {

    @Test
    void formatsADoubleAsTheSimpleFractionWithinTheDefaultEpsilon() {
        // 0.3333333 lies 3.3e-8 from 1/3, within the default 1e-5; the separator is a hidden string ("")
        FractionFormat format = new FractionFormat(NumberFormat.getIntegerInstance(Locale.US));
        assertEquals("13", format.format(0.3333333));
        // -2.5 is -5/2: numerator -5 and denominator 2 joined by the separator.
        assertEquals("-52", format.format(-2.5));
    }
}
