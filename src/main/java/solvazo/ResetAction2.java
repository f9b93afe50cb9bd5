/*
 * An action, labelled with the text passed in, that only switches the window's automatic refresh
 * off.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction2 extends AbstractAction
{

    final MainWindow owner;

    @Override
    public void actionPerformed(ActionEvent e)
    {
        owner.setAutoRefresh(false);

    }

    ResetAction2(MainWindow aThis, String reset)
    {
        super(reset);
        owner = aThis;
    }

}
