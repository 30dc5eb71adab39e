package app.voice;

import android.view.View;

public class VoiceMicAreaClickListener implements View.OnClickListener {
    public final VoiceAssistantState state;

    public VoiceMicAreaClickListener(VoiceAssistantState state) {
        this.state = state;
    }

    @Override
    public void onClick(View v) {
    }
}
