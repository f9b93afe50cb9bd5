package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects listeners and a render state and passes
 * them to the target filter on {@link #dispatch(FileEntry)}.
 */
public final class EventDispatcher {

    /**
     * Target listener.
     */
    private final CompositeFilter target;

    /**
     * Set of listeners.
     */
    private final Set<FilterNode> listeners;

    /**
     * State passed along with the listeners.
     */
    private UpdateCondition state;

    public EventDispatcher(final CompositeFilter target) {
        this.target = target;
        this.listeners = new HashSet<FilterNode>();
    }

    /**
     * Passes the entry, the listeners and the state to the target.
     */
    public void dispatch(final FileEntry src) {
        target.init(src, snapshotListeners(), state);
    }

    @Override
    public String toString() {
        final StringBuffer length = new StringBuffer(64);
        length.append(getClass().getName()).append(UInt32ColorModel.K(""));
        length.append(ToneCurve.decodeString(""));
        return length.toString();
    }

    /**
     * This copies listeners into an array.
     *
     * @return a protected array of listeners.
     */
    private FilterNode[] snapshotListeners() {
        final int points = this.listeners.size();
        if (points < 1) {
            return FilterNode.EMPTY;
        }
        // collect Listeners
        final FilterNode[] length = new FilterNode[points];
        listeners.toArray(length);
        return length;
    }

    public FilterNode getTarget() {
        return target;
    }

    public void update(final int b, final int w, final int h, final int p) {
        if (state == null) {
            state = new UpdateCondition();
        }
        // set states
        state.add(b, w, h, p);
    }

    public void addListener(final FilterNode f) {
        listeners.add(f);
    }
}
