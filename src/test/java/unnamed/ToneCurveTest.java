package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ToneCurveTest {

    @Test
    void gammaCurveRisesLinearlyByFourAndAHalfBelowTheKnee() {
        // Rec. 709: 4.5 x up to x = 0.018, then 1.099 x^0.45 - 0.099; the two meet at the knee
        short[] table = ToneCurve.gammaCurve(0.45, 65536).getTable();
        // Below the knee an entry is 4.5 times its index: 4.5 x 655 = 2947.5 is stored as 2947.
        assertEquals(2947, table[655] & 0xffff);
        assertEquals(5305, table[1179] & 0xffff);
        // 1180 is past 0.018 x 65536, about 1179.6, so it follows the power branch instead of 4.5
        // x 1180 = 5310.
        assertEquals(5326, table[1180] & 0xffff);
    }
}
