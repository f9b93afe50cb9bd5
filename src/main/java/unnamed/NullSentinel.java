package unnamed;

import solvazo.photo.ReferencePoints;

public final class NullSentinel<S> extends ValueBase<S, S> {

	public static <S> NullSentinel<S> create() {
		return new NullSentinel<S>();
	}

	@Override
	public void assign(S subject, S value) {
		throw new UnsupportedOperationException(BrightnessValue.message(""));
	}

	@Override
	public void attach(S instance, EventSink sink) {
	}

	@Override
	public S copy(S value) {
		return value;
	}

	@Override
	public void detach(S instance, EventSink sink) {
	}

	@Override
	public EventSink[] listeners(S subject) {
		return new EventSink[0];
	}

	@Override
	public boolean isEquivalent(Object obj) {
		return false;
	}

	@Override
	public boolean isNull(Object value) {
		return true;
	}

	private NullSentinel() {
	}

	@Override
	public Class<? extends S> getType(S value) {
		throw new UnsupportedOperationException(ReferencePoints.decodeText(""));
	}

	@Override
	public String toString() {
		return this.getClass().getName();
	}
}
