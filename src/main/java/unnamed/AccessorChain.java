/*
 * Combines several accessors into one: each lookup clears the context's enabled flag, then asks
 * the accessors in the order added until one sets it, so earlier accessors take priority. Feature
 * descriptors are gathered from every accessor, and root types are merged into one.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Asks its accessors in turn; the first one that marks the context as
 * resolved gives the answer.
 */
public class AccessorChain extends BaseAccessor {
	private final List<BaseAccessor> accessors = new ArrayList<>();

	public void add(BaseAccessor accessor) {
		if (accessor == null) {
			throw new NullPointerException();
		}
		accessors.add(accessor);
	}

	@Override
	public Class<?> getType(ContextBase context, Object base, Object property) {
		// Cleared first so that a flag left set by an earlier call can't pass for a claim.
		context.setEnabled(false);
		for (BaseAccessor a : accessors) {
			Class<?> type = a.getType(context, base, property);
			if (context.isEnabled()) {
				return type;
			}
		}
		// No accessor claimed the property: the flag stays false, so callers can tell this null
		// from a claimed null value.
		return null;
	}

	@Override
	public boolean isReadOnly(ContextBase context, Object base, Object property) {
		context.setEnabled(false);
		for (BaseAccessor a : accessors) {
			boolean readOnly = a.isReadOnly(context, base, property);
			if (context.isEnabled()) {
				return readOnly;
			}
		}
		return false;
	}

	@Override
	public Object getValue(ContextBase context, Object base, Object property) {
		context.setEnabled(false);
		for (BaseAccessor a : accessors) {
			Object value = a.getValue(context, base, property);
			if (context.isEnabled()) {
				return value;
			}
		}
		return null;
	}

	@Override
	public void setValue(ContextBase context, Object base, Object property, Object value) {
		context.setEnabled(false);
		for (BaseAccessor a : accessors) {
			a.setValue(context, base, property, value);
			if (context.isEnabled()) {
				return;
			}
		}
	}

	@Override
	public Iterator<FeatureDescriptor> getFeatureDescriptors(ContextBase context, Object base) {
		List<FeatureDescriptor> all = new ArrayList<>();
		for (BaseAccessor a : accessors) {
			Iterator<FeatureDescriptor> it = a.getFeatureDescriptors(context, base);
			// An accessor may return null instead of an iterator; it then adds nothing.
			while (it != null && it.hasNext()) {
				all.add(it.next());
			}
		}
		return all.iterator();
	}

	/** The most general type that any accessor takes as property of the base. */
	@Override
	public Class<?> getRootType(ContextBase context, Object base) {
		Class<?> common = null;
		for (BaseAccessor a : accessors) {
			Class<?> type = a.getRootType(context, base);
			if (type == null) {
				continue;
			}
			// Keeps the wider type, and unrelated types fall back to Object: Integer then Number
			// gives Number, String then Integer gives Object.
			if (common == null || type.isAssignableFrom(common)) {
				common = type;
			} else if (!common.isAssignableFrom(type)) {
				common = Object.class;
			}
		}
		// Null when there are no accessors or every one returned null.
		return common;
	}
}
