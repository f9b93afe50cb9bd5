package unnamed;

// Maps bitPackSize constants to the case numbers of a switch over them.
public class SwitchMapHolder {

    public static final int[] $SwitchMap$unnamed$bitPackSize = new int[bitPackSize.values().length];

    static {
        try {
            $SwitchMap$unnamed$bitPackSize[bitPackSize.BYTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$bitPackSize[bitPackSize.SHORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
