/*
 * Click listener built for the tap area around the voice-assistant microphone.
 */
package app.voice;

import android.view.View;

public class VoiceMicAreaClickListener implements View.OnClickListener {
    public VoiceMicAreaClickListener(VoiceAssistantState state) {
    }

    @Override
    public void onClick(View v) {
    }
}
