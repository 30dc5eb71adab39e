/*
 * Adds a centre to OffsetX's offset. 90 degrees, radius 10 and centre 50 give about 50, since cos
 * 90° is near zero; get equals compute.
 */
package com.lwsipl.coollauncher.customkeyboard;

import polarmath.OffsetX;

/**
 * x of the point at angle degrees on a circle of the given radius round centre x.
 */
public final class PolarX {

    public static double compute(double degrees, double radius, double center) {
        return OffsetX.compute(degrees, radius) + center;
    }

    public static double get(double degrees, double radius, double center) {
        return compute(degrees, radius, center);
    }
}
