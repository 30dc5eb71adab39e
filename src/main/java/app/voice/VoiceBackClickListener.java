package app.voice;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

public class VoiceBackClickListener implements View.OnClickListener {
    public final VoiceAssistantState state;

    public VoiceBackClickListener(VoiceAssistantState state) {
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        Launcher.instance.goBack();
    }
}
