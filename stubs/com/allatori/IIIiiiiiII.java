package com.allatori;

import java.io.File;

// Stand-in for com.allatori.IIIiiiiiII, a class of the Allatori obfuscator (not served): holds the
// configuration of the current run, opened for a path.
public class IIIiiiiiII {
    private static IIiIIIIiii current = new IIiIIIIiii(null);

    // opens the run's configuration at the path
    public static void IIiIiiiIIi(String path) {
        current = new IIiIIIIiii(new File(path));
    }

    public static IIiIIIIiii IIiIiiiIIi() {
        return current;
    }
}
