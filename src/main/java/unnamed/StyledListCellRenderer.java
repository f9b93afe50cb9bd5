/*
 * List cell renderer that reuses one opaque JLabel for every cell. It gives the label the
 * application's list icons, a translated tooltip and dark colors that depend on whether the list
 * is enabled.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.UiScale;

public class StyledListCellRenderer extends DefaultListCellRenderer {
	private JLabel renderLabel = new JLabel();
	public final FileDropList model;
	public StyledListCellRenderer(FileDropList model) {
		super();
		this.model = model;
		renderLabel.setOpaque(true);
	}

	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {

		renderLabel.setHorizontalTextPosition(JLabel.LEFT);

		renderLabel.setIcon(SolvaZoMain.mainWindow.icons.listIcon);
		renderLabel.setDisabledIcon(SolvaZoMain.mainWindow.icons.listDisabledIcon);

		// The text comes from element 0 of model.model; value and index are not consulted, so
		// every row shows that element's text.
		renderLabel.setText(model.model.get(0).toString());

		renderLabel.setToolTipText(Messages.translate(jj2000.j2k.nUl.K("")));

		// The selection and focus flags are ignored; only the list's enabled state changes the
		// look. Every property is set on each call, so nothing carries over between cells through
		// the shared label.
		renderLabel.setEnabled(list.isEnabled());
		if (!list.isEnabled()) {
			// Disabled cells get darker text, a darker background and a darker translucent line
			// border. Both branches pad by scaled 2 and 9 pixels.
			renderLabel.setForeground(new Color(95, 95, 95));
			renderLabel.setBackground(new Color(75, 75, 75));
			renderLabel.setBorder(
					BorderFactory
							.createCompoundBorder(
									BorderFactory.createLineBorder(new Color(
											40, 40, 40, 170)),
									BorderFactory.createEmptyBorder(
											UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(9),
											UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(9))));
		} else {
			renderLabel.setForeground(Color.LIGHT_GRAY);
			renderLabel.setBackground(new Color(85, 85, 85));
			renderLabel.setBorder(
					BorderFactory
							.createCompoundBorder(
									BorderFactory.createLineBorder(new Color(30,
											30, 30, 170)),
									BorderFactory.createEmptyBorder(
											UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(9),
											UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(9))));
		}
		return renderLabel;
	}
}
