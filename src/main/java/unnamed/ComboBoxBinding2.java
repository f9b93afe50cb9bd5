/*
 * Binds a source List property to a JComboBox found through comboBinding on the target object. The
 * target side is a fresh Owner3, and one listener watches both it and comboBinding. A combo-box
 * change swaps which box is tracked, and a list change is pushed into selectionBinding with the
 * box's editable flag. attach enables the Owner3 only while the target has a combo box, registers
 * the listeners, then calls the superclass. detach removes the listeners, disables the Owner3 and
 * empties the box before calling the superclass.
 */
package unnamed;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Custom binding class that eases binding of java.util.List to a JComboBox (Swing). This binding
 * class does the following:
 *
 * <ul>
 *   <li>Updates a JComboBox with the items of a java.util.List in a target object.
 *   <li>Provides semantics to synchronize the java.util.List displayed in the JComboBox.
 *   <li>Provides semantics to synchronize the selected item of the JComboBox with a property in a
 *       given source object.
 * </ul>
 */
public final class ComboBoxBinding2<E, SS, TS>
    extends BindingBase2<SS, List<E>, TS, List> {

  private ValueBase<TS, ? extends JComboBox> comboBinding;
  private Owner3<TS> valueBinding;
  /**
   * The fully qualified name selects the package-level ComboSelectionHandler, built with this
   * binding and null, as the registered listener.
   */
  private EventSink changeListener = new unnamed.ComboSelectionHandler(this, null);

  private JComboBox comboBox;
  private ComboItemModel selectionBinding;

  private class ComboSelectionHandler implements ChangeHandler {

    public void onPreEvaluate() {}

    public void onPostEvaluate() {}

    public void onUnresolvedEvaluate() {}

    public void onFlush() {
      clearComboBox();
    }

    /**
     * A new combo box first empties the old one and then adopts the value only if it is valid.
     * List values reach the model only when both a box and a model are present, and a null or NONE
     * list is passed on as null.
     */
    public void onValue(ValueBase valueSource, Object value) {
      if (valueSource.equals(comboBinding)) {
        clearComboBox();
        comboBox = isValid(value) ? (JComboBox) value : null;
      }

      if (valueSource.equals(valueBinding) && comboBox != null && selectionBinding != null) {
        if (isValid(value))
          selectionBinding.setItems((List) value, comboBox.isEditable());
        else selectionBinding.setItems(null, comboBox.isEditable());
      }
    }
  }

  public ComboBoxBinding2(
      BindingMode mode,
      SS source,
      ValueBase<SS, List<E>> sourceBinding,
      TS target,
      ValueBase<TS, ? extends JComboBox> comboBinding,
      String label) {
    // A read-write request is narrowed to READ; every other mode is passed through unchanged.
    super(
        mode == BindingMode.READ_WRITE ? BindingMode.READ : mode,
        source,
        sourceBinding,
        target,
        new Owner3<TS>(),
        label);

    if (comboBinding == null)
      throw new IllegalArgumentException(ComboMessages.get(""));

    this.comboBinding = comboBinding;
    // Keeps the Owner3 given to the superclass as the target property so that its events can be
    // told apart from combo-box events.
    this.valueBinding = (Owner3<TS>) getTargetProperty();
  }

  // Binds the source and control.
  @Override
  public void attach() {
    // Enabled only when the target currently holds a non-null combo box, as checked by hasBinding.
    valueBinding.setEnabled(hasBinding());

    // Listeners are added before super.attach, so the handler sees any value the superclass pushes
    // while attaching.
    comboBinding.addListener(getTargetObject(), changeListener);
    valueBinding.addListener(null, changeListener);

    super.attach();
  }

  @Override
  public void detach() {
    // Tear-down runs in the reverse order of attach, and the box is emptied before the superclass
    // detaches.
    valueBinding.removeListener(null, changeListener);
    comboBinding.removeListener(getTargetObject(), changeListener);

    valueBinding.setEnabled(false);

    clearComboBox();
    super.detach();
  }

  private boolean hasBinding() {
    return comboBinding.contains(getTargetObject()) && comboBinding.read(getTargetObject()) != null;
  }

  private boolean isValid(Object value) {
    // ChangeSet.NONE is treated like null, so neither can become the combo box or the item list.
    return value != null && value != ChangeSet.NONE;
  }

  /**
   * Clears the selection, installs an empty model and clears the item model before dropping both
   * references; it does nothing when no box is tracked.
   */
  private void clearComboBox() {
    if (comboBox == null) return;
    comboBox.setSelectedItem(null);
    comboBox.setModel(new DefaultComboBoxModel<>());
    selectionBinding.setItems(null, comboBox.isEditable());
    comboBox = null;
    selectionBinding = null;
  }

  public static ValueBase getComboBinding(ComboBoxBinding2 binding) {
    return binding.comboBinding;
  }

  public static Owner3 getValueBinding(ComboBoxBinding2 binding) {
    return binding.valueBinding;
  }

  public static JComboBox getComboBox(ComboBoxBinding2 binding) {
    return binding.comboBox;
  }

  public static JComboBox setComboBox(ComboBoxBinding2 binding, JComboBox comboBox) {
    return binding.comboBox = comboBox;
  }

  public static ComboItemModel getSelectionBinding(ComboBoxBinding2 binding) {
    return binding.selectionBinding;
  }

  public static ComboItemModel setSelectionBinding(ComboBoxBinding2 binding, ComboItemModel model) {
    return binding.selectionBinding = model;
  }

  public static boolean isValid(ComboBoxBinding2 binding, Object value) {
    return binding.isValid(value);
  }

  public static void resetComboBox(ComboBoxBinding2 binding) {
    binding.clearComboBox();
  }
}
