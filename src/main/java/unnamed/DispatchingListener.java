/*
 * Fans each change notification from a NamedItemRegistry out to the listeners the registry holds,
 * in list order. Activation and deactivation also move the event between the registry's primary
 * and secondary node sets. Every callback returns without notifying anyone when the registry's
 * listener list is null. The set updates in eventActivated and eventDeactivated run before that
 * null check, so they happen even when there are no listeners.
 */
package unnamed;

import java.util.Iterator;

public class DispatchingListener implements Listener {
   public final NamedItemRegistry owner;

   private DispatchingListener(NamedItemRegistry owner) {
      this.owner = owner;
   }

   public void beforeChange(Event node, ChangeSet changeSet) {
      if (NamedItemRegistry.getListenerList(this.owner) == null) {
         return;
      }

      // Listeners are called one after another; an exception thrown by one stops the rest of the
      // list from being notified.
      Iterator iterator = NamedItemRegistry.getListenerList(this.owner).iterator();

      while(iterator.hasNext()) {
         Listener listener = (Listener)iterator.next();
         listener.beforeChange(node, changeSet);
      }
   }

   public void eventActivated(Event event) {
      // The event leaves the secondary set and joins the primary set before any listener is
      // called, so listeners already observe the new membership.
      NamedItemRegistry.getSecondaryNodes(this.owner).remove(event);
      NamedItemRegistry.getPrimaryNodes(this.owner).add(event);
      if (NamedItemRegistry.getListenerList(this.owner) == null) {
         return;
      }

      Iterator iterator = NamedItemRegistry.getListenerList(this.owner).iterator();

      while(iterator.hasNext()) {
         Listener listener = (Listener)iterator.next();
         listener.eventActivated(event);
      }
   }

   public void afterChange(Event node, ChangeSet changeSet) {
      if (NamedItemRegistry.getListenerList(this.owner) == null) {
         return;
      }

      Iterator iterator = NamedItemRegistry.getListenerList(this.owner).iterator();

      while(iterator.hasNext()) {
         Listener listener = (Listener)iterator.next();
         listener.afterChange(node, changeSet);
      }
   }

   public void eventUpdated(Event event) {
      if (NamedItemRegistry.getListenerList(this.owner) == null) {
         return;
      }

      Iterator iterator = NamedItemRegistry.getListenerList(this.owner).iterator();

      while(iterator.hasNext()) {
         Listener listener = (Listener)iterator.next();
         listener.eventUpdated(event);
      }
   }

   public void eventDeactivated(Event event) {
      // Mirrors eventActivated: the event leaves the primary set and joins the secondary set
      // before listeners are told.
      NamedItemRegistry.getPrimaryNodes(this.owner).remove(event);
      NamedItemRegistry.getSecondaryNodes(this.owner).add(event);
      if (NamedItemRegistry.getListenerList(this.owner) == null) {
         return;
      }

      Iterator iterator = NamedItemRegistry.getListenerList(this.owner).iterator();

      while(iterator.hasNext()) {
         Listener listener = (Listener)iterator.next();
         listener.eventDeactivated(event);
      }
   }

   public void eventChanged(Event node, EventArgs args) {
      if (NamedItemRegistry.getListenerList(this.owner) == null) {
         return;
      }

      Iterator iterator = NamedItemRegistry.getListenerList(this.owner).iterator();

      while(iterator.hasNext()) {
         Listener listener = (Listener)iterator.next();
         listener.eventChanged(node, args);
      }
   }

   /**
    * The config argument is not used; this constructor only binds the listener to the registry
    * through the private constructor.
    */
   public DispatchingListener(NamedItemRegistry registry, ModelConfig config) {
      this(registry);
   }
}
