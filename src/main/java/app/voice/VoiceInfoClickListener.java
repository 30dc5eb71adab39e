/*
 * Shows the voice page's examples overlay by making it visible; VoiceOverlayClickListener later
 * hides it again.
 */
package app.voice;

import android.view.View;

public class VoiceInfoClickListener implements View.OnClickListener {
    public final VoiceAssistantState state;

    public VoiceInfoClickListener(VoiceAssistantState state) {
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        state.examplesOverlay.setVisibility(View.VISIBLE);
    }
}
