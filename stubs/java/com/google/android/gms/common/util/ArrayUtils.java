// Stand-in for Play services' com.google.android.gms.common.util.ArrayUtils (contains only).
package com.google.android.gms.common.util;

public final class ArrayUtils {
    public static boolean contains(int[] array, int value) {
        if (array != null) {
            for (int element : array) {
                if (element == value) {
                    return true;
                }
            }
        }
        return false;
    }
}
