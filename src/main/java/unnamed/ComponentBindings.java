/*
 * Decodes strings with a XOR routine and offers static factories that bind a list-valued source to
 * a Swing JTable, JList or JComboBox. Each factory builds a TableNode, ListEditor or
 * ComboBoxBinding2 with the same six constructor arguments: mode, source, source property, target,
 * target property and an attribute name. Where the caller passes a List directly as the source,
 * NullSentinel.create() stands in for the source property. Where the caller passes the Swing
 * component itself as the target, it stands in for the target property. Overloads without an
 * attribute name pass null.
 */
package unnamed;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;

public class ComponentBindings {
    // XOR-decodes a string from its end, alternating between two keys.
    public static String decodeString(Object input) {
        int keyA = (2 ^ 0x5) << 3 ^ (0x3 ^ 0x5);
        // The input is cast to String on each access, so a non-String argument throws
        // ClassCastException.
        Object value = input;
        int length = ((String) value).length();
        char[] decoded = new char[length];
        // Decoding runs from the last index down, and the key depends on the distance from the
        // end. For a length-3 string, index 2 uses keyC, index 1 uses keyB and index 0 uses keyC.
        int index = length - 1;

        int keyB = 0x5 << 4 ^ (0x2 << 2 ^ 0x3);
        int keyC = 0x4 << 3 ^ 0x4;

        while (index >= 0) {
            int odd = index;
            char ch = ((String) value).charAt(odd);
            index--;
            decoded[odd] = (char) (ch ^ keyC);
            // Stops after the key-C step when the string has an odd length, so index 0 is not
            // visited twice.
            if (index < 0) break;
            int even = index;
            index--;
            ch = ((String) value).charAt(even);
            decoded[even] = (char) (ch ^ keyB);
        }

        return new String(decoded);
    }

    /**
     * JTable target bound directly; target property is the sentinel and attribute name is null.
     */
    public static <E, S> TableNode<E, S, JTable> bindTable(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, JTable nestedTarget) {
        return new TableNode<>(context, source, sourceProps, nestedTarget, NullSentinel.create(), null);
    }

    /**
     * Fully specified table binding; every argument is passed through unchanged.
     */
    public static <E, S, T> TableNode<E, S, T> bindTableTarget(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, T target,
            ValueBase<T, ? extends JTable> targetProps,
            String attrName) {
        return new TableNode<>(context, source, sourceProps, target, targetProps, attrName);
    }

    /**
     * Fully specified JList binding passed straight to ListEditor.
     */
    public static <E, S, T> ListEditor<E, S, T> bindListTarget(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, T target,
            ValueBase<T, ? extends JList> targetProps,
            String attrName) {
        return new ListEditor<>(context, source, sourceProps, target, targetProps, attrName);
    }

    /**
     * Fully specified combo-box binding passed straight to ComboBoxBinding2.
     */
    public static <E, S, T> ComboBoxBinding2<E, S, T> bindComboTarget(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, T target,
            ValueBase<T, ? extends JComboBox> targetProps,
            String attrName) {
        return new ComboBoxBinding2<>(context, source, sourceProps, target, targetProps, attrName);
    }

    /**
     * JComboBox used directly as target, so the target property is the sentinel.
     */
    public static <E, S> ComboBoxBinding2<E, S, JComboBox> bindCombo(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, JComboBox target,
            String attrName) {
        return new ComboBoxBinding2<>(context, source, sourceProps, target, NullSentinel.create(), attrName);
    }

    /**
     * Both the list and the combo box are given directly, so both properties are sentinels.
     */
    public static <E> ComboBoxBinding2<E, List<E>, JComboBox> bindCombo(BindingMode context,
            List<E> source, JComboBox target, String attrName) {
        return new ComboBoxBinding2<>(context, source, NullSentinel.create(), target, NullSentinel.create(), attrName);
    }

    /**
     * List bound directly to a JList, with both properties as sentinels.
     */
    public static <E> ListEditor<E, List<E>, JList> bindList(BindingMode context, List<E> source,
            JList target, String attrName) {
        return new ListEditor<>(context, source, NullSentinel.create(), target, NullSentinel.create(), attrName);
    }

    /**
     * The list itself is the source, so only the target property is real.
     */
    public static <E, T> TableNode<E, List<E>, T> bindTableTarget(BindingMode context, List<E> source,
            T target, ValueBase<T, ? extends JTable> targetProps,
            String attrName) {
        return new TableNode<>(context, source, NullSentinel.create(), target, targetProps, attrName);
    }

    /**
     * Source list given directly; target combo box reached through targetProps.
     */
    public static <E, T> ComboBoxBinding2<E, List<E>, T> bindCombo(BindingMode context, List<E> source,
            T target, ValueBase<T, ? extends JComboBox> targetProps,
            String attrName) {
        return new ComboBoxBinding2<>(context, source, NullSentinel.create(), target, targetProps, attrName);
    }

    /**
     * Same as the named variant but with a null attribute name.
     */
    public static <E, S, T> ComboBoxBinding2<E, S, T> bindComboTarget(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, T target,
            ValueBase<T, ? extends JComboBox> targetProps) {
        return new ComboBoxBinding2<>(context, source, sourceProps, target, targetProps, null);
    }

    /**
     * Table binding through both properties with no attribute name.
     */
    public static <E, S, T> TableNode<E, S, T> bindTableTarget(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, T target,
            ValueBase<T, ? extends JTable> targetProps) {
        return new TableNode<>(context, source, sourceProps, target, targetProps, null);
    }

    /**
     * JList binding through both properties with no attribute name.
     */
    public static <E, S, T> ListEditor<E, S, T> bindListTarget(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, T target,
            ValueBase<T, ? extends JList> targetProps) {
        return new ListEditor<>(context, source, sourceProps, target, targetProps, null);
    }

    /**
     * List and JTable both given directly, with a named attribute.
     */
    public static <E> TableNode<E, List<E>, JTable> bindTable(BindingMode context, List<E> source,
            JTable target, String attrName) {
        return new TableNode<>(context, source, NullSentinel.create(), target, NullSentinel.create(), attrName);
    }

    /**
     * Simplest list form: sentinels for both properties and a null name.
     */
    public static <E> ListEditor<E, List<E>, JList> bindList(BindingMode context, List<E> source,
            JList target) {
        return new ListEditor<>(context, source, NullSentinel.create(), target, NullSentinel.create(), null);
    }

    /**
     * Source read through sourceProps, JTable given directly.
     */
    public static <E, S> TableNode<E, S, JTable> bindTable(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, JTable target,
            String attrName) {
        return new TableNode<>(context, source, sourceProps, target, NullSentinel.create(), attrName);
    }

    /**
     * Source read through sourceProps; combo box given directly; no name.
     */
    public static <E, S> ComboBoxBinding2<E, S, JComboBox> bindCombo(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, JComboBox target) {
        return new ComboBoxBinding2<>(context, source, sourceProps, target, NullSentinel.create(), null);
    }

    /**
     * Simplest table form: sentinels for both properties and a null name.
     */
    public static <E> TableNode<E, List<E>, JTable> bindTable(BindingMode context, List<E> source,
            JTable target) {
        return new TableNode<>(context, source, NullSentinel.create(), target, NullSentinel.create(), null);
    }

    /**
     * Source list given directly; target combo box reached through targetProps; no name.
     */
    public static <E, T> ComboBoxBinding2<E, List<E>, T> bindCombo(BindingMode context, List<E> source,
            T target, ValueBase<T, ? extends JComboBox> targetProps) {
        return new ComboBoxBinding2<>(context, source, NullSentinel.create(), target, targetProps, null);
    }

    /**
     * Simplest combo form: sentinels for both properties and a null name.
     */
    public static <E> ComboBoxBinding2<E, List<E>, JComboBox> bindCombo(BindingMode context,
            List<E> source, JComboBox target) {
        return new ComboBoxBinding2<>(context, source, NullSentinel.create(), target, NullSentinel.create(), null);
    }

    /**
     * Private so that only the static members are used.
     */
    private ComponentBindings() {
    }

    /**
     * Source list given directly; table reached through targetProps; no name.
     */
    public static <E, T> TableNode<E, List<E>, T> bindTableTarget(BindingMode context, List<E> source,
            T target, ValueBase<T, ? extends JTable> targetProps) {
        return new TableNode<>(context, source, NullSentinel.create(), target, targetProps, null);
    }

    /**
     * Source list given directly; JList reached through targetProps; no name.
     */
    public static <E, T> ListEditor<E, List<E>, T> bindListTarget(BindingMode context, List<E> source,
            T target, ValueBase<T, ? extends JList> targetProps) {
        return new ListEditor<>(context, source, NullSentinel.create(), target, targetProps, null);
    }

    /**
     * Source read through sourceProps, JList given directly, no name.
     */
    public static <E, S> ListEditor<E, S, JList> bindList(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, JList target) {
        return new ListEditor<>(context, source, sourceProps, target, NullSentinel.create(), null);
    }

    /**
     * Like the previous overload but carrying an attribute name.
     */
    public static <E, S> ListEditor<E, S, JList> bindList(BindingMode context, S source,
            ValueBase<S, List<E>> sourceProps, JList target, String attrName) {
        return new ListEditor<>(context, source, sourceProps, target, NullSentinel.create(), attrName);
    }

    /**
     * Source list given directly; JList reached through targetProps; with a name.
     */
    public static <E, T> ListEditor<E, List<E>, T> bindListTarget(BindingMode context, List<E> source,
            T target, ValueBase<T, ? extends JList> targetProps,
            String attrName) {
        return new ListEditor<>(context, source, NullSentinel.create(), target, targetProps, attrName);
    }
}
