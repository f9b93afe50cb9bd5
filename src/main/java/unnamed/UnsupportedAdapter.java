/*
 * A ValueBase whose read, write, contains, getListeners, addListener and removeListener all throw
 * UnsupportedOperationException, while isEditable always returns true and getValueType always
 * reports Object; it keeps only the ListEditor it was given.
 */
package unnamed;

public final class UnsupportedAdapter extends ValueBase {
	public final ListEditor key;

	@Override
	public boolean isEditable(Object field) {
		return true;
	}

	@Override
	public Object read(Object slot) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void write(Object slot, Object value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean contains(Object field) {
		throw new UnsupportedOperationException();
	}

	@Override
	public EventSink[] getListeners(Object field) {
		throw new UnsupportedOperationException();

	}

	public UnsupportedAdapter(ListEditor key) {
		this.key = key;
	}

	@Override
	public void removeListener(Object field, EventSink listener) {
		throw new UnsupportedOperationException();

	}

	@Override
	public void addListener(Object field, EventSink listener) {
		throw new UnsupportedOperationException();

	}

	@Override
	public Class<Object> getValueType(Object field) {
		return Object.class;
	}
}
