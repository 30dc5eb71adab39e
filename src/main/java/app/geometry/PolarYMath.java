/*
 * project is an alias of polarY. For example, angle PI/2, radius 10 and centre 50 give 60.
 */
package app.geometry;

/**
 * y of the point at angle (radians) on a circle of radius r round centre c: c + r * sin(angle).
 * The x partner is app.math.PolarMath.polarX.
 */
public final class PolarYMath {

    public static double polarY(double angle, double radius, double center) {
        return Math.sin(angle) * radius + center;
    }

    public static double project(double angle, double radius, double center) {
        return polarY(angle, radius, center);
    }
}
