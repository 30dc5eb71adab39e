/*
 * Returns cos(angle) * radius + centerX, e.g. angle 0, radius 10 and centre 50 give 60.
 */
package app.math;

public final class PolarMath {
    public static double polarX(double angle, double radius, double centerX) {
        return Math.cos(angle) * radius + centerX;
    }
}
