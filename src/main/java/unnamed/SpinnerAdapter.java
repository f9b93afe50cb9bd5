/*
 * Holds a spinner together with the name of one of its properties; both fields are public and
 * fixed at construction.
 */
package unnamed;

import javax.swing.JSpinner;

/**
 * Accessor of a spinner's value property.
 */
public final class SpinnerAdapter {
    public final JSpinner spinner;
    public final String propertyName;

    public SpinnerAdapter(JSpinner spinner, String propertyName) {
        this.spinner = spinner;
        this.propertyName = propertyName;
    }
}
