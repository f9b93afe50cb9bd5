/*
 * Supplies SliderBinding objects for JSlider components, but only for the two value property names
 * defined here. provide checks matchesProperty before it builds a binding.
 */
package unnamed;

import javax.swing.JSlider;

public final class SliderValueAdapter implements ExtensionProvider {
	private static final String VALUE_IGNORE_ADJUSTING = "value_IGNORE_ADJUSTING";
	private static final String VALUE = "value";

	/**
	 * {@inheritDoc}
	 */
	public Object provide(Object component, String componentProperty) {
		if (!matchesProperty(component.getClass(), componentProperty)) {
			throw new IllegalArgumentException();
		}
		return new SliderBinding((JSlider) component, componentProperty, null);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean matchesProperty(Class<?> componentClass, String componentProperty) {
		if(!JSlider.class.isAssignableFrom(componentClass)) {
			return false;
		}
		// Interning lets == match the constants, since string literals are always interned.
		componentProperty = componentProperty.intern();
		boolean valuePropertyBound = componentProperty == VALUE;
		boolean valuePropertyBoundNotIgnoringValueIsAdjusting = componentProperty == VALUE_IGNORE_ADJUSTING;
		return valuePropertyBound || valuePropertyBoundNotIgnoringValueIsAdjusting;
	}

	/**
	 * {@inheritDoc}
	 */
	public Class<?> resolveClass(Class<?> adapterType) {
		// Types that are not JSlider get null rather than an exception.
		return JSlider.class.isAssignableFrom(adapterType) ? SliderBinding.class : null;
	}
}
