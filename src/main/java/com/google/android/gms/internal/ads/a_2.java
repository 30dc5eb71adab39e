package com.google.android.gms.internal.ads;

/** An outlined arithmetic helper that landed in this package: a * b / c + d. */
public class a_2 {
    public static int a(int a, int b, int c, int d) {
        return a * b / c + d;
    }
}
