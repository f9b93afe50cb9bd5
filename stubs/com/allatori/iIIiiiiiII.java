package com.allatori;

// Stand-in for com.allatori.iIIiiiiiII, a class of the Allatori obfuscator (not served): its check of
// a visitor that uses the experimental API level, which lets every visitor pass here.
public class iIIiiiiiII {
    public static void IIiIiiiIIi(Object visitor) {
    }
}
