/*
 * RelativeLayout frame for the voice-assistant microphone, built with two colours and a pixel
 * size.
 */
package app.voice;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The frame around the microphone of the voice-assistant page (a page no row opens).
 */
public class VoiceMicLayout extends RelativeLayout {
    public VoiceMicLayout(Context context, String color, String backgroundColor, int width, int height) {
        super(context);
    }
}
