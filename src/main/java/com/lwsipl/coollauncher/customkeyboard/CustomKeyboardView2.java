/*
 * A solid-style keyboard view that differs only in reading its own static colour. The static
 * setColor hides the parent's rather than overriding it, so each class's colour must be set
 * separately.
 */
package com.lwsipl.coollauncher.customkeyboard;

import android.content.Context;

/**
 * The custom keyboard's view for the solid styles (keys filled with the colour); its colour is set
 * on its own.
 */
public class CustomKeyboardView2 extends CustomKeyboardView1 {

    public static String color = "00FF00";

    public CustomKeyboardView2(Context context, int keyboardNumber) {
        super(context, keyboardNumber);
    }

    public static void setColor(String hex) {
        color = hex;
    }

    @Override
    public String getColor() {
        return color;
    }
}
