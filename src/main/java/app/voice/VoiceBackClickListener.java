/*
 * Back button of the voice-assistant page; calls Launcher.goBack directly, without the
 * swipeCallback check.
 */
package app.voice;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

public class VoiceBackClickListener implements View.OnClickListener {
    public VoiceBackClickListener(VoiceAssistantState state) {
    }

    @Override
    public void onClick(View v) {
        Launcher.instance.goBack();
    }
}
