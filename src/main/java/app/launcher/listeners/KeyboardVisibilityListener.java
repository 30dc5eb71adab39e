/*
 * Infers soft keyboard visibility on each global layout pass by comparing the visible window frame
 * with the root view height, and records the result in SharedState.keyboardVisible.
 */
package app.launcher.listeners;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.lwsipl.coollauncher.Launcher;

import app.callback.SharedState;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Launcher launcher;


    public KeyboardVisibilityListener(Launcher launcher) {
        this.launcher = launcher;

    }


    @Override
    public void onGlobalLayout() {

        Rect r = new Rect();
        launcher.contentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = launcher.contentView.getRootView().getHeight();
        // The keyboard's height is taken to be the part of the root view below the visible frame's
        // bottom edge.
        int keypadHeight = screenHeight - r.bottom;

        Log.d("Keyboard: ","keypadHeight:"+keypadHeight+", screenHeight:"+screenHeight+", r.bottom:"+r.bottom);
        // Anything above 15% of the root height counts as a keyboard: with screenHeight 2000 and
        // r.bottom 1300, 700 exceeds 300, so keyboardVisible becomes true.
        if(keypadHeight > screenHeight*0.15){
            // Keyboard became visible
            Log.d("Keyboard: ","visible");
            if(!SharedState.keyboardVisible) {
                SharedState.keyboardVisible = true;
            }
        }
        else {
            // Keyboard became hidden
            Log.d("Keyboard: ","Invisible");
            if(SharedState.keyboardVisible) {
                SharedState.keyboardVisible = false;
            }
        }
    }
}
