/*
 * Passes every item event it receives to the same onItemStateChanged handler that
 * VideoRangeRadio0Listener calls, so only the event itself tells the dialog which listener called.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Video range choice of the render dialog. */
public class VideoRangeRadio1Listener implements ItemListener {
    public final RenderDialog owner;

    public VideoRangeRadio1Listener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        this.owner.onItemStateChanged(e);
    }
}
