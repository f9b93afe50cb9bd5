/*
 * ActionListener that forwards every action event, unchanged, to the Presenter given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener2 
    implements ActionListener
{
    public final Presenter presenter;
    
    @Override
    public void actionPerformed(ActionEvent event)
    {
        presenter.actionPerformed(event);
    }

    public DelegatingActionListener2(Presenter presenter)
    {
		this.presenter = presenter;
	}
}
