/*
 * Receives the voice-assistant page's TextToSpeech start-up callback, which reports its status
 * through onInit.
 */
package app.voice;

import android.speech.tts.TextToSpeech;

public class TextToSpeechInitListener implements TextToSpeech.OnInitListener {
    public TextToSpeechInitListener(VoiceAssistantState state) {
    }

    @Override
    public void onInit(int status) {
    }
}
