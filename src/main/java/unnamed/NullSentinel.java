/*
 * Acts as a value accessor that returns whatever it is given, accepts every value and is never
 * editable. write and getValueType throw UnsupportedOperationException; listener calls do nothing
 * and report none. The constructor is private, so create is the only way to get one, and each call
 * gives a new instance.
 */
package unnamed;

import solvazo.photo.ReferencePoints;

public final class NullSentinel<S> extends ValueBase<S, S> {

	public static <S> NullSentinel<S> create() {
		return new NullSentinel<S>();
	}

	@Override
	public void write(S subject, S value) {
		throw new UnsupportedOperationException(BrightnessValue.message(""));
	}

	@Override
	public void addListener(S instance, EventSink sink) {
	}

	@Override
	public S read(S value) {
		return value;
	}

	@Override
	public void removeListener(S instance, EventSink sink) {
	}

	@Override
	public EventSink[] getListeners(S subject) {
		return new EventSink[0];
	}

	@Override
	public boolean isEditable(S obj) {
		return false;
	}

	@Override
	public boolean contains(S value) {
		return true;
	}

	private NullSentinel() {
	}

	@Override
	public Class<? extends S> getValueType(S value) {
		throw new UnsupportedOperationException(ReferencePoints.decodeText(""));
	}

	@Override
	public String toString() {
		return this.getClass().getName();
	}
}
