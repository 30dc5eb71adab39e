package app.pattern;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Base of the drawn wallpaper designs. Each design paints itself from the width and height given
 * to its constructor, in colours taken from getPossibleColorList() or built from a custom hex.
 */
public abstract class BaseView extends View {

    public BaseView(Context context) {
        super(context);
    }

    /**
     * The built-in palettes; the colour index picks one entry.
     */
    public abstract List<String[]> getPossibleColorList();

    public abstract boolean isAnimated();

    /**
     * Called before the design is shown: blur mask filters draw only on a software layer.
     */
    public void prepare() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
}
