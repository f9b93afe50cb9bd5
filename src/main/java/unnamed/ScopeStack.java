/*
 * Stack of EventDispatcher frames, one per pushed CompositeFilter, with a set that keeps the same
 * filter from being pushed twice. Work reaches the top frame only: forwardToTop and emit add
 * listeners or update its bounds, and sendToken dispatches tokens to it. popFrame must name the
 * filter of the top frame. Tiles for non-root types come from the shared TileCacheManager.
 */
package unnamed;

import com.twelvemonkeys.io.enc.DecodeException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ScopeStack {
    private final List<EventDispatcher> frames;
    private final Set<CompositeFilter> registered;
    private final TileCacheManager factory;

    public ScopeStack(TileCacheManager factory) {
        this.factory = factory;
        this.frames = new ArrayList<EventDispatcher>();
        this.registered = new HashSet<CompositeFilter>();
    }

    public boolean pushFrame(CompositeFilter listener) {
        if (listener == null) {
            // A null listener throws; a listener already pushed returns false without adding a
            // frame.
            throw new IllegalArgumentException(TextException.transformChars(""));
        } else if (registered.contains(listener)) {
            return false;
        }
        registered.add(listener);
        frames.add(new EventDispatcher(listener));
        return true;
    }
    
    public void popFrame(FilterNode listener) {
        int lastIndex = frames.size();
        if (lastIndex < 1) {
            throw new IllegalStateException(TextException.transformChars(""));
        } else {
            lastIndex--;
            EventDispatcher frame = frames.get(lastIndex);
            // The match is by reference, so popping out of order throws and leaves the stack
            // unchanged.
            if (listener != frame.getTarget()) {
                throw new IllegalStateException(DecodeException.K(""));
            }
            frames.remove(lastIndex);
            // Removing the filter from the set lets it be pushed again later.
            registered.remove(listener);
            return;
        }
    }

    public void forwardToTop(FilterNode listener) {
        int topIndex = frames.size() - 1;
        // With no frames, forwardToTop and emit do nothing, while popFrame and sendToken throw.
        if (topIndex >= 0) {
            EventDispatcher topFrame = frames.get(topIndex);
            topFrame.addListener(listener);
        }
    }

    public void emit(int width, int height, int originX, int originY,
                     FileEntry type) {
        int topIndex = frames.size() - 1;
        if (topIndex >= 0) {
            EventDispatcher topFrame = frames.get(topIndex);
            // ROOT is matched by identity; it updates the top frame's size and origin instead of
            // producing a tile.
            if (type == NodeTypes.ROOT) {
                topFrame.update( width, height, originX, originY );
            } else {
                // Any other type gets a tile from factory, built from the same four numbers and
                // the type, and added as a listener of the top frame.
                TileEntry cWidth = factory.getOrCreateTile( width, height, originX, originY, type );
                topFrame.addListener(cWidth);
            }
        }
    }

    public void sendToken(FileEntry Dye) {
        int last = frames.size();
        if (last < 1) {
            throw new IllegalStateException(DecodeException.K(""));
        }
        EventDispatcher frame = frames.get(last - 1);
        // MarkerType2.SPECIAL is dropped whenever more than one frame is open; with a single frame
        // it is dispatched like any other token.
        if (Dye == MarkerType2.SPECIAL && last > 1) {
            return;
        }
        frame.dispatch( Dye );
    }
}
