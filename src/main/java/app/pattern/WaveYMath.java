/*
 * Turns a point index into an angle (step times k) and passes it to PolarYMath.polarY; step 0.25
 * and k 4 give angle 1.0.
 */
package app.pattern;

import app.geometry.PolarYMath;

/**
 * y of the k-th of the points spaced step radians apart on a circle of radius r round cy.
 */
public final class WaveYMath {

    public static double waveY(double step, int k, double r, double cy) {
        return PolarYMath.polarY(step * k, r, cy);
    }
}
