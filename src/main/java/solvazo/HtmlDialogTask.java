/*
 * Shows an HTML text in a scrollable message dialog owned by the main window. As a Runnable, it
 * holds the title, text, size choice and message type until it is run.
 */
package solvazo;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import unnamed.MessageDialogs;

class HtmlDialogTask implements Runnable
{

    final String title;
    final String html;
    final int width;
    final boolean compact;
    final MainWindow owner;

    @Override
    public void run()
    {
        JEditorPane pl = MessageDialogs.createHtmlPane(html);
        JScrollPane scroll = new JScrollPane(pl);
        scroll.setBorder(BorderFactory.createEmptyBorder());
        // compact gives a 400 by 100 viewport; otherwise it is 600 by 350.
        if (compact)
        {
            scroll.setPreferredSize(new Dimension(400, 100));
        }
        else
        {
            scroll.setPreferredSize(new Dimension(600, 350));
        }
        // Collapses the selection to offset 0, so no text starts out selected.
        pl.setSelectionStart(0);
        pl.setSelectionEnd(0);
        MessageDialogs.showMessage(owner, scroll, title, width);
    }

    HtmlDialogTask(MainWindow aThis, String info, boolean b, String dialogTitle,
            int messageType)
    {
        this.owner = aThis;
        this.html = info;
        this.compact = b;
        this.title = dialogTitle;
        // width actually holds the message type and is passed on as the last argument of
        // showMessage.
        this.width = messageType;
    }
}
