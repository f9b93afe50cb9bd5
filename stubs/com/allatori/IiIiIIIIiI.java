package com.allatori;

// Stand-in for com.allatori.IiIiIIIIiI, a class of the Allatori obfuscator (not served): ends a run.
public class IiIiIIIIiI {
    public static void IIiIiiiIIi() {
        System.out.flush();
    }
}
