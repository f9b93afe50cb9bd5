/*
 * Contract for a named, indexed collection of StepHandler items that has ObjectivePoint listeners,
 * a score and a ratio; add registers an ObjectivePoint with a min, a max and an id.
 */
package unnamed;

import java.util.Collection;

public interface Timeline {
   void clearAll();
   void select(int index);
   String getName();
   int getCount();

   Collection<StepHandler> getItems();

   double getScore();

   void addItem(StepHandler item);

   Collection<ObjectivePoint> getListeners();

   double getRatio();

   int getIndex();

   void refresh();

   void add(ObjectivePoint n, double min, double max, int id);
}
