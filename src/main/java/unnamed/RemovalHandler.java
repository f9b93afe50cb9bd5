/*
 * On an item with type code 426 whose identifier bytes equal the target's payload, adds the target
 * to the notifier and then removes it from the registry's members.
 */
package unnamed;

import java.util.Arrays;

public class RemovalHandler
implements EventHandler {
    public final Value target;
    public final Group registry;
    public final ScopedBlock notifier;

    public void handleEvent(Item item) {
        if (item.getTypeCode() == 426) {
            byte[] byArray = ((IdentifiedRecord)item).getIdentifier();
            byte[] byArray2 = this.target.getPayload();
            // Arrays.equals compares contents, so distinct arrays with the same bytes match, and
            // two null arrays match too.
            if (Arrays.equals(byArray, byArray2)) {
                this.notifier.add(this.target);
                Group.getMembers(this.registry).remove(this.target);
            }
        }
    }

    public RemovalHandler(Group group, Value value, ScopedBlock scopedBlock) {
        this.registry = group;
        this.target = value;
        this.notifier = scopedBlock;
    }
}
