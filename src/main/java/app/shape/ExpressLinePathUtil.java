/*
 * The same formula as RangeMapper.scaleOffset: 50, 80, 100, 120 give 120 + 40 = 160.
 */
package app.shape;

/**
 * d + a * b / c, e.g. a percentage of a radius added to a centre.
 */
public final class ExpressLinePathUtil {

    public static float expressLinePath(float a, float b, float c, float d) {
        return d + a * b / c;
    }
}
