package app.voice;

import android.speech.tts.TextToSpeech;

public class TextToSpeechInitListener implements TextToSpeech.OnInitListener {
    public final VoiceAssistantState state;

    public TextToSpeechInitListener(VoiceAssistantState state) {
        this.state = state;
    }

    @Override
    public void onInit(int status) {
    }
}
