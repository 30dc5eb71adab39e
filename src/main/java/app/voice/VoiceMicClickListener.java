/*
 * Click listener built for the voice-assistant microphone button itself.
 */
package app.voice;

import android.view.View;

public class VoiceMicClickListener implements View.OnClickListener {
    public VoiceMicClickListener(VoiceAssistantState state) {
    }

    @Override
    public void onClick(View v) {
    }
}
