/*
 * Maps a style number to a key shape, fill and background, and paints a Keyboard's keys with them.
 * drawKeyboard is the single drawing routine: the live CustomKeyboardView1 calls it from onDraw at
 * layout size. getKeyboard wraps it in a Drawable that scales the same layout into any bounds for
 * previews. isSolid and createView pick the view class from the same number, so the matching
 * static colour is used.
 */
package com.lwsipl.coollauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

/**
 * The keyboard styles. Style n (from 1) is one of 6 key shapes, one of 3 fills (outline,
 * translucent, solid) and one of 3 backgrounds, all in the theme colour; 54 combinations cover the
 * 51 listed keyboards. The live keyboard view and the previews draw through drawKeyboard.
 */
public class KeyboardFactory {

    /** Preview of keyboard style n in the launcher's theme colour. */
    public static Drawable getKeyboard(int keyboardNumber) {
        // Launcher.instance must exist, since both the colour and the Keyboard's context come from
        // it.
        return getKeyboard(keyboardNumber, Launcher.instance.themeColor);
    }

    public static Drawable getKeyboard(final int keyboardNumber, final String hex) {
        // Built once per drawable and reused on every draw.
        final Keyboard keyboard = new Keyboard(Launcher.instance, R.xml.qwerty_layout);
        return new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                Rect bounds = getBounds();
                // save and restore keep the translate and scale from leaking into later drawing on
                // the same canvas.
                canvas.save();
                canvas.translate(bounds.left, bounds.top);
                // The keys are laid out for the display width; the preview scales them to its bounds.
                canvas.scale(bounds.width() / (float) keyboard.getMinWidth(), bounds.height() / (float) keyboard.getHeight());
                // For example, bounds 540 wide on a 1080-wide layout give an x scale of 0.5.
                drawKeyboard(canvas, keyboard, keyboardNumber, hex);
                canvas.restore();
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                // Opaque holds because drawKeyboard first fills the whole clip with black.
                return PixelFormat.OPAQUE;
            }
        };
    }

    /** Solid styles (keys filled with the colour, dark labels) use CustomKeyboardView2. */
    public static boolean isSolid(int keyboardNumber) {
        // Uses the same fill digit as drawKeyboard: n 13 gives 12 / 6 % 3 = 2, which is solid,
        // while n 7 gives 1, which is translucent.
        return (keyboardNumber - 1) / 6 % 3 == 2;
    }

    public static CustomKeyboardView1 createView(Context context, int keyboardNumber) {
        return isSolid(keyboardNumber) ? new CustomKeyboardView2(context, keyboardNumber) : new CustomKeyboardView1(context, keyboardNumber);
    }

    /** Draws the background and every key of the keyboard in style n and colour hex (no '#'). */
    public static void drawKeyboard(Canvas canvas, Keyboard keyboard, int keyboardNumber, String hex) {
        // Style digits come from n - 1. For n 51 that is 50, giving shape 50 % 6 = 2 (pill), fill
        // 50 / 6 % 3 = 2 (solid) and background 50 / 18 % 3 = 2 (grey).
        int style = keyboardNumber - 1;
        int shape = style % 6;
        int fill = style / 6 % 3;
        int back = style / 18 % 3;
        int color = Color.parseColor("#" + hex);
        // Black always goes down first. Background 1 lays a translucent wash of the key colour
        // over it, and background 2 a dark grey.
        canvas.drawColor(Color.BLACK);
        if (back == 1) {
            canvas.drawColor(Color.parseColor("#26" + hex));
        } else if (back == 2) {
            canvas.drawColor(Color.parseColor("#262626"));
        }
        // One paint is reused for the fill, outline and label of every key, so each step sets
        // style and colour again.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 3 px at 1080.
        paint.setStrokeWidth(keyboard.getMinWidth() / 360f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Keys shrink by a tenth of their height on every side: a 150 px tall key loses 15 px
            // each way, leaving a 120 px tall shape.
            float inset = key.height / 10f;
            RectF rect = new RectF(key.x + inset, key.y + inset, key.x + key.width - inset, key.y + key.height - inset);
            Path path = keyPath(shape, rect);
            // Outline styles (fill 0) skip the fill. Translucent keys fill with an alpha-prefixed
            // colour, solid keys with the full colour.
            if (fill > 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fill == 1 ? Color.parseColor("#4D" + hex) : color);
                canvas.drawPath(path, paint);
            }
            // The outline is drawn after the fill so it stays on top.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            // Dark labels go on solid keys and white labels everywhere else.
            paint.setColor(fill == 2 ? Color.BLACK : Color.WHITE);
            String label = String.valueOf(key.label);
            // Multi-character labels get a smaller size: on a 120 px shape that is 40 px instead
            // of 60 px.
            paint.setTextSize(label.length() > 1 ? rect.height() / 3 : rect.height() / 2);
            // ascent is negative, so subtracting half of descent + ascent centres the glyphs
            // vertically on the key.
            canvas.drawText(label, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /** 0 rectangle, 1 rounded, 2 pill, 3 cut corners, 4 slanted, 5 hexagon. */
    public static Path keyPath(int shape, RectF r) {
        Path path = new Path();
        // Corner size c is a quarter of the shorter side, so a 100 x 120 rect gives 25.
        float c = Math.min(r.width(), r.height()) / 4;
        switch (shape) {
            case 1:
                path.addRoundRect(r, c, c, Path.Direction.CW);
                break;
            case 2:
                // A radius of half the height rounds the ends fully.
                path.addRoundRect(r, r.height() / 2, r.height() / 2, Path.Direction.CW);
                break;
            case 3:
                // Octagon: each corner is cut by c along both edges.
                path.moveTo(r.left + c, r.top);
                path.lineTo(r.right - c, r.top);
                path.lineTo(r.right, r.top + c);
                path.lineTo(r.right, r.bottom - c);
                path.lineTo(r.right - c, r.bottom);
                path.lineTo(r.left + c, r.bottom);
                path.lineTo(r.left, r.bottom - c);
                path.lineTo(r.left, r.top + c);
                path.close();
                break;
            case 4:
                // Parallelogram: the top edge is shifted right by c and the bottom edge left by c.
                path.moveTo(r.left + c, r.top);
                path.lineTo(r.right, r.top);
                path.lineTo(r.right - c, r.bottom);
                path.lineTo(r.left, r.bottom);
                path.close();
                break;
            case 5:
                // Points at mid-height on the left and right, with the flat top and bottom inset
                // by c.
                path.moveTo(r.left + c, r.top);
                path.lineTo(r.right - c, r.top);
                path.lineTo(r.right, r.centerY());
                path.lineTo(r.right - c, r.bottom);
                path.lineTo(r.left + c, r.bottom);
                path.lineTo(r.left, r.centerY());
                path.close();
                break;
            default:
                // Shape 0 and any out-of-range value draw a plain rectangle.
                path.addRect(r, Path.Direction.CW);
        }
        return path;
    }
}
