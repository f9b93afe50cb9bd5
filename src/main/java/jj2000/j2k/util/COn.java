package jj2000.j2k.util;

// Decoder of the hidden strings: gives its argument back unchanged.
public class COn {
}
