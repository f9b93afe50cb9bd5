/*
 * Holds one adjustable series: id, label, name, unit, colour and a minimum and maximum, tied to
 * the SliderRegistry passed in. As a ValueControl it gives its id as the control key and its unit
 * as the value kind. The range getters return -10 and 10 in place of the stored bounds when the id
 * equals a string from a helper call and SolvaZoMain reports a selected photo with a tag.
 */
package unnamed;

import java.awt.Color;

import solvazo.SolvaZoMain;

public class ChartSeries implements ValueControl
{
    private String seriesName;
    private String seriesId;
    private String seriesLabel;
    private Color seriesColor;
    private String seriesUnit;
    public final SliderRegistry owner;
    private double minValue;
    private double maxValue;

    public void setUnit(final String unit) {
        this.seriesUnit = unit;
    }

    public double getMinValue() {
        // The id is compared with the text returned by con.K, and -10.0 replaces the stored
        // minimum only while SolvaZoMain also reports a selected photo with a tag; a null id
        // throws NullPointerException here.
        if (this.getId().equals(com.drew.imaging.jpeg.con.K("")) && SolvaZoMain.hasSelectedPhotoWithTag()) {
            return -10.0;
        }
        return this.minValue;
    }

    public Color getColor() {
        return this.seriesColor;
    }

    public String getUnit() {
        return this.seriesUnit;
    }

    public void setMinValue(final double minValue) {
        this.minValue = minValue;
    }

    public String getName() {
        return this.seriesName;
    }

    /**
     * The maximum is set before the minimum, and neither setter checks that the minimum stays at
     * or below the maximum.
     */
    ChartSeries(final SliderRegistry owner, final String id, final String label, final String name, final String unit, final Color color, final double minValue, final double maxValue) {
        super();
        this.owner = owner;
        this.setId(id);
        this.setLabel(label);
        this.setName(name);
        this.setUnit(unit);
        this.setColor(color);
        this.setMaxValue(maxValue);
        this.setMinValue(minValue);
    }

    public void setId(final String seriesId) {
        this.seriesId = seriesId;
    }

    public double getMaxValue() {
        // This check compares against Simplex.text, not the call used in getMinValue; on a match
        // with a tagged photo selected the result is 10.0, otherwise the stored maximum.
        if (this.getId().equals(Simplex.text("")) && SolvaZoMain.hasSelectedPhotoWithTag()) {
            return 10.0;
        }
        return this.maxValue;
    }

    public void setColor(final Color seriesColor) {
        this.seriesColor = seriesColor;
    }

    public String getLabel() {
        return this.seriesLabel;
    }

    public void setMaxValue(final double maxValue) {
        this.maxValue = maxValue;
    }

    public void setLabel(final String seriesLabel) {
        this.seriesLabel = seriesLabel;
    }

    public String getId() {
        return this.seriesId;
    }

    // the edit panel finds the adjustment by its id; the unit names the kind of its values
    @Override
    public String getControlKey() {
        return getId();
    }

    @Override
    public String getValueKind() {
        return getUnit();
    }

    public void setName(final String seriesName) {
        this.seriesName = seriesName;
    }
}
