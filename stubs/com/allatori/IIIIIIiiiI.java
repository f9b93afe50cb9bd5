package com.allatori;

// Stand-in for com.allatori.IIIIIIiiiI, a class of the Allatori obfuscator (not served): holds the string
// decoder that the project calls on it, which gives its argument back unchanged.
public class IIIIIIiiiI {
    public static String IIiIiiiIIi(String s) {
        return s;
    }
}
