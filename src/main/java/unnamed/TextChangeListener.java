/*
 * Keeps a snapshot of the component's text and compares it with the text read again through the
 * binding on each event, so that listeners hear only real changes, each with both the old and the
 * new text.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Watches the text component of a {@link TextFieldBinding}: on each edit (as the
 * document's filter or listener), on focus lost, on action and on a new document
 * it reads the text again and, if it differs from the text last reported, tells
 * the binding's listeners.
 */
public class TextChangeListener extends DocumentFilter
        implements DocumentListener, FocusListener, ActionListener, PropertyChangeListener {
    public final TextFieldBinding owner;
    /**
     * The text as of the last report; it starts as the component's text when this is built, so the
     * first edit is compared against that text rather than against null.
     */
    private String text;

    private TextChangeListener(TextFieldBinding owner) {
        this.owner = owner;
        this.text = owner.readComponentText();
    }

    public TextChangeListener(TextFieldBinding owner, Placeholder placeholder) {
        this(owner);
    }

    private void textChanged() {
        String oldText = this.text;
        this.text = this.owner.readComponentText();
        // Null-safe comparison: null to null fires nothing, null to "" fires, and "ab" to "abc"
        // fires with ("ab", "abc").
        if (oldText == null ? this.text != null : !oldText.equals(this.text)) {
            this.owner.fireChange(oldText, this.text);
        }
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        // The edit is applied first so that the text read afterwards already holds it; reading
        // before the super call would see the old text and miss the change.
        super.insertString(fb, offset, string, attr);
        textChanged();
    }

    @Override
    public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
        super.remove(fb, offset, length);
        textChanged();
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String string, AttributeSet attrs) throws BadLocationException {
        super.replace(fb, offset, length, string, attrs);
        textChanged();
    }

    /**
     * Where this is installed both as the filter and as the listener, one edit reaches textChanged
     * twice; the second call finds the text equal to the snapshot and fires nothing.
     */
    public void insertUpdate(DocumentEvent e) {
        textChanged();
    }

    public void removeUpdate(DocumentEvent e) {
        textChanged();
    }

    public void changedUpdate(DocumentEvent e) {
        textChanged();
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
        // A temporary loss, such as to a popup, is ignored; only a permanent loss reads the text
        // again.
        if (!e.isTemporary()) {
            textChanged();
        }
    }

    public void actionPerformed(ActionEvent e) {
        textChanged();
    }

    public void propertyChange(PropertyChangeEvent e) {
        textChanged();
    }
}
