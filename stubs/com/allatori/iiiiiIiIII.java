package com.allatori;

// Stand-in for com.allatori.iiiiiIiIII, a class of the Allatori obfuscator (not served): holds the string
// decoder that the project calls on it, which gives its argument back unchanged.
public class iiiiiIiIII {
    public static String IIiIiiiIIi(String s) {
        return s;
    }
}
