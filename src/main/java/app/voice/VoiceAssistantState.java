/*
 * A plain holder for the fields shared by the voice-assistant page and its click listeners. The
 * page builder fills the fields, and the listeners read them back at click time. For example, the
 * info and overlay listeners toggle examplesOverlay through the same instance.
 */
package app.voice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwsipl.coollauncher.Launcher;

import java.util.ArrayList;
import java.util.List;

import app.callback.LauncherPreferences;

/**
 * The state of the voice-assistant page that SettingsAdapter builds for "VOICE". No settings row
 * opens that page, so only what the builder needs is here.
 */
public class VoiceAssistantState {
    public Context context;
    public Launcher launcher;
    public int screenWidth;
    public int screenHeight;
    public int unit;
    public String themeColor;
    public LauncherPreferences prefs;
    public Typeface typeface;
    public int textSize;
    public String backgroundColor;
    public String textColor;
    public String iconColor;
    public String panelColor;
    /**
     * The list is final, so the reference stays the same while the builder adds entries to it.
     */
    public final List<String> examples = new ArrayList<>();
    public TextToSpeech textToSpeech;
    public VoiceAnimationView animationView;
    public TextView welcomeText;
    public TextView hintText;
    public ImageView micButton;
    /**
     * VoiceInfoClickListener shows this overlay and VoiceOverlayClickListener hides it, both at
     * click time without a null check, so it must be set before either is clicked.
     */
    public RelativeLayout examplesOverlay;

    /** A one-pixel line in the panel colour under the given column. */
    public void addDivider(LinearLayout column, Context context) {
        // The divider is one pixel high and spans the column's width. It uses the context
        // argument, not the field. panelColor must already hold a bare hex value, or
        // Color.parseColor throws.
        LinearLayout divider = new LinearLayout(context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#" + panelColor));
        column.addView(divider);
    }

    public void startAnimation(VoiceAnimationView view) {
    }
}
