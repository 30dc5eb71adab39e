package app.view;

/**
 * Flip step posted to the main thread once per timer tick.
 */
public class PageFlipper implements Runnable{
        public PageFlipper(PagerAnimationSettings activity){

        }
        @Override
        public void run(){
            // From item 0 it passes 1 to setCurrentItem, and from 1 it passes 0; any other position does
            // nothing.
            if (PagerAnimationSettings.pager.getCurrentItem() == 0) {
                PagerAnimationSettings.pager.setCurrentItem(1, true);
            } else if (PagerAnimationSettings.pager.getCurrentItem() == 1) {
                PagerAnimationSettings.pager.setCurrentItem(0, true);
            }
        }
    }
