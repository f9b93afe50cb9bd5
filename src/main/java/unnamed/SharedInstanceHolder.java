/*
 * Holds one Factory, created with a null argument when the class loads, and returns that same
 * object on every call.
 */
package unnamed;

/**
 * 共有インスタンスを保持します。
 */
public class SharedInstanceHolder {

    private static final Factory INSTANCE = new Factory(null);

    /**
     * @return 共有インスタンス
     */
    public static Factory getInstance() {
        return INSTANCE;
    }

    private SharedInstanceHolder() {
    }

}
