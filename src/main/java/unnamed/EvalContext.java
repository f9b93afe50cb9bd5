/*
 * Wraps a ContextBase, forwarding enabled state, service registry and primary view to it, and adds
 * a lookup, a store and a record fixed at construction. With change tracking, parent/target pairs
 * go into two insertion-ordered sets: added holds the pending pairs and removed holds earlier
 * ones. getChanges merges the two sets into a list. Without tracking, both sets are null, the
 * change methods do nothing and getChanges returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class EvalContext extends ContextBase {
   private final Record4 record;
   private final MethodLookup lookup;
   private final Set<ValuePair> removed;
   private final Set<ValuePair> added;
   private final AbstractStore store;
   private final ContextBase delegate;

   public boolean isEnabled() {
      return this.delegate.isEnabled();
   }

   public AbstractStore getRenderer() {
      return this.store;
   }

   public MethodLookup getSecondaryView() {
      return this.lookup;
   }

   public void addChange(Object parent, Object target) {
      // A null removed set means tracking is off; removing the pair first means a pair equal to an
      // earlier one moves to pending rather than appearing in both sets.
      if (parent != null && target != null && this.removed != null) {
         ValuePair entry = new ValuePair(parent, target);
         this.removed.remove(entry);
         this.added.add(entry);
      }
   }

   /**
    * Only earlier changes are dropped; pending pairs in added survive.
    */
   public void clearRemoved() {
      if (this.removed != null) {
         this.removed.clear();
      }
   }

   public Object getService(Class serviceInterface) {
      return this.delegate.getService(serviceInterface);
   }

   public ContextBase getDelegate() {
      return this.delegate;
   }

   public void registerService(Class serviceInterface, Object service) {
      this.delegate.registerService(serviceInterface, service);
   }

   public EvalContext(ContextBase delegate, MethodLookup lookup, AbstractStore store, Record4 record, boolean trackChanges) {
      this.delegate = delegate;
      this.lookup = lookup;
      this.store = store;
      this.record = record;
      if (trackChanges) {
         // Both sets start with capacity 1.
         this.removed = new LinkedHashSet<>(1);
         this.added = new LinkedHashSet<>(1);
      } else {
         this.removed = null;
         this.added = null;
      }

   }

   public Record4 getRecord() {
      return this.record;
   }

   public List<ValuePair> getChanges() {
      if (this.removed == null) {
         return null;
      } else {
         // The merge is permanent: removed keeps the pending pairs afterward and added is not
         // cleared. E.g. addChange(a, b) then getChanges returns [(a, b)] and removed now holds
         // (a, b). The list is a fresh copy in insertion order.
         this.removed.addAll(this.added);
         return new ArrayList<>(this.removed);
      }
   }

   public BaseAccessor getPrimaryView() {
      return this.delegate.getPrimaryView();
   }

   public void setEnabled(boolean e) {
      this.delegate.setEnabled(e);
   }

   public EvalContext(ContextBase delegate, MethodLookup lookup, AbstractStore store, Record4 record) {
      this(delegate, lookup, store, record, false);
   }

   public void replaceChange(Object parent, Object target) {
      if (parent != null && target != null && this.removed != null) {
         // Pending pairs are first moved into removed, so the new pair becomes the only pending
         // one; e.g. added {p1}, replaceChange(p2) leaves p1 in removed and added = {p2}.
         this.removed.addAll(this.added);
         this.added.clear();
         ValuePair entry = new ValuePair(parent, target);
         this.removed.remove(entry);
         this.added.add(entry);
      }
   }
}
