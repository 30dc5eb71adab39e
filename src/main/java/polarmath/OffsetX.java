/*
 * Converts degrees to radians first: 60 degrees with radius 10 gives 5.
 */
package polarmath;

/**
 * x offset of the point at angle degrees on a circle of radius r.
 */
public final class OffsetX {

    public static double compute(double degrees, double radius) {
        return radius * Math.cos(Math.toRadians(degrees));
    }
}
