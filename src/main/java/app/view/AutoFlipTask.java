/*
 * On each timer tick, bumps PagerAnimationSettings.tickCount, posts the flip runnable to the
 * main-thread handler, and cancels the timer once the count reaches 2.
 */
package app.view;

import java.util.Timer;
import java.util.TimerTask;

public class AutoFlipTask extends TimerTask {
    public final Runnable flipTask;
    public final Timer timer;
    public AutoFlipTask(PagerAnimationSettings activity, Runnable flipTask, Timer timer){
        this.flipTask = flipTask;
        this.timer = timer;

    }
    @Override
    public void run(){
        PagerAnimationSettings.tickCount++;
        PagerAnimationSettings.mainHandler.post(flipTask);
        if (PagerAnimationSettings.tickCount >= 2) {
            timer.cancel();
        }
    }
}
