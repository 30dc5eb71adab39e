/*
 * Case-insensitive test of whether a TextView's current text equals a given string.
 */
package app.lock;

import android.widget.TextView;

public final class TextMatchUtils {

    public static boolean matches(TextView view, String check) {
        return view.getText().toString().equalsIgnoreCase(check);
    }
}
