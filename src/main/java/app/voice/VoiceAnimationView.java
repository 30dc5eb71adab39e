/*
 * A plain View subclass made with a colour string; VoiceAssistantState.startAnimation takes it.
 */
package app.voice;

import android.content.Context;
import android.view.View;

/**
 * The animation behind the microphone of the voice-assistant page (a page no row opens).
 */
public class VoiceAnimationView extends View {
    public VoiceAnimationView(Context context, String color) {
        super(context);
    }
}
