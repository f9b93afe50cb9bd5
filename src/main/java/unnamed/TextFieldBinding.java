/*
 * Exposes a text component's text as an Observable property. Reads and writes go straight to the
 * component, and change hooks exist only while the property has observers. onFirstListenerAdded
 * records the text and attaches one TextChangeListener to property, focus, action and document
 * events as the name allows. onLastListenerRemoved detaches the same set. name is compared by
 * identity with the string literals, so only those exact interned strings match.
 */
package unnamed;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import solvazo.photo.ReferencePoints;

public final class TextFieldBinding extends Observable
{
  private JTextComponent component;
  private TextChangeListener listener;
  private String lastText;
  private Document document;
  private boolean suppressed;
  private boolean filterActive;
  public final TextEditor owner;
  
  public String getText()
  {
    String s = readComponentText();
    return s;
  }
  
  public void setText(String v)
  {
    writeText(v);
  }
  
  public String getCurrentText()
  {
    return readComponentText();
  }
  
  public void setCurrentText(String v)
  {
    writeText(v);
  }
  
  @Override
  public void onLastListenerRemoved()
  {
    // lastText is cleared so a later attach records fresh text.
    this.lastText = null;
    this.component.removePropertyChangeListener(ObjectDecoder.decodeString((Object) ""), this.listener);
    if (this.name != "text") {
      this.component.removeFocusListener(this.listener);
    }
    if ((this.name == "text_ON_ACTION_OR_FOCUS_LOST") && ((this.component instanceof JTextField))) {
      ((JTextField)this.component).removeActionListener(this.listener);
    }
    // uninstallFilter runs before document and listener are nulled, because it needs both to
    // detach.
    uninstallFilter();
    this.document = null;
    this.listener = null;
  }
  
  @Override
  public void onFirstListenerAdded()
  {
    this.lastText = this.component.getText();
    this.listener = new TextChangeListener(this, null);
    this.component.addPropertyChangeListener(ReferencePoints.decodeText(""), this.listener);
    // Every name except "text" also listens for focus. The action listener is added only for
    // "text_ON_ACTION_OR_FOCUS_LOST" on a JTextField.
    if (this.name != "text") {
      this.component.addFocusListener(this.listener);
    }
    if ((this.name == "text_ON_ACTION_OR_FOCUS_LOST") && ((this.component instanceof JTextField))) {
      ((JTextField)this.component).addActionListener(this.listener);
    }
    // The document is stored so that detaching later targets the same document that was hooked
    // here, even if the component's document changes.
    this.document = this.component.getDocument();
    installFilter();
  }
  
  public TextFieldBinding(TextEditor owner, JTextComponent component, String name, Placeholder placeholder)
  {
    this(owner, component, name);
  }
  
  public String readComponentText()
  {
    String text = this.component.getText();
    return text;
  }
  
  public void writeText(String text)
  {
    this.component.setText(text);
    // The caret returns to 0 after each write. The written text is stored as lastText, matching
    // what onFirstListenerAdded records.
    this.component.setCaretPosition(0);
    this.lastText = text;
  }
  
  private void uninstallFilter()
  {
    if (this.name != "text") {
      return;
    }
    if (this.filterActive)
    {
      AbstractDocument ad = (AbstractDocument)this.document;
      // The filter is removed only if it is still this listener, so a filter installed by other
      // code stays in place.
      if (ad.getDocumentFilter() == this.listener) {
        ad.setDocumentFilter(null);
      }
    }
    else
    {
      this.document.removeDocumentListener(this.listener);
    }
  }
  
  private TextFieldBinding(TextEditor owner, JTextComponent component, String name)
  {
    super(name);
    this.owner = owner;
    this.component = component;
  }
  
  private void installFilter()
  {
    if (this.name != "text") {
      return;
    }
    // isFtf is true when the component is not a JFormattedTextField. The filter path also needs an
    // AbstractDocument with no filter set. Otherwise a document listener is used, and filterActive
    // records which path was taken for uninstallFilter.
    boolean isFtf = !(this.component instanceof JFormattedTextField);
    if ((isFtf) && ((this.document instanceof AbstractDocument)) && (((AbstractDocument)this.document).getDocumentFilter() == null))
    {
      ((AbstractDocument)this.document).setDocumentFilter(this.listener);
      this.filterActive = true;
    }
    else
    {
      this.document.addDocumentListener(this.listener);
      this.filterActive = false;
    }
  }
}
