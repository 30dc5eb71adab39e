/*
 * create changes the style of the paint passed in and returns a separate new Paint built from the
 * flags alone, which keeps its default style. The other three methods call create unchanged.
 */
package com.lwsipl.coollauncher.customkeyboard;

import android.graphics.Paint;

/**
 * Sets the style on the given paint and returns a new paint with the given flags.
 */
public final class PaintFactory {

    public static Paint create(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        return new Paint(flags);
    }

    public static Paint setStyleAndCreate(Paint paint, Paint.Style style, int flags) {
        return create(paint, style, flags);
    }

    public static Paint createPaint(Paint paint, Paint.Style style, int flags) {
        return create(paint, style, flags);
    }

    public static Paint applyStyle(Paint paint, Paint.Style style, int flags) {
        return create(paint, style, flags);
    }
}
