/*
 * Reports the operating system through flags computed once when the class loads. It also answers a
 * few desktop queries by consulting the Swing UI manager, the AWT toolkit and system properties.
 */
package unnamed;

import java.awt.Toolkit;

import javax.swing.UIManager;

public class PlatformInfo
{
    private static final boolean windowsFlag;
    private static final boolean macFlag;
    private static final boolean linuxFlag;
    private static final boolean unixFlag;

    public static boolean isLinux() {
        return PlatformInfo.linuxFlag;
    }

    public static boolean isMac() {
        return PlatformInfo.macFlag;
    }

    public static boolean isUnix() {
        return PlatformInfo.unixFlag;
    }

    public static boolean isWindows() {
        return PlatformInfo.windowsFlag;
    }

    /**
     * Prefers the UI manager's string and falls back to a toolkit desktop property; returns null
     * when neither is set.
     */
    public static String getThemeName() {
        String s = UIManager.getString(SystemKeys.decode(""));
        if (s == null) {
            final Object desktopProperty = Toolkit.getDefaultToolkit().getDesktopProperty(PlatformKeys.decode(""));
            if (desktopProperty != null) {
                s = (String)desktopProperty;
            }
        }
        return s;
    }

    /** True on Java 9 and later. */
    public static boolean isRecentVersion() {
        return JavaVersion.majorVersion() >= 9;
    }

    /**
     * Gives false on any platform other than Mac, and also when the desktop property is not
     * exactly Boolean.TRUE. Otherwise it is true when the system property is absent or when
     * reading it throws a runtime exception such as a SecurityException.
     */
    public static boolean isHeadless() {
        if (!isMac()) {
            return false;
        }
        if (!Boolean.TRUE.equals(Toolkit.getDefaultToolkit().getDesktopProperty(SystemKeys.decode("")))) {
            return false;
        }
        try {
            return System.getProperty(PlatformKeys.decode("")) == null;
        }
        catch (RuntimeException ex) {
            return true;
        }
    }

    static {
        // The property is lower-cased once so that each flag tests a single normalized string. The
        // Windows, Linux and Unix flags need an exact match, while the Mac flag uses a containment
        // test.
        final String lowerCase = System.getProperty(SystemKeys.decode("")).toLowerCase();
        windowsFlag = PlatformKeys.decode("").equals(lowerCase);
        macFlag = (lowerCase.indexOf("") != -1);
        linuxFlag = SystemKeys.decode("").equals(lowerCase);
        unixFlag = PlatformKeys.decode("").equals(lowerCase);
    }
}
