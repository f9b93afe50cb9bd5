package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An entry of the evaluation cache: the cached value of a cell and the
 * formula entries whose results were worked out from it (its dependents).
 * When the value changes, the results of the dependents, and of theirs, are
 * cleared.
 */
public abstract class FilterNode {

	public static final FilterNode[] EMPTY = new FilterNode[0];

	/**
	 * Holds each dependent once, cleared in the order it was added.
	 */
	private final Set<CompositeFilter> dependents = new LinkedHashSet<CompositeFilter>();
	private FileEntry value;

	/**
	 * Sets the cached value.
	 *
	 * @return whether it differs from the one before
	 */
	public final boolean setValue(FileEntry value) {
		// The result tells the caller whether to release the dependents. An equal value in a new
		// object counts as unchanged.
		boolean changed = !isSame(this.value, value);
		this.value = value;
		return changed;
	}

	public final FileEntry getValue() {
		return this.value;
	}

	/** Forgets the cached value. */
	public void clear() {
		this.value = null;
	}

	public final void addDependent(CompositeFilter entry) {
		this.dependents.add(entry);
	}

	public final void removeDependent(CompositeFilter entry) {
		this.dependents.remove(entry);
	}

	/** Forgets the cached value and what it was worked out from; by default the value only. */
	public void dispose() {
		clear();
	}

	/** Told that a blank cell got a value; an entry that read no blank cell does nothing. */
	public void update(TilePosition sheet, int row, int column, TileListener listener) {
	}

	/** Whether the entry depends on other cells; by default not. */
	public boolean isActive() {
		return false;
	}

	/**
	 * Clears the results of the dependents, and of theirs, telling the listener
	 * (which may be null) of each.
	 */
	public final void release(TileListener listener) {
		// Iterates a copy, so changes to the dependents during the loop do not break it.
		List<CompositeFilter> list = new ArrayList<CompositeFilter>(this.dependents);
		for (CompositeFilter entry : list) {
			if (listener != null) {
				// The listener hears of each entry before it is cleared.
				listener.onDependentCleared(entry);
			}
			// The entry's own result is cleared first, then those of its dependents, depth first.
			entry.dispose();
			entry.release(listener);
		}
	}

	/** The same as {@link #release}. */
	protected final void notifyTarget(TileListener listener) {
		release(listener);
	}

	// values of one class that hold the same number, text, truth value or error code
	private static boolean isSame(FileEntry a, FileEntry b) {
		// The same object, or both null.
		if (a == b) {
			return true;
		}
		if (a == null || b == null || a.getClass() != b.getClass()) {
			return false;
		}
		if (a instanceof ConstantExpression) {
			return ((ConstantExpression) a).getValue() == ((ConstantExpression) b).getValue();
		}
		if (a instanceof StringValue) {
			return ((StringValue) a).getString().equals(((StringValue) b).getString());
		}
		if (a instanceof MarkerType2) {
			return ((MarkerType2) a).getValue() == ((MarkerType2) b).getValue();
		}
		// Any other class counts as changed unless it is the same object.
		return false;
	}
}
