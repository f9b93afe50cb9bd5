/*
 * Builds two read-only tables once, at class load, over the same forty codes (0 to 14, 16 to 31
 * and 64 to 72) and answers lookups from them: lookupName returns a text for a code and
 * lookupValue an int. Each table is filled into a scratch map, copied, and wrapped as
 * unmodifiable, so it never changes after initialization. Codes outside the tables get a fixed
 * fallback: a decoded text for names and -2 for values.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps descriptor codes to names and to integer values.
 */
public class DescriptorTable
{
    /**
     * There is no constant for 15 and no table entry for it, so lookups for 15 fall to the
     * defaults.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_28 = 28;
    public static final int CODE_29 = 29;
    public static final int CODE_30 = 30;
    public static final int CODE_31 = 31;
    public static final int CODE_64 = 64;
    public static final int CODE_65 = 65;
    public static final int CODE_66 = 66;
    public static final int CODE_67 = 67;
    public static final int CODE_68 = 68;
    public static final int CODE_69 = 69;
    public static final int CODE_70 = 70;
    public static final int CODE_71 = 71;
    public static final int CODE_72 = 72;

    public static final int CODE_8192 = 8192;
    public static final int CODE_4096 = 4096;
    public static final int CODE_4095_A = 4095;
    public static final int CODE_4095_B = 4095;
    public static final int CODE_65535 = 65535;
    public static final int CODE_32768 = 32768;
    public static final int CODE_16384 = 16384;

    /**
     * Shared boxed values used as the value-table entries; most codes map to INT_MINUS_2.
     */
    public static final Integer INT_MINUS_1 = -1;
    public static final Integer INT_MINUS_2 = -2;
    public static final Integer INT_0 = 0;
    public static final Integer INT_2 = 2;
    public static final Integer INT_4 = 4;
    public static final Integer INT_8 = 8;

    /**
     * Raw-typed fields holding Long keys with String or Integer values, so both lookups cast what
     * get() returns.
     */
    private static Map nameByCode;
    private static Map valueByCode;

    static
    {
        // Keys are stored as Long because the lookups box a long argument; an Integer key would
        // never equal a Long, and every lookup would miss.
        Map<Long, String> names = new HashMap<Long, String>();
        names.put((long) CODE_0, KeyCipher.decode(""));
        names.put((long) CODE_1, CodeCipher.unscrambleText(""));
        names.put((long) CODE_2, KeyCipher.decode(""));
        names.put((long) CODE_3, CodeCipher.unscrambleText(""));
        names.put((long) CODE_4, KeyCipher.decode(""));
        names.put((long) CODE_5, CodeCipher.unscrambleText(""));
        names.put((long) CODE_6, KeyCipher.decode(""));
        names.put((long) CODE_7, CodeCipher.unscrambleText(""));
        names.put((long) CODE_8, KeyCipher.decode(""));
        names.put((long) CODE_9, CodeCipher.unscrambleText(""));
        names.put((long) CODE_10, KeyCipher.decode(""));
        names.put((long) CODE_11, CodeCipher.unscrambleText(""));
        names.put((long) CODE_12, KeyCipher.decode(""));
        names.put((long) CODE_13, CodeCipher.unscrambleText(""));
        names.put((long) CODE_14, KeyCipher.decode(""));
        names.put((long) CODE_16, CodeCipher.unscrambleText(""));
        names.put((long) CODE_17, KeyCipher.decode(""));
        names.put((long) CODE_18, CodeCipher.unscrambleText(""));
        names.put((long) CODE_19, KeyCipher.decode(""));
        names.put((long) CODE_20, CodeCipher.unscrambleText(""));
        names.put((long) CODE_21, KeyCipher.decode(""));
        names.put((long) CODE_22, CodeCipher.unscrambleText(""));
        names.put((long) CODE_23, KeyCipher.decode(""));
        names.put((long) CODE_24, CodeCipher.unscrambleText(""));
        names.put((long) CODE_25, KeyCipher.decode(""));
        names.put((long) CODE_26, CodeCipher.unscrambleText(""));
        names.put((long) CODE_27, KeyCipher.decode(""));
        names.put((long) CODE_28, CodeCipher.unscrambleText(""));
        names.put((long) CODE_29, KeyCipher.decode(""));
        names.put((long) CODE_30, CodeCipher.unscrambleText(""));
        names.put((long) CODE_31, KeyCipher.decode(""));
        names.put((long) CODE_64, CodeCipher.unscrambleText(""));
        names.put((long) CODE_65, KeyCipher.decode(""));
        names.put((long) CODE_66, CodeCipher.unscrambleText(""));
        names.put((long) CODE_67, KeyCipher.decode(""));
        names.put((long) CODE_68, CodeCipher.unscrambleText(""));
        names.put((long) CODE_69, KeyCipher.decode(""));
        names.put((long) CODE_70, CodeCipher.unscrambleText(""));
        names.put((long) CODE_71, KeyCipher.decode(""));
        names.put((long) CODE_72, CodeCipher.unscrambleText(""));

        // Sizing the copy to the entry count with load factor 1 keeps putAll from triggering a
        // resize; for forty entries HashMap rounds the capacity up to 64.
        Map<Long, String> copy = new HashMap<Long, String>(names.size(), 1f);
        copy.putAll(names);
        nameByCode = Collections.unmodifiableMap(copy);

        // Clearing the scratch map after the copy leaves the published table intact, since the
        // copy is a separate HashMap.
        names.clear();
        Map<Long, Integer> values = new HashMap<Long, Integer>();
        // Code 0 maps to 0, 2 to 2, 3 and 4 to 4, 5 and 64 to 8, 30 to -1, and every other mapped
        // code to -2.
        values.put((long) CODE_0, INT_0);
        values.put((long) CODE_1, INT_MINUS_2);
        values.put((long) CODE_2, INT_2);
        values.put((long) CODE_3, INT_4);
        values.put((long) CODE_4, INT_4);
        values.put((long) CODE_5, INT_8);
        values.put((long) CODE_6, INT_MINUS_2);
        values.put((long) CODE_7, INT_MINUS_2);
        values.put((long) CODE_8, INT_MINUS_2);
        values.put((long) CODE_9, INT_MINUS_2);
        values.put((long) CODE_10, INT_MINUS_2);
        values.put((long) CODE_11, INT_MINUS_2);
        values.put((long) CODE_12, INT_MINUS_2);
        values.put((long) CODE_13, INT_MINUS_2);
        values.put((long) CODE_14, INT_MINUS_2);
        values.put((long) CODE_16, INT_MINUS_2);
        values.put((long) CODE_17, INT_MINUS_2);
        values.put((long) CODE_18, INT_MINUS_2);
        values.put((long) CODE_19, INT_MINUS_2);
        values.put((long) CODE_20, INT_MINUS_2);
        values.put((long) CODE_21, INT_MINUS_2);
        values.put((long) CODE_22, INT_MINUS_2);
        values.put((long) CODE_23, INT_MINUS_2);
        values.put((long) CODE_24, INT_MINUS_2);
        values.put((long) CODE_25, INT_MINUS_2);
        values.put((long) CODE_26, INT_MINUS_2);
        values.put((long) CODE_27, INT_MINUS_2);
        values.put((long) CODE_28, INT_MINUS_2);
        values.put((long) CODE_29, INT_MINUS_2);
        values.put((long) CODE_30, INT_MINUS_1);
        values.put((long) CODE_31, INT_MINUS_2);
        values.put((long) CODE_64, INT_8);
        values.put((long) CODE_65, INT_MINUS_2);
        values.put((long) CODE_66, INT_MINUS_2);
        values.put((long) CODE_67, INT_MINUS_2);
        values.put((long) CODE_68, INT_MINUS_2);
        values.put((long) CODE_69, INT_MINUS_2);
        values.put((long) CODE_70, INT_MINUS_2);
        values.put((long) CODE_71, INT_MINUS_2);
        values.put((long) CODE_72, INT_MINUS_2);

        // Same copy-and-wrap step as for names, giving valueByCode its own unmodifiable map.
        Map<Long, Integer> valueCopy = new HashMap<Long, Integer>(values.size(), 1f);
        valueCopy.putAll(values);
        valueByCode = Collections.unmodifiableMap(valueCopy);
    }

    /**
     * The constructor does nothing; all state is static.
     */
    public DescriptorTable()
    {

    }

    /**
     * Boxes code to Long for the lookup; any code missing from the table, such as 15 or a negative
     * number, gets the fallback text instead of null.
     */
    public static String lookupName(long code)
    {
        final String name = (String) nameByCode.get(code);
        return name != null ? name : CodeCipher.unscrambleText("");
    }

    public static int lookupValue(long code)
    {
        // Narrowing to int and widening back keeps only the low 32 bits, sign-extended:
        // 4294967298L (2^32 + 2) becomes 2 and returns 2, while 4294967295L becomes -1 and misses.
        final Integer value = (Integer) valueByCode.get((long) (int) (code));
        // A missing code yields -2, the same value most mapped codes hold, so the result alone
        // does not show whether a code is in the table.
        return value != null ? value.intValue() : -2;
    }
}
