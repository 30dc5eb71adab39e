package com.google.android.gms.internal.ads;

/** An outlined arithmetic helper that landed in this package: c - a * b + d (SymbolView's x offsets). */
public class f_2 {
    public static int a(int a, int b, int c, int d) {
        return c - a * b + d;
    }
}
