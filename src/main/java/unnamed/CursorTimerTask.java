package unnamed;

import java.util.TimerTask;

/**
 * Timer task that sets the cursor on the owner's component.
 */
public class CursorTimerTask extends TimerTask
{
    public CursorTimerTask(DelayedActionListener a)
    {
        m_reference = a;
    }
    @Override
    public void run()
    {
        m_reference.component.setCursor(CursorUtils.WAIT_CURSOR);
    }
    public final DelayedActionListener m_reference;
}
