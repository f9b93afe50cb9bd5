/*
 * Paints a small button icon whose polygon is picked once from the constructor's type and whose
 * look follows the button model each time Swing repaints. The constructor builds every polygon
 * from coordinates passed through UiScale, sets currentShape from type and stores type in shape.
 * paintIcon then uses shape to choose a fill or outline style when the button is selected, and
 * draws a plain white or black outline otherwise.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

public class ArrowIcon implements Icon  {
    public final Polygon rightArrow;
    public final Polygon downArrow;
    public final Polygon squareOutline;
    public final Polygon triangleOutline;
    public final Polygon leftArrow;
    /**
     * Computed once here, while getIconWidth and getIconHeight recompute the same scaled size on
     * every call.
     */
    public final int iconWidth = UiScale.getInstance().scaleInt(12);
    public final int iconHeight = UiScale.getInstance().scaleInt(12);
    // Parameters
    // 2 - down
    // 3 - left
    // 5 - outline
    // anything else - right
    public int shape;
    public Polygon currentShape;
    public ArrowIcon(final int type) {
        // Before scaling the points run (8,2), (14,8), (8,14), (2,8), a diamond centred on (8,8);
        // the fifth point repeats the first.
        rightArrow = new Polygon(
        new int[]{UiScale.getInstance().scaleInt(8), UiScale.getInstance().scaleInt(14), UiScale.getInstance().scaleInt(8),
                UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(8)},
        new int[]{UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(8), UiScale.getInstance().scaleInt(14),
                UiScale.getInstance().scaleInt(8), UiScale.getInstance().scaleInt(2)},
        5
        );

        // Triangle with a vertical edge at x 3 from y 2 to 13 and its tip at (8,7), before
        // scaling.
        downArrow = new Polygon(
        new int[]{UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(8), UiScale.getInstance().scaleInt(3),
                UiScale.getInstance().scaleInt(3)},
        new int[]{UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(7), UiScale.getInstance().scaleInt(13),
                UiScale.getInstance().scaleInt(2)
        }, 4);

        // Mirror of that triangle: vertical edge at x 13, tip at (7,7).
        leftArrow = new Polygon(
        new int[]{UiScale.getInstance().scaleInt(13), UiScale.getInstance().scaleInt(13),
                UiScale.getInstance().scaleInt(7), UiScale.getInstance().scaleInt(13)}, 
        new int[]{UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(13), UiScale.getInstance().scaleInt(7),
                UiScale.getInstance().scaleInt(2)}, 4);

        squareOutline = new Polygon(
        new int[]{UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(11), UiScale.getInstance().scaleInt(11),
                UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(4)},
        new int[]{UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(11), UiScale.getInstance().scaleInt(11),
                UiScale.getInstance().scaleInt(4)},
        5);

        triangleOutline = new Polygon(
        new int[]{UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(11), UiScale.getInstance().scaleInt(11),
                UiScale.getInstance().scaleInt(4)},
        new int[]{UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(11), UiScale.getInstance().scaleInt(11)},
        4);

        currentShape = rightArrow;
        shape = 1;
        // Types 2, 3 and 5 select their own polygon, and 4 or any other value falls back to
        // rightArrow. shape always ends up equal to type, so a type-4 icon is styled by
        // paintIcon's final else branch, not like type 1.
        if(type == 2)
        {
            currentShape = downArrow;
        }
        else if(type == 3)
        {
            currentShape = leftArrow;
        }
        else if(type == 4)
        {
            currentShape = rightArrow;
        }
        else if(type == 5)
        {
            currentShape = triangleOutline;
        }
        else
        {
            currentShape = rightArrow;
        }
        shape = type;
    }
    public int getIconWidth(){ return UiScale.getInstance().scaleInt(12); }
    public int getIconHeight() { return UiScale.getInstance().scaleInt(12); }
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Any component that is not an AbstractButton makes this cast throw ClassCastException.
        AbstractButton button = (AbstractButton) c;
        ButtonModel model = button.getModel();
        final Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Selection is checked first, so a selected button that is also pressed keeps its selected
        // style.
        if (model.isSelected()) {
            if (shape == 1) {
                // Selected then light gray icon
                g2.setColor(Color.LIGHT_GRAY);
                g2.fillPolygon(currentShape);
            } else if(shape == 2 || shape == 3){
                g2.setColor(SolvaZoMain.transformationColor);
                g2.fillPolygon(currentShape);
            } else if(shape == 5)
            {
                // In the case of shape 5 then a colored outline should be drawn
                final Stroke prevStroke = g2.getStroke();
                g2.setColor(SolvaZoMain.unusedColor);
                // The stroke width is scaled like the polygons, and restoring the previous stroke
                // keeps later painting with this Graphics unaffected.
                g2.setStroke(new BasicStroke(UiScale.getInstance().scaleInt(3)));
                g2.drawPolygon(currentShape);
                g2.setStroke(prevStroke);
            } else {
                // Reached for shape 4 and any value other than 1, 2, 3 and 5.
                g2.setColor(SolvaZoMain.deflickerMarkerColor);
                g2.fillPolygon(currentShape);
            }
        } else if (model.isPressed() || model.isArmed()) {
            // Pressed or armed means white
            g2.setColor(Color.WHITE);
            // Unselected states only outline the polygon and never fill it.
            g2.drawPolygon(currentShape);
        } else {
            // Otherwise the outline is drawn in black
            g2.setColor(Color.BLACK);
            g2.drawPolygon(currentShape);
        }
    }
}
