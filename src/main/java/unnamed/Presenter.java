package unnamed;

import java.awt.event.ActionEvent;

/**
 * Handles the actions of the view it presents.
 */
public interface Presenter
{
    /**
     * Called for each action of the presented view.
     */
    void actionPerformed(ActionEvent event);
}
