/*
 * Mouse listener that, on a click over its label, passes a translated heading and the label's
 * current tooltip text plus a translated suffix to the main window's showInfo. Clicks on a label
 * without a tooltip do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import solvazo.SolvaZoMain;
import solvazo.Messages;

public class TooltipClickHandler extends MouseAdapter
{
    public final TooltipLabel owner;

    public TooltipClickHandler(TooltipLabel label)
    {
        super();
        this.owner = label;
    }

    @Override
    public void mouseClicked(MouseEvent event) 
    {
        if (owner.getToolTipText() != null)
        {
            SolvaZoMain.mainWindow.showInfo(
                    Messages.translate(WordDictionary.decode("")), 
                    owner.getToolTipText() + "" + Messages.translate(TabMarker.decode("")));
        }
    }
}
