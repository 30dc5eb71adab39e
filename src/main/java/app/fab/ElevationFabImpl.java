/*
 * Drives the button's shadow through platform elevation and translationZ by overriding the base
 * implementation's hooks. On API 21, k sets those values directly from the button's enabled,
 * pressed, focused and hovered state. On later levels, l installs a StateListAnimator built from
 * createElevationAnimator, so the platform animates them. f and q test the same condition to
 * choose the padding and to decide when u runs.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import glow.ShadowDelegate;

import java.util.ArrayList;

public class ElevationFabImpl extends FloatingActionButtonImpl {
    public ElevationFabImpl(FloatingActionButton floatingActionButton, ShadowDelegate shadowDelegate) {
        super(floatingActionButton, shadowDelegate);
    }

    @Override
    public float e() {
        // Reads the live elevation of r, so the value includes any running animation.
        return this.r.getElevation();
    }

    @Override
    public void f(Rect rect) {
        // When the delegate's flag o is set, the base padding applies. Otherwise, if s() is false
        // each inset is minus half the size (a size of 56 gives -28 on every side), and if s() is
        // true there is no inset.
        if (((FloatingActionButton.ShadowDelegateImpl) this.s).this$0.o) {
            super.f(rect);
        } else if (!s()) {
            int sizeDimension = (0 - this.r.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void i() {
    }

    @Override
    public void j() {
        u();
    }

    @Override
    public void k(int[] iArr) {
        int i = Build.VERSION.SDK_INT;
        // Only API 21 takes this path; later levels leave it to the animator installed in l.
        if (i == 21) {
            if (this.r.isEnabled()) {
                this.r.setElevation(this.d_4);
                if (this.r.isPressed()) {
                    // Pressed takes priority over focus and hover, and a disabled button gets no
                    // elevation or translation at all.
                    this.r.setTranslationZ(this.f);
                } else if (this.r.isFocused() || this.r.isHovered()) {
                    this.r.setTranslationZ(this.e);
                } else {
                    this.r.setTranslationZ(0.0f);
                }
            } else {
                this.r.setElevation(0.0f);
                this.r.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public void l(float f, float f2, float f3) {
        int i = Build.VERSION.SDK_INT;
        if (i == 21) {
            this.r.refreshDrawableState();
        } else {
            // States z, A, B, C and E each map to an elevation/translationZ pair: z uses f3, A to
            // C use f2, and E zeroes both. D plays its own sequence built below.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(FloatingActionButtonImpl.z, createElevationAnimator(f, f3));
            stateListAnimator.addState(FloatingActionButtonImpl.A, createElevationAnimator(f, f2));
            stateListAnimator.addState(FloatingActionButtonImpl.B, createElevationAnimator(f, f2));
            stateListAnimator.addState(FloatingActionButtonImpl.C, createElevationAnimator(f, f2));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(this.r, "elevation", new float[]{f}).setDuration(0));
            // On API 22 to 24, translationZ is first animated to its current value over 100 ms
            // before it drops to 0, so D's translation part takes 200 ms there and 100 ms
            // elsewhere.
            if (i >= 22 && i <= 24) {
                ImageButton imageButton = this.r;
                arrayList.add(ObjectAnimator.ofFloat(imageButton, View.TRANSLATION_Z, new float[]{imageButton.getTranslationZ()}).setDuration(100));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(FloatingActionButtonImpl.y);
            stateListAnimator.addState(FloatingActionButtonImpl.D, animatorSet);
            stateListAnimator.addState(FloatingActionButtonImpl.E, createElevationAnimator(0.0f, 0.0f));
            this.r.setStateListAnimator(stateListAnimator);
        }
        // u runs only when q holds, which is the same condition that selects the first two
        // branches of f.
        if (q()) {
            u();
        }
    }

    public final Animator createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Elevation jumps at once (0 ms) while translationZ animates over 100 ms; both start
        // together and share interpolator y.
        animatorSet.play(ObjectAnimator.ofFloat(this.r, "elevation", new float[]{f}).setDuration(0)).with(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, new float[]{f2}).setDuration(100));
        animatorSet.setInterpolator(FloatingActionButtonImpl.y);
        return animatorSet;
    }

    @Override
    public void p(ColorStateList colorStateList) {
    }

    @Override
    public boolean q() {
        return ((FloatingActionButton.ShadowDelegateImpl) this.s).this$0.o || !s();
    }

    @Override
    public void t() {
    }
}
