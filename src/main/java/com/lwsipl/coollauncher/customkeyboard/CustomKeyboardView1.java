/*
 * A KeyboardView that replaces the framework's key drawing with KeyboardFactory.drawKeyboard. It
 * reads its colour through getColor so that a subclass can supply a different static colour.
 */
package com.lwsipl.coollauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

/**
 * The custom keyboard's view for the outline and translucent styles; it draws its keys itself in
 * the style of keyboardNumber and the colour set through setColor.
 */
public class CustomKeyboardView1 extends KeyboardView {

    /** Key colour, hex without '#'; set with the theme colour when the home page is built. */
    public static String color = "00FF00";

    /**
     * Set at construction and read on every draw.
     */
    public int keyboardNumber;
    /** The field the keys type into (the one that showed the keyboard last). */
    public EditText editText;

    public CustomKeyboardView1(Context context, int keyboardNumber) {
        // Built in code with no attributes.
        super(context, null);
        this.keyboardNumber = keyboardNumber;
        setPadding(0, 0, 0, 0);
        // Turns off the key-press preview pop-up.
        setPreviewEnabled(false);
    }

    public static void setColor(String hex) {
        color = hex;
    }

    public String getColor() {
        return color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the factory's drawing appears.
        KeyboardFactory.drawKeyboard(canvas, getKeyboard(), keyboardNumber, getColor());
    }
}
