/*
 * Before every draw, compares r's rotation with the stored k and, only when it changed, stores it
 * and calls t. Returning true always lets the draw go ahead.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public RotationPreDrawListener(FloatingActionButtonImpl fabImpl) {
        this.fab = fabImpl;
    }

    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl impl = this.fab;
        float rotation = impl.r.getRotation();
        if (impl.k != rotation) {
            impl.k = rotation;
            impl.t();
        }
        return true;
    }
}
