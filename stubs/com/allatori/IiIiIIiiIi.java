package com.allatori;

// Stand-in for com.allatori.IiIiIIiiIi, a class of the Allatori obfuscator (not served): the parts of
// its banner (name and version), empty here.
public class IiIiIIiiIi {
    public static String IIiIiIiiIi() {
        return "";
    }

    public static String IIIIiIiIIi() {
        return "";
    }
}
