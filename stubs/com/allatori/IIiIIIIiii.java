package com.allatori;

import java.io.File;

// Stand-in for com.allatori.IIiIIIIiii, a class of the Allatori obfuscator (not served): the
// configuration of a run (its file), and the string decoder that the project calls on it, which
// gives its argument back unchanged.
public class IIiIIIIiii {
    final File file;

    IIiIIIIiii(File file) {
        this.file = file;
    }

    public static String IIiIiiiIIi(String s) {
        return s;
    }

    // the configuration's file, null when there is none
    public Object IIIIiIiIIi() {
        return file;
    }

    // whether the configuration's file is there
    public Boolean IIiIiiiIIi() {
        return Boolean.valueOf(file != null && file.isFile());
    }

    @Override
    public String toString() {
        return String.valueOf(file);
    }
}
