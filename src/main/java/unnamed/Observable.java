/*
 * Named source of property change events built on PropertyChangeSupport, which is created only
 * when the first listener is added. Plain listeners and listeners registered under a name are
 * accepted, but named calls take effect only when the name equals this object's own name.
 * Subclasses can override onFirstListenerAdded and onLastListenerRemoved, which run when the
 * listener count moves between zero and nonzero. fireChange always uses the object's name as the
 * property name.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class Observable {
	/**
	 * Stays null until a listener is added, so every reader checks for null first.
	 */
	private PropertyChangeSupport support;
	public final String name;

	public final void removeListener(PropertyChangeListener listener) {
		if ( (null != listener) && (null != support) ) {
			// The listener state is captured before removal so the hook runs only on the change
			// from some listeners to none.
			boolean wasObserved = this.hasListeners();
			support.removePropertyChangeListener(listener);
			if ( (wasObserved) && (!this.hasListeners()) ) {
				this.onLastListenerRemoved();
			}
		}
	}

	public void onFirstListenerAdded() {
	}

	public Observable(String name) {
		assert null != name;
		// The name is interned so the named methods can compare an interned argument by identity.
		this.name = name.intern();
	}

	public final void addNamedListener(String name,
	                                   PropertyChangeListener listener) {
		// Any other name is silently ignored, so no listener is registered under it.
		if ( (null != listener) && (null != name) && (name.intern() == this.name) ) {
			boolean wasObserved = this.hasListeners();
			if ( null == support ) {
				support = new PropertyChangeSupport(this);
			}
			support.addPropertyChangeListener(name, listener);
			if ( !wasObserved ) {
				this.onFirstListenerAdded();
			}
		}
	}

	public final PropertyChangeListener[] getListeners() {
		if ( support == null ) {
			return new PropertyChangeListener[0];
		} else {
			return support.getPropertyChangeListeners();
		}
	}

	public final void removeNamedListener(String name,
	                                      PropertyChangeListener listener) {
		if ( (null != listener) && (null != support) &&
		     (null != name) && (name.intern() == this.name) ) {
			boolean wasObserved = this.hasListeners();
			support.removePropertyChangeListener(name, listener);
			if ( (wasObserved) && (!this.hasListeners()) ) {
				this.onLastListenerRemoved();
			}
		}
	}

	public final boolean hasListeners() {
		// Counts listeners of every kind, both plain and named.
		return null == support
				? false
				: support.getPropertyChangeListeners().length > 0;
	}

	public final PropertyChangeListener[] getNamedListeners(String name) {
		if ( (null != support) && (null != name) && (name.intern() == this.name) ) {
			return support.getPropertyChangeListeners(name);
		} else {
			return new PropertyChangeListener[0];
		}
	}

	public final void addListener(PropertyChangeListener listener) {
		if ( listener == null ) {
			return;
		}
		boolean wasObserved = this.hasListeners();
		if ( null == support ) {
			support = new PropertyChangeSupport(this);
		}
		support.addPropertyChangeListener(listener);
		if ( !wasObserved ) {
			this.onFirstListenerAdded();
		}
	}

	/**
	 * Without support nothing has ever been registered, so there is nobody to notify.
	 */
	public final void fireChange(Object oldValue, Object newValue) {
		if ( support == null ) {
			return;
		}
		this.support.firePropertyChange(this.name, oldValue, newValue);
	}

	public void onLastListenerRemoved() {
	}
}
