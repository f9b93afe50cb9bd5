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
  private ComboSelectionHandler changeListener = new ComboSelectionHandler();

  private JComboBox comboBox;
  private ComboItemModel selectionBinding;

  private class ComboSelectionHandler implements ChangeHandler {

    public void onPreEvaluate() {}

    public void onPostEvaluate() {}

    public void onUnresolvedEvaluate() {}

    public void onFlush() {
      clearComboBox();
    }

    public void onValue(ValueBase valueSource, Object value) {
      if (valueSource.equals(comboBinding)) {
        clearComboBox();
        comboBox = isValid(value) ? (JComboBox) value : null;
      }

      if (valueSource.equals(valueBinding) && comboBox != null && selectionBinding != null) {
        if (isValid(value))
          selectionBinding.setValue(value, comboBox.isEditable());
        else selectionBinding.setValue(null, comboBox.isEditable());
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
    this.valueBinding = (Owner3<TS>) createValueBinding();
  }

  // Binds the source and control.
  @Override
  public void bind() {
    valueBinding.setEnabled(hasBinding());

    comboBinding.attach(getSource(), changeListener);
    valueBinding.attach(null, changeListener);

    super.bind();
  }

  @Override
  public void unbind() {
    valueBinding.detach(null, changeListener);
    comboBinding.detach(getSource(), changeListener);

    valueBinding.setEnabled(false);

    clearComboBox();
    super.unbind();
  }

  private boolean hasBinding() {
    return comboBinding.canBind(getSource()) && comboBinding.lookup(getSource()) != null;
  }

  private boolean isValid(Object value) {
    return value != null && value != ChangeSet.NONE;
  }

  private void clearComboBox() {
    if (comboBox == null) return;
    comboBox.setSelectedItem(null);
    comboBox.setModel(new DefaultComboBoxModel<>());
    selectionBinding.setValue(null, comboBox.isEditable());
    comboBox = null;
    selectionBinding = null;
  }
}
