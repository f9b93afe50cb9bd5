package unnamed;

/**
 * A value entry of a list context.
 */
public final class ValueNode extends ListContext {

	public final TableNode owner;
	private Class<?> valueType;
	private String label;
	private boolean enabled = true;
	private boolean dirty;
	private Object pendingValue;
	/** The element whose cell the node edits, or null. */
	private Object element;

	public ValueNode(TableNode owner, int binder, ValueBase state, String label, DefaultMarker dm) {
		this(owner, binder, state, label);
	}

	private ValueNode(TableNode owner, int binder, ValueBase state, String label) {
		super(binder, state, new ValueBinder(owner, null), label);
		this.owner = owner;

		ValueBinder.bind((ValueBinder) getBinder(), this);
	}

	public ValueNode setValueType(Class<?> valueType) {
		TableNode.flushAll(this.owner);
		this.valueType = valueType;
		return this;
	}

	public Class<?> getValueType() {
		return valueType == null ? Object.class : valueType;
	}

	public ValueNode setLabel(String label) {
		TableNode.flush(this.owner);
		this.label = label;
		return this;
	}

	public String describe() {
		return label == null ? getValue().toString() : label;
	}

	/**
	 * Refreshes the value of the given node.
	 */
	public static void refresh(ValueNode that) {
		that.updateState();
	}

	private void updateState() {
		this.refreshValue();
	}

	public ValueNode setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	private void storePending(Object pendingValue) {
		this.pendingValue = pendingValue;
	}

	public static void storePending(ValueNode that, Object pendingValue) {
		that.storePending(pendingValue);
	}

	/**
	 * Applies the given value to the node.
	 */
	public static void commitValue(ValueNode that, Object value) {
		that.commitValue(value);
	}

	private void commitValue(Object value) {
		applyValue(value);
	}

	private EventArgs buildEventArgs() {
		return createEventArgs();
	}

	/**
	 * Creates the event args of the given node.
	 */
	public static EventArgs resolveValue(ValueNode that) {
		return that.buildEventArgs();
	}

	public static void flushPending(ValueNode that) {
		that.applyDefaults();
	}

	public static Object getPendingValue(ValueNode that) {
		return that.pendingValue;
	}

	public static void applyIndexTo(ValueNode that, int index) {
		that.applyIndex(index);
	}

	private void applyIndex(int index) {
		setIndex(index);
	}

	private void applyDefaults() {
		resetDefaults();
	}

	// the element whose cell is edited from now on
	private void applyValue(Object element) {
		this.element = element;
	}

	// reads the element's value into the pending value
	private void refreshValue() {
		if (this.element != null && getValue().contains(this.element)) {
			this.pendingValue = getValue().read(this.element);
		}
	}

	// writes the pending value to the element
	private EventArgs createEventArgs() {
		if (this.element == null || !getValue().isEditable(this.element)) {
			return EventArgs.failedResult();
		}
		try {
			getValue().write(this.element, this.pendingValue);
		} catch (RuntimeException ex) {
			return EventArgs.ofException(ex);
		}
		return EventArgs.emptyResult();
	}

	// ends the edit
	private void resetDefaults() {
		this.element = null;
		this.pendingValue = null;
	}

	public static Class getTypeOf(ValueNode node) {
		return node.valueType;
	}
}
