package com.allatori;

import java.io.File;

// Stand-in for com.allatori.IiiIiIiIii, the Allatori obfuscator's main class (not served), which
// unnamed.FileDone extends: it loads a configuration file and hands it to the run's steps. The
// steps themselves (obfuscating, writing the log, the watermark) are the outside program's work and
// do nothing here.
public class IiiIiIiIii {
    private static IIiIIIIiii configuration;

    // loads the configuration file; false when it cannot be read
    public static boolean IIiIiiiIIi(String path) {
        File file = new File(path);
        if (!file.isFile() || !file.canRead()) {
            iIIiIIIiii.IIiIiiiIIi(path);
            return false;
        }
        configuration = new IIiIIIIiii(file);
        return true;
    }

    // the configuration loaded last, null before any
    public static IIiIIIIiii IIiIiiiIIi() {
        return configuration;
    }

    public static void IIiiiIIiiI(IIiIIIIiii configuration) {
    }

    public static void IIiIiiiIIi(IIiIIIIiii configuration) {
    }

    public static void iIiIIiiIII(IIiIIIIiii configuration) {
    }
}
