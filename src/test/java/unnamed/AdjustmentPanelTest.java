package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AdjustmentPanelTest {

    // a panel made without a window takes the icons of its own and moves its sliders without one to tell
    @Test
    void aPanelWithoutAWindowIsMadeAndMoved() {
        AdjustmentPanel panel = new AdjustmentPanel();
        panel.setMidValue(0.3f);
        assertEquals(0.3f, panel.getMidValue());
    }
}
