/*
 * Lays out the visible components in one row of equal cells. Each cell takes the largest preferred
 * width and height among them, cells are separated by a fixed gap, and the row is packed against
 * the container's right inset. Hidden components get no cell and are not repositioned.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public final class HorizontalSpacingLayout implements LayoutManager {
	
	private int gap = 0;

	public HorizontalSpacingLayout(int gap) {
		this.gap = gap;
	}

	@Override
	public Dimension preferredLayoutSize(Container target) {
		Insets insets = target.getInsets();
		Component[] comps = target.getComponents();

		int maxw = 0;
		int maxh = 0;
		int nmembers = 0;
		int len = comps.length;

		for (int i = 0; i < len; i++) {
			if (comps[i].isVisible()) {
				Dimension d = comps[i].getPreferredSize();
				maxw = Math.max(maxw, d.width);
				maxh = Math.max(maxh, d.height);
				nmembers++;
			}
		}
		// For widths 40, 60 and 50 with gap 5, w = 60*3 + 5*2 = 190. With no visible components
		// nmembers is 0, so w becomes -gap.
		int w = maxw * nmembers + gap * (nmembers - 1);
		return new Dimension(insets.left + w + insets.right, insets.top + maxh
				+ insets.bottom);
	}

	@Override
	public void layoutContainer(Container target) {
		Insets insets = target.getInsets();
		Component[] comps = target.getComponents();

		int maxw = 0;
		int maxh = 0;
		int nmembers = 0;
		int len = comps.length;

		for (int i = 0; i < len; i++) {
			if (comps[i].isVisible()) {
				Dimension d = comps[i].getPreferredSize();
				maxw = Math.max(maxw, d.width);
				maxh = Math.max(maxh, d.height);
				nmembers++;
			}
		}
		// The row starts at container width minus right inset minus w, and each cell is offset by
		// maxw + gap. So with the example above, cell 2 starts 130 pixels after the row start.
		int w = maxw * nmembers + gap * (nmembers - 1);

		// Components are right-aligned, each in an equally sized cell.
		int len2 = comps.length;
		int cell = 0;
		for (int i = 0; i < len2; i++) {
			if (comps[i].isVisible()) {
				comps[i].setBounds(target.getWidth() - insets.right - w
						+ (maxw + gap) * cell++, insets.top, maxw, maxh);
			}
		}
	}

	/**
	 * Nothing is recorded here, because both layout methods read the components from the container
	 * each time.
	 */
	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	@Override
	public void removeLayoutComponent(Component arg0) {
	}

	/**
	 * Minimum size equals preferred size, so the row is never laid out narrower than all its
	 * cells.
	 */
	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}
	
}
