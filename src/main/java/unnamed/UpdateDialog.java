/*
 * A modal dialog whose constructor builds the whole layout. Callers show it and, once it is
 * disposed, read getChoice to learn which button closed it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;

import solvazo.Messages;

/**
 * A modal notice of a newer version: a title, a message and a button that takes the user to the download.
 * The choice is 1 when that button was pressed, 0 when the dialog was closed otherwise.
 */
public class UpdateDialog extends JDialog {
    /**
     * Starts at 0, so closing through the window frame, which neither listener sees, also reports
     * 0.
     */
    private int choice = 0;

    public UpdateDialog(Frame owner, String title, String message, String actionLabel) {
        // Being modal, setVisible(true) blocks the caller until a button calls dispose.
        super(owner, true);
        JPanel content = new JPanel(new BorderLayout(10, 10));
        content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        content.add(new JLabel(title), BorderLayout.NORTH);
        // The message is rendered as HTML. Making it non-editable and transparent lets it read
        // like a label on the panel background.
        JEditorPane text = new JEditorPane("text/html", message);
        text.setEditable(false);
        text.setOpaque(false);
        content.add(text, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton action = new JButton(actionLabel);
        action.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                choice = 1;
                dispose();
            }
        });
        JButton close = new JButton(Messages.translate(ControlKeys.decode("")));
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                choice = 0;
                dispose();
            }
        });
        // Close is added before the action button, so with right alignment the action button ends
        // up rightmost.
        buttons.add(close);
        buttons.add(action);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // pack sizes the dialog to its content before it is centred on the owner, so the position
        // uses the final size.
        pack();
        setLocationRelativeTo(owner);
    }

    public int getChoice() {
        return choice;
    }
}
