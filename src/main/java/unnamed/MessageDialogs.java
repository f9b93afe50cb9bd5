package unnamed;

import java.awt.Component;

import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.text.html.HTMLEditorKit;

import solvazo.Logger;
import solvazo.Messages;
import solvazo.ThemeDefaults;

/**
 * Message and option dialogs that show string messages as HTML.
 */

public class MessageDialogs extends JOptionPane {
	// Mnemonic keys for buttons
	public static char yesKey = Messages.translate("YES").charAt(0);
	public static char noKey = Messages.translate("").charAt(0);
	public static char escapeKey = Messages.translate(Resources.get("")).charAt(0);
	public static char cancelKey = Messages.translate(DialogText.get("")).charAt(0);

	public static JEditorPane createHtmlPane(String body) {
		body = body.replaceAll(Resources.get(""), DialogText.get(""));
		body = body.replace(Resources.get(""), "");
		body = body.replace(DialogText.get(""), "");
		String htmlSource = "" + body + "";
		JEditorPane pane = new JEditorPane(Resources.get(""), htmlSource);
		pane.addHyperlinkListener(new  HyperlinkHandler());
		pane.setEditable(false);
		pane.setOpaque(false);
		try {
			HTMLEditorKit kit = (HTMLEditorKit) pane.getEditorKit();
			kit.setStyleSheet(ThemeDefaults.getStyleSheet2());
		} catch (Exception e) {
			Logger.log(DialogText.get(""), e);
		}
		return pane;
	}
	
	/**
	 * Show a simple informational message dialog.
	 * @param parent The parent component
	 * @param message The string or JComponent to display
	 */
	public static void showMessage (Component parent, Object message)
	{
		// Check type of message
		if (message instanceof String) {
			// It is a string.
			// Prepare a component to wrap the string into.
			JEditorPane htmlPane = MessageDialogs.createHtmlPane((String) message);
			MessageDialogs.bindShortcuts(htmlPane);
			JOptionPane.showMessageDialog(parent, htmlPane);
		} else {
		  // No string. Hope it is a component (nothing we can do about that...)
			if (message instanceof JComponent) {
				bindShortcuts ((JComponent) message);
			}
			JOptionPane.showMessageDialog(parent, message);
		}
	}
	
	/**
	 * Bind mnemonic keys to buttons in the dialog.
	 */
	public static void bindShortcuts(JComponent comp)
	{
		// Assert all mnemonic keys are setup correctly
		if (yesKey == noKey || yesKey == cancelKey || yesKey == escapeKey ||
				noKey == cancelKey || noKey == escapeKey ||
				cancelKey == escapeKey) {
			System.out.println(Resources.get(""));
		} else {
			InputMap inputMap = comp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

		    inputMap.put(KeyStroke.getKeyStroke(String.valueOf(yesKey)), Resources.get(""));
		    inputMap.put(KeyStroke.getKeyStroke(String.valueOf(noKey)), DialogText.get(""));
		    inputMap.put(KeyStroke.getKeyStroke(String.valueOf(cancelKey)), Resources.get(""));
		    inputMap.put(KeyStroke.getKeyStroke(String.valueOf(escapeKey)), DialogText.get(""));

		    ActionMap actionMap = comp.getActionMap();

		    actionMap.put(Resources.get(""), new ButtonClickAction(Messages.translate("YES")));
		    actionMap.put(DialogText.get(""), new ButtonClickAction(Messages.translate("")));
		    actionMap.put(Resources.get(""), new ButtonClickAction(Messages.translate(DialogText.get(""))));
		    actionMap.put(Resources.get(""), new ButtonClickAction(Messages.translate(DialogText.get(""))));
		}
	}
	
	/**
	 * Calls the super class with the same parameters. The
	 * message object will be prepared if necessary.
	 */
	public static int showOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon) {
		return showOptionDialog(parentComponent, message, title, optionType, messageType, icon, null, null);
	}
	
	/**
	 * Creates and prepares the message object, then calls the super class with 
	 * the same parameters.
	 */
	public static int showOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue) {
		// Check message type
		if (message instanceof String) {
			// It is a string. Prepare a component to wrap the string into.
			JEditorPane pane = createHtmlPane((String) message);
			MessageDialogs.bindShortcuts(pane);
		    return JOptionPane.showOptionDialog(parentComponent, pane, title, optionType, messageType, icon, options, initialValue);
		} else {
			// No string.
			if (message instanceof JComponent) {
				bindShortcuts ((JComponent) message);
			}
			return JOptionPane.showOptionDialog(parentComponent, message, title, optionType, messageType, icon, options, initialValue);
		}
	}

	/**
	 * Creates and prepares the message object, then calls the super class with 
	 * the same parameters.
	 */
	public static void showMessage(Component parentComponent, Object message, String title, int messageType)
	{
		// Check message type
		if (message instanceof String) {
			// It is a string. Prepare a component to wrap the string into.
			JEditorPane pane = createHtmlPane((String) message);
			MessageDialogs.bindShortcuts(pane);
			JOptionPane.showMessageDialog(parentComponent, pane, title, messageType);
		} else {
			// No string. 
			if (message instanceof JComponent) {
				bindShortcuts ((JComponent) message);
			}
			JOptionPane.showMessageDialog(parentComponent, message, title, messageType);
		}
	}

	/**
	 * Creates and prepares an option dialog with a question message type.
	 */
	public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType)
	{
		return showOptionDialog(parentComponent, message, title, optionType, QUESTION_MESSAGE);
	}

	/**
	 * Creates and prepares an option dialog without an icon.
	 */
	public static int showOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType)
	{
		return showOptionDialog(parentComponent, message, title, optionType, messageType, null);
	}

	/**
	 * Creates and prepares the message object, then calls the super class with 
	 * the same parameters.
	 */
	public static void showMessage(Component parentComponent, Object message, String title, int messageType, Icon icon) {
		// Check message type
		if (message instanceof String) {
			// It is a string. Prepare a component to wrap the string into.
			JEditorPane pane = createHtmlPane((String) message);
			bindShortcuts (pane);
			JOptionPane.showMessageDialog(parentComponent, pane, title, messageType, icon);
		} else {
			// No string. 
			if (message instanceof JComponent) {
				bindShortcuts ((JComponent) message);
			}
			JOptionPane.showMessageDialog(parentComponent, message, title, messageType, icon);
		}
	}
}
