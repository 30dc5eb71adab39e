/*
 * Converts degrees to radians first: 30 degrees with radius 10 gives 5.
 */
package polarmath;

/**
 * y offset of the point at angle degrees on a circle of radius r.
 */
public final class OffsetY {

    public static double compute(double degrees, double radius) {
        return radius * Math.sin(Math.toRadians(degrees));
    }
}
