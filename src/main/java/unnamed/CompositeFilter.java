/*
 * Filter node that groups child FilterNodes and registers itself as a dependent on each child.
 * setChildren keeps those registrations matched to the current child array. When update finds that
 * the condition matches, the node detaches from all children, clears itself and notifies the
 * target. isActive stays true while children exist, or while a condition exists that is not done.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final
public class CompositeFilter
		extends FilterNode {
	private FilterNode[] children;
	private UpdateCondition condition;

	@Override
	public void dispose() {
		FilterNode[] list = this.children;
		if ( list != null ) {
			// Walks the children backwards and unregisters from each one, so none keeps a
			// reference to this node after it is disposed.
			for ( int i = list.length - 1; i >= 0; --i ) {
				list[i].removeDependent(this);
			}
		}
		this.children = null;
		super.clear();
	}

	@Override
	public void update(TilePosition t, int updateId, int number, TileListener target) {
		// A null condition never triggers, so dispose and notifyTarget then never run from update.
		if ( (condition != null) && (condition.matches(t, updateId, number)) ) {
			this.dispose();
			notifyTarget(target);
		}
	}

	// attaches to the new children and detaches from the old ones no longer present
	private void detachChildren(FilterNode[] target) {
		FilterNode[] undetach = this.children;
		int targetLength = target.length;
		for ( int i = 0; i < targetLength; i++ ) {
			target[i].addDependent(this);
		}
		// With no previous children there is nothing to detach.
		if ( undetach == null ) return;
		int undetachLength = undetach.length;
		if ( undetachLength < 1 ) return;
		Set set;
		if ( targetLength < 1 ) {
			set = Collections.emptySet();
		} else {
			// The set is sized to half again the new child count, for example 6 for 4 children, so
			// it can hold every child without resizing.
			set = new HashSet((targetLength * 3) / 2);
			for ( int i = 0; i < targetLength; i++ ) {
				set.add(target[i]);
			}
		}
		for ( int i = 0; i < undetachLength; i++ ) {
			FilterNode filter = undetach[i];
			// Children present in both the old and new arrays keep their registration; only
			// dropped ones are unregistered.
			if ( !set.contains(filter) ) {
				filter.removeDependent(this);
			}
		}
	}

	@Override
	public boolean isActive() {
		if ( this.children != null && children.length > 0 ) {
			return true;
		}
		// Without children, activity depends only on whether a condition exists and is not done.
		return this.condition == null
				? false
				: !this.condition.isDone();
	}

	public void setChildren(FilterNode[] children) {
		// A null array is treated as empty for attaching and detaching, but the field still stores
		// null.
		detachChildren(children == null ? FilterNode.EMPTY : children);
		this.children = children;
	}

	public void init(FileEntry newSelf, FilterNode[] newChildren, UpdateCondition newCondition) {
		this.setValue(newSelf);
		this.setChildren(newChildren);
		this.condition = newCondition;
	}
}
