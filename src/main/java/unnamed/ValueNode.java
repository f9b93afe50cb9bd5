package unnamed;

/**
 * A value entry of a list context.
 */
public final class ValueNode extends ListContext {

	public final ValueOwner owner;
	private Class<?> valueType;
	private String label;
	private boolean enabled = true;
	private boolean dirty;
	private Object pendingValue;

	public ValueNode(ValueOwner owner, int binder, ValueBase state, String label, DefaultMarker dm) {
		this(owner, binder, state, label);
	}

	private ValueNode(ValueOwner owner, int binder, ValueBase state, String label) {
		super(binder, state, new ValueBinder(owner, null), label);
		this.owner = owner;

		ValueBinder.bind((ValueBinder) getBinder(), this);
	}

	public ValueNode setValueType(Class<?> valueType) {
		ValueOwner.lock(this.owner);
		this.valueType = valueType;
		return this;
	}

	public Class<?> getValueType() {
		return valueType == null ? Object.class : valueType;
	}

	public ValueNode setLabel(String label) {
		ValueOwner.ensureEditable(this.owner);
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

	public static Class getTypeOf(ValueNode node) {
		return node.valueType;
	}
}
