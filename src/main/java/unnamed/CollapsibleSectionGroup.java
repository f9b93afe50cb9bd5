/*
 * Swing panel that stacks a fixed number of rows, each a header row panel followed by a bar that
 * holds section panels. The sections are kept in a Hashtable by id. A section starts hidden when
 * it is added to a row's bar; showSection and hideSection toggle it and then ask it to update or
 * refresh. The height methods sum preferred sizes so a container can size the group, and
 * subclasses supply refresh.
 */
package unnamed;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import solvazo.MainWindow;
import solvazo.UiScale;

@SuppressWarnings("unused")
public abstract class CollapsibleSectionGroup extends JPanel {
	private JPanel[] rowPanels;
	private JPanel[] barPanels;
	public ImageIcon icon = null;
	public MainWindow context;
	/**
	 * Maps each section id to its BasePanel. Hashtable rejects null keys and values, so addSection
	 * needs a non-null id and panel.
	 */
	public Hashtable sections = new Hashtable();

	public CollapsibleSectionGroup(MainWindow window, int numRows) {
		super();

		rowPanels = new JPanel[numRows];
		barPanels = new JPanel[numRows];

		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.context = window;

		// The window must be non-null with its icons already loaded, since the icon is read here.
		icon = window.icons.groupIcon;

		for (int i = 0; i < rowPanels.length; i++) {
			JPanel barPanel;
			rowPanels[i] = new JPanel();
			rowPanels[i].setOpaque(true);
			rowPanels[i].setBackground(new Color(65, 65, 65));
			rowPanels[i].setLayout(new BoxLayout(rowPanels[i], BoxLayout.X_AXIS));
			barPanel = new JPanel();
			barPanel.setLayout(new BoxLayout(barPanel, BoxLayout.X_AXIS));
			barPanel.setOpaque(true);
			barPanel.setBackground(new Color(65, 65, 65));
			// The scaled 100-pixel strut indents every bar relative to its header row.
			barPanel.add(Box.createHorizontalStrut(UiScale.getInstance().scaleInt(100)));

			barPanels[i] = new JPanel();
			barPanels[i].setLayout(new BoxLayout(barPanels[i], BoxLayout.X_AXIS));
			barPanels[i].setOpaque(true);
			barPanels[i].setBackground(new Color(55, 55, 55));

			barPanel.add(barPanels[i]);

			rowPanels[i].setBorder(BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(5), UiScale.getInstance().scaleInt(7),
					UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(10)));
			barPanel.add(Box.createHorizontalGlue());

			// Children alternate header row then bar, so row i is child 2i and its bar is child
			// 2i+1.
			this.add(rowPanels[i]);
			this.add(barPanel);
			
		}
	}

	public BasePanel getSection(String id) {

		// Scans the keys one by one and returns null when no id matches.
		for (Enumeration keys = sections.keys(); keys.hasMoreElements();) {
			String section_id = (String) keys.nextElement();
			BasePanel section_panel = (BasePanel) sections.get(section_id);

			if (section_id.equals(id)) {
				return section_panel;
			}

		}
		return null;
	}

	public JPanel getRow(int i) {
		return rowPanels[i];
	}

	public int getPreferredHeight() {
		float h = 0;
		// Only the header rows count; bars and their sections are left out. The float sum is
		// truncated to an int.
		for (int i = 0; i < rowPanels.length; i++) {
			h += rowPanels[i].getPreferredSize().height;
		}
		return (int) h;
	}

	public int getVisibleHeight() {
		int h = 0;
		for (Enumeration keys = sections.keys(); keys.hasMoreElements();) {
			BasePanel current;
			String id = (String) keys.nextElement();
			current = (BasePanel) sections.get(id);

			if (current.isVisible())
				h += current.getPreferredSize().height;

		}
		return h;
	}

	public void hideAll() {
		for (Enumeration keys = sections.keys(); keys.hasMoreElements();) {
			String id = (String) keys.nextElement();
			BasePanel current = (BasePanel) sections.get(id);
			current.setVisible(false);
		}
	}

	public void hideSection(String id) {
		for (Enumeration keys = sections.keys(); keys.hasMoreElements();) {
			String section_id = (String) keys.nextElement();
			BasePanel section_panel = (BasePanel) sections.get(section_id);
			if (section_id.equals(id)) {
				section_panel.setVisible(false);
				section_panel.refresh();
			}
		}
	}

	public abstract void refresh();

	public void showSection(String id) {
		for (Enumeration keys = sections.keys(); keys.hasMoreElements();) {
			String section_id = (String) keys.nextElement();
			BasePanel section_panel = (BasePanel) sections.get(section_id);
			if (section_id.equals(id)) {
				this.getSize();
				section_panel.setVisible(true);
				section_panel.updateState();

			}
		}
	}

	/**
	 * row must lie in 0..numRows−1. Reusing an id replaces the map entry but leaves the earlier
	 * panel in its bar. Each call also adds another glue after the panel.
	 */
	public void addSection(String id, BasePanel c, int row) {
		sections.put(id, c);
		c.setVisible(false);
		barPanels[row].add(c);
		barPanels[row].add(Box.createHorizontalGlue());

	}

}
