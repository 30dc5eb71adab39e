/*
 * Adds a centre to OffsetY's offset. 90 degrees, radius 10 and centre 50 give 60, since sin 90° is
 * 1; get equals compute.
 */
package com.lwsipl.coollauncher.customkeyboard;

import polarmath.OffsetY;

/**
 * y of the point at angle degrees on a circle of the given radius round centre y.
 */
public final class PolarY {

    public static double compute(double degrees, double radius, double center) {
        return OffsetY.compute(degrees, radius) + center;
    }

    public static double get(double degrees, double radius, double center) {
        return compute(degrees, radius, center);
    }
}
