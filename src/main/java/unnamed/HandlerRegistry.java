package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Block handlers grouped by block type.
 */
public class HandlerRegistry {


    private final Map<Short, List<BlockHandler>> handlersByType =
            new HashMap<Short, List<BlockHandler>>(50);

    public void registerAll(BlockHandler handler) {
        short[] types = BlockTypes.allTypes();
        for (short type : types) {
            register(handler, type);
        }
    }

    /**
     * Passes the item to the handlers registered for its type and returns the
     * first non-zero result of a {@link ResultHandler}, or 0.
     */
    public short dispatch(Item item)
            throws WrappedException {


        short result = 0;
        List<BlockHandler> handlers = handlersByType.get(item.getType());

        if (handlers != null) {
            for (int i = 0; i < handlers.size(); i++) {
                Object handler = handlers.get(i);
                if (handler instanceof ResultHandler) {
                    ResultHandler resultHandler = (ResultHandler) handler;
                    result = resultHandler.handleWithResult(item);
                    if (result != 0) {
                        return result;
                    }
                } else {
                    ((BlockHandler) handler).handle(item);
                }
            }
        }

        return result;
    }

    public static String decodeText(Object x) {
        int unusedMask = 5 << 3 ^ 4;
        String text = (String) x;
        char[] result = new char[text.length()];
        int secondKey = (3 ^ 5) << 4 ^ (2 ^ 5);
        int firstKey = (2 ^ 5) << 4 ^ 3 << 1;
        // Walks backwards from the last character, alternating two XOR keys.
        for (int i = result.length - 1; i >= 0; ) {
            result[i] = (char) (text.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            result[i] = (char) (text.charAt(i) ^ secondKey);
            i--;
        }
        return new String(result);
    }

    /**
     * Register a handler to be invoked when a block of the given type is
     * encountered.
     *
     * @param handler the handler to be invoked
     * @param type    type of block for which handler is invoked
     */
    public void register(BlockHandler handler, short type) {
        List<BlockHandler> handlers = handlersByType.get(type);
        if (handlers == null) {
            handlers = new ArrayList<BlockHandler>(1);
            handlersByType.put(type, handlers);
        }
        handlers.add(handler);
    }

}
