package unnamed;

import javax.swing.JSpinner;

public final class SpinnerValueAccessor implements AccessorFactory
{
	/**
	 * Checks whether this factory can provide an accessor for the given
	 * type and property name.
	 *
	 * @return true if the given type is a JSpinner and the property name
	 * is the value property
	 */
	public boolean supports(Class<?> type, String propertyName)
	{
		// the property name is compared by identity
		return JSpinner.class.isAssignableFrom(type) && PROPERTY_NAME == propertyName;
	}

	public Class<?> getAccessorType(Class<?> type)
	{
		return JSpinner.class.isAssignableFrom(type) ? SpinnerAdapter.class : null;
	}

	/**
	 * Provides a property accessor instance for the given
	 * target and specified property that can read and update a
	 * JSpinner's properties.
	 *
	 * @param target       the object as the source for the accessor to be constructed
	 * @param propertyName the property name as basis for the accessor
	 * @return an instance for accessing the target
	 */
	public Object createAccessor(Object target, String propertyName)
	{
		if (!supports(target.getClass(), propertyName)) {
			throw new IllegalArgumentException();
		}
		return new SpinnerAdapter((JSpinner) target, null);
	}

	// Private Constants ******************************************************

	private static final String PROPERTY_NAME = "value";

}
