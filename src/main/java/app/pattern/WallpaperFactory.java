package app.pattern;

import android.content.Context;

/**
 * The wallpaper factory: wallpaper number n (1-based) gives one of the 24 drawn designs in a fixed
 * order, starting again after the last one. colorIndex -1 with a hex uses that colour; otherwise
 * colorIndex picks a built-in palette. The flag (true for the picker preview) selects each
 * design's stronger alpha.
 */
public final class WallpaperFactory {

    public static BaseView create(int number, Context context, int width, int height, String hex, int colorIndex, boolean preview) {
        switch ((number - 1) % 24) {
            case 0: return new CompassView(context, width, height, colorIndex, hex);
            case 1: return new DashLineView(context, width, height, colorIndex, hex);
            case 2: return new DecorativeIconView(context, width, height, colorIndex, hex);
            case 3: return new DialView(context, width, height, colorIndex, hex, preview);
            case 4: return new DialView2(context, width, height, colorIndex, hex, preview);
            case 5: return new DoodleView(context, width, height, colorIndex, hex, preview);
            case 6: return new DotFigureView(context, width, height, colorIndex, hex, preview);
            case 7: return new EmblemView(context, width, height, colorIndex, hex, preview);
            case 8: return new GaugeView(context, width, height, colorIndex, hex, preview);
            case 9: return new GaugeView2(context, width, height, colorIndex, hex, preview);
            case 10: return new GlowCircleView(context, width, height, colorIndex, hex);
            case 11: return new GridPatternIcon(context, width, height, colorIndex, hex);
            case 12: return new IconPreviewView(context, width, height, colorIndex, hex, preview);
            case 13: return new OrnamentView(context, width, height, colorIndex, hex, preview);
            case 14: return new PaintedSceneIcon(context, width, height, colorIndex, hex);
            case 15: return new PatternIconView(context, width, height, colorIndex, hex, preview);
            case 16: return new PatternView(context, width, height, colorIndex, hex, preview);
            case 17: return new PatternView2(context, width, height, colorIndex, hex, preview);
            case 18: return new PatternView3(context, width, height, colorIndex, hex, preview);
            case 19: return new ShapeIconView(context, width, height, colorIndex, hex);
            case 20: return new SketchView(context, width, height, colorIndex, hex);
            case 21: return new SpinnerView(context, width, height, colorIndex, hex, preview);
            case 22: return new TextPatternView(context, width, height, colorIndex, hex, preview);
            default: return new WaveView(context, width, height, colorIndex, hex, preview);
        }
    }
}
