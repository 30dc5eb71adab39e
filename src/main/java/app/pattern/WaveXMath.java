/*
 * Turns a point index into an angle (step times k) and passes it to PolarMath.polarX; step 0.5 and
 * k 3 give angle 1.5.
 */
package app.pattern;

import app.math.PolarMath;

/**
 * x of the k-th of the points spaced step radians apart on a circle of radius r round cx.
 */
public final class WaveXMath {

    public static double waveX(double step, int k, double r, double cx) {
        return PolarMath.polarX(step * k, r, cx);
    }
}
