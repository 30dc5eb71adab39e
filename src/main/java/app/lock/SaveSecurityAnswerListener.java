/*
 * Save handler for the security-answer screen: an empty answer only raises a toast, while any
 * other answer is stored, three setup flags are set and a new locked-apps view replaces the
 * screen.
 */
package app.lock;

import android.view.View;
import android.widget.Toast;

import com.lwsipl.coollauncher.Launcher;
import com.lwsipl.coollauncher.R;

import app.callback.LauncherHelper;

public class SaveSecurityAnswerListener implements View.OnClickListener {
    public final SecurityAnswerView securityView;
    public SaveSecurityAnswerListener(SecurityAnswerView view) {
        securityView = view;
    }
    @Override
    public void onClick(View v) {
        // Only an exactly empty string is refused; an answer made of spaces passes and is saved as
        // typed.
        if(securityView.answerInput.getText().toString().equals("")) {
            Toast.makeText(securityView.context, securityView.context.getResources().getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
        }else {
            securityView.prefs.putString2(R.string.pref_key__saved_security_answer, securityView.answerInput.getText().toString());
            Toast.makeText(securityView.context, securityView.context.getResources().getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
            securityView.prefs.putBoolean2(R.string.pref_key__is_app_lock_done, true);
            securityView.prefs.putBoolean2(R.string.pref_key__is_first_time_initialize, true);
            securityView.prefs.setPasswordChanged(true);
            // The pop runs before showView, so it removes the entry that was on top before the
            // locked-apps view is shown.
            Launcher.screenStack.pop();
            LauncherHelper.showView(new LockedAppsFragment().buildView(), "SETTING_LOCKED_APP_VIEW");
        }
    }
}
