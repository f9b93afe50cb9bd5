/*
 * Requests keyboard focus for a component when an ancestor event reports it added. By default the
 * listener then removes itself, so later additions leave focus alone; passing false keeps it
 * requesting focus every time.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class FocusOnShowListener implements AncestorListener
{
    private boolean removeAfterFirst;

    public FocusOnShowListener()
    {
        this(true);
    }

    public FocusOnShowListener(final boolean removeAfterFirst)
    {
        this.removeAfterFirst = removeAfterFirst;
    }

    @Override
    public void ancestorAdded(final AncestorEvent e) {

        final JComponent component = e.getComponent();
        component.requestFocusInWindow();
        if (this.removeAfterFirst) {
            component.removeAncestorListener(this);
        }
    }

    @Override
    public void ancestorRemoved(final AncestorEvent e)
    {
    }

    @Override
    public void ancestorMoved(final AncestorEvent e)
    {
    }
}
