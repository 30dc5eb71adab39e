/*
 * Returns to the previous screen through Launcher.instance.goBack() when the detail page's back
 * button is clicked.
 */
package keyboard.picker;

import android.view.View;

import com.lwsipl.coollauncher.Launcher;

public class CloseKeyboardListener implements View.OnClickListener {
    public CloseKeyboardListener(KeyboardDetailPage keyboardDetailPage) {
    }

    @Override
    public void onClick(View view) {
        Launcher.instance.goBack();
    }
}
