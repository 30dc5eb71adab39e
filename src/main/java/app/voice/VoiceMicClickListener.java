package app.voice;

import android.view.View;

public class VoiceMicClickListener implements View.OnClickListener {
    public final VoiceAssistantState state;

    public VoiceMicClickListener(VoiceAssistantState state) {
        this.state = state;
    }

    @Override
    public void onClick(View v) {
    }
}
