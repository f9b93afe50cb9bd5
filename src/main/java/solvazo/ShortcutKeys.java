/*
 * Shared KeyStroke constants, built once at class load, mostly combining a key code with the
 * platform's menu shortcut modifier. A few of them add Shift, and the digit, Delete, Backspace and
 * F5 strokes use no modifier at all.
 */
package solvazo;

import java.awt.Toolkit;

import javax.swing.KeyStroke;

public class ShortcutKeys {
    public static KeyStroke menuDigit5Ctrl;
    public static KeyStroke digit5;
    public static KeyStroke menuDigit0;
    public static KeyStroke menuShiftP;
    public static KeyStroke menuShiftS;
    public static KeyStroke print;
    public static KeyStroke menuShiftN;
    public static KeyStroke digitDel;
    public static KeyStroke refreshF5;
    public static KeyStroke save;
    public static KeyStroke digitBackspace;
    public static KeyStroke menuShiftR;
    public static KeyStroke menuDigit2;
    public static KeyStroke menuDigit3;
    public static KeyStroke rename;
    public static KeyStroke menuShiftE;
    public static KeyStroke menuDigit9;
    public static KeyStroke menuO;
    /**
     * 86 is VK_V. getMenuShortcutKeyMaskEx returns the platform's menu modifier, which is Control
     * on most systems and Command on macOS.
     */
    public static KeyStroke paste = KeyStroke.getKeyStroke(86, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
    /**
     * 65 is VK_A, combined with the menu modifier.
     */
    public static KeyStroke selectAll = KeyStroke.getKeyStroke(65, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
    public static KeyStroke digit4;
    public static KeyStroke menuDigit4;
    public static KeyStroke menuL;
    public static KeyStroke menuM;
    public static KeyStroke menuShiftI;
    public static KeyStroke menuF5;
    public static KeyStroke altF4;
    public static KeyStroke digit2;
    public static KeyStroke digit3;
    /**
     * 67 is VK_C, combined with the menu modifier.
     */
    public static KeyStroke copy = KeyStroke.getKeyStroke(67, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
    public static KeyStroke menuR;
    public static KeyStroke digit1;
    public static KeyStroke menuShiftT;
    public static KeyStroke menuT;
    public static KeyStroke saveAs;
    public static KeyStroke menuDigit8;
    public static KeyStroke digit0;
    public static KeyStroke menuDigit7;
    public static KeyStroke menuDigit6;
    public static KeyStroke menuDigit1;
    public static KeyStroke menuK;
    public static KeyStroke menuI;
    public static KeyStroke menuShiftL;

    public ShortcutKeys() {
    }

    static {
        // 83 is VK_S, combined with the menu modifier.
        save = KeyStroke.getKeyStroke(83, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        saveAs = KeyStroke.getKeyStroke(83, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        // 84 is VK_T.
        menuT = KeyStroke.getKeyStroke(84, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        // 64 is InputEvent.SHIFT_DOWN_MASK. It is OR-ed onto the menu mask so that Shift must be
        // held as well.
        menuShiftT = KeyStroke.getKeyStroke(84, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | 64);
        // 75 is VK_K.
        menuK = KeyStroke.getKeyStroke(75, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        // 73 is VK_I.
        menuI = KeyStroke.getKeyStroke(73, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        // 77 is VK_M.
        menuM = KeyStroke.getKeyStroke(77, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        // 79 is VK_O.
        menuO = KeyStroke.getKeyStroke(79, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        // 76 is VK_L.
        menuL = KeyStroke.getKeyStroke(76, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        // 80 is VK_P.
        print = KeyStroke.getKeyStroke(80, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        // 82 is VK_R.
        menuR = KeyStroke.getKeyStroke(82, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        // 113 is VK_F2, combined here with the menu modifier.
        rename = KeyStroke.getKeyStroke(113, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        // 115 is VK_F4 and 512 is InputEvent.ALT_DOWN_MASK.
        altF4 = KeyStroke.getKeyStroke(115, 512);
        // 116 is VK_F5. A modifier of 0 means the key is pressed with no other key held.
        refreshF5 = KeyStroke.getKeyStroke(116, 0);
        // The same F5 key, but with the menu modifier held.
        menuF5 = KeyStroke.getKeyStroke(116, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        // 48 through 53 are VK_0 through VK_5, pressed without modifiers.
        digit0 = KeyStroke.getKeyStroke(48, 0);
        digit1 = KeyStroke.getKeyStroke(49, 0);
        digit2 = KeyStroke.getKeyStroke(50, 0);
        digit3 = KeyStroke.getKeyStroke(51, 0);
        digit4 = KeyStroke.getKeyStroke(52, 0);
        digit5 = KeyStroke.getKeyStroke(53, 0);
        // 127 is VK_DELETE, with no modifier.
        digitDel = KeyStroke.getKeyStroke(127, 0);
        // 8 is VK_BACK_SPACE, with no modifier.
        digitBackspace = KeyStroke.getKeyStroke(8, 0);
        // These strokes need both Shift and the menu modifier. The key codes are 73 I, 82 R, 80 P,
        // 78 N, 69 E, 83 S and 76 L.
        menuShiftI = KeyStroke.getKeyStroke(73, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | 64);
        menuShiftR = KeyStroke.getKeyStroke(82, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | 64);
        menuShiftP = KeyStroke.getKeyStroke(80, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | 64);
        menuShiftN = KeyStroke.getKeyStroke(78, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | 64);
        menuShiftE = KeyStroke.getKeyStroke(69, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | 64);
        menuShiftS = KeyStroke.getKeyStroke(83, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | 64);
        menuShiftL = KeyStroke.getKeyStroke(76, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | 64);
        // 48 through 57 are VK_0 through VK_9, each combined with the menu modifier.
        menuDigit0 = KeyStroke.getKeyStroke(48, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        menuDigit1 = KeyStroke.getKeyStroke(49, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        menuDigit2 = KeyStroke.getKeyStroke(50, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        menuDigit3 = KeyStroke.getKeyStroke(51, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        menuDigit4 = KeyStroke.getKeyStroke(52, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        menuDigit5Ctrl = KeyStroke.getKeyStroke(53, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        menuDigit6 = KeyStroke.getKeyStroke(54, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        menuDigit7 = KeyStroke.getKeyStroke(55, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        menuDigit8 = KeyStroke.getKeyStroke(56, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        menuDigit9 = KeyStroke.getKeyStroke(57, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
    }
}
