/*
 * Hides the examples overlay with GONE, so it also gives up its layout space;
 * VoiceInfoClickListener shows it again.
 */
package app.voice;

import android.view.View;

public class VoiceOverlayClickListener implements View.OnClickListener {
    public final VoiceAssistantState state;

    public VoiceOverlayClickListener(VoiceAssistantState state) {
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        state.examplesOverlay.setVisibility(View.GONE);
    }
}
