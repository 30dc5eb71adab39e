/*
 * Sets a TextView's text to the string resource resId, resolved through any Context's resources.
 */
package app.launcher.listeners;

import android.content.Context;
import android.widget.TextView;

public final class TextResourceHelper {

    public static void setTextFromResource(Context context, int resId, TextView targetView) {
        String text = context.getResources().getString(resId);
        targetView.setText(text);
    }
}
