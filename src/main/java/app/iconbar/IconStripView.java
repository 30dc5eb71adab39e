/*
 * A layout that paints its own frame and a strip of icons. Each draw strokes a frame open at the
 * bottom, fills a dark gray shape just inside it, then lays out up to four icons in a first row by
 * list index and puts every later non-null icon in one row below. setIcons swaps the list and
 * schedules a redraw.
 */
package app.iconbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import app.folder.ColorUtils;

import java.util.List;

public class IconStripView extends RelativeLayout {
	public String colorHex;
	public List<Drawable> icons;

	public CornerPathEffect cornerEffect;
	public float iconSize;
	public Paint borderPaint;

	public final Paint iconBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public RectF iconRect;
	public boolean drawBackground=true;


	public Path borderPath;
	/**
	 * iconSize is 13% of deviceWidth, not of the view width, so for deviceWidth 1080 each icon is
	 * 140.4 px.
	 */
	public IconStripView(Context context, String themeBgColor, int deviceWidth, List<Drawable> iconDrawables) {
		super(context);
		this.colorHex =themeBgColor;
		this.icons=iconDrawables;
		iconSize = deviceWidth * 0.13f;
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPath = new Path();
		cornerEffect = new CornerPathEffect(deviceWidth/10);
		iconRect = new RectF();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = getWidth();
		int height = getHeight();
		// Integer division, so for width 600 this is 10, giving a 30 px stroke with the frame 20
		// px in from the sides and top.
		int widthOverTen=width/60;

		// super.onDraw has already run, so an unmeasured view just skips the custom drawing.
		if (width == 0 || height == 0) return;

		borderPaint.setStyle(Paint.Style.STROKE);

		ColorUtils.appendColor(new StringBuilder("#"), colorHex, borderPaint);
		borderPath.reset();
		borderPaint.setPathEffect(cornerEffect);

		borderPaint.setStrokeWidth(widthOverTen*3);
		borderPath.moveTo(widthOverTen*2, height);
		borderPath.lineTo(widthOverTen*2, widthOverTen * 2);
		borderPath.lineTo(width-(widthOverTen*2), widthOverTen * 2);
		borderPath.lineTo(width-(widthOverTen*2), height);
		canvas.drawPath(borderPath, borderPaint);


		// The second path sits 1.5 times as far in (30 px for width 600); filling it closes it
		// along the bottom edge.
		borderPath.reset();
		float pathGap=widthOverTen*2;
		borderPath.moveTo((widthOverTen*2) *3 /2, height);
		borderPath.lineTo((widthOverTen*2) *3/2, (widthOverTen*2)*3/2);
		borderPath.lineTo(width-((widthOverTen*2)*3/2), (widthOverTen*2)*3/2); // Top
		borderPath.lineTo(width-((widthOverTen*2)*3/2), height); // Right

		borderPaint.setStyle(Paint.Style.FILL);
		borderPaint.setColor(Color.DKGRAY);
		canvas.drawPath(borderPath, borderPaint);

        borderPaint.setStrokeCap(Paint.Cap.ROUND);

		iconBackgroundPaint.setColor(Color.DKGRAY);
		// Inset by 2 px from the icon cell so the rounded background stays inside the drawable's
		// bounds.
		iconRect.set(2, 2, iconSize - 2, iconSize - 2);

		float borderSize = 3 * pathGap;
		float iconAreaWidth = width - borderSize;
		// Five equal gaps around four icons; for width 600 and iconSize 100 the area is 540 and
		// each gap is 28.
		float iconSpacing = (iconAreaWidth - (iconSize * 4f)) / 5f;
		float startX = pathGap * 1.5f + iconSpacing;
		float startY = 1.5f * startX;

		// Draw icons side by side in one row with equal spacing
		for (int i = 0; i < 4; i++) {
			// Missing or null entries leave their slot empty, because position comes from the
			// index i, not from a running count.
			if (icons != null && icons.size() > i && icons.get(i) != null) {
				// save/restore keeps each translate from adding onto the next icon's offset.
				canvas.save();


				// For i = 2 with startX 58, iconSize 100 and gap 28, the icon lands at x = 58 +
				// 200 + 56 = 314.
				canvas.translate(startX + (iconSize * i) + (iconSpacing * i), startY);

				Drawable drawable = icons.get(i);

				// background
				if (drawBackground) {
					canvas.drawRoundRect(
							iconRect,
							iconSize * 0.2237f,  // corner radius
							iconSize * 0.2237f,
							iconBackgroundPaint
					);
				}

				// Bounds start at the origin because the canvas is already translated to the
				// icon's cell.
				drawable.setBounds(
						0, 0,
						(int) iconSize,
						(int) iconSize
				);


				icons.get(i).draw(canvas);

				canvas.restore();
			}
		}


		// Draw the remaining icons in a second row below the first
		float row3SpacingAdjustment = (iconAreaWidth - (iconSize * 4f)) / 5f;
		float row3StartX = pathGap * 1.5f + row3SpacingAdjustment;
		// The vertical gap between rows equals the horizontal gap between icons.
		float row3StartY = startY + iconSize + row3SpacingAdjustment;

		int displayIndex = 0;
		// Every icon from index 4 on goes into this one row; displayIndex counts only non-null
		// ones, so nulls leave no gap here.
		for (int i = 4; icons != null && i < icons.size(); i++) {
			if (icons.get(i) != null) {
				canvas.save();

				canvas.translate(row3StartX + (iconSize * displayIndex) + (row3SpacingAdjustment * displayIndex), row3StartY);
				Drawable drawable = icons.get(i);

				// background
				if (drawBackground) {
					canvas.drawRoundRect(
							iconRect,
							iconSize * 0.2237f,  // corner radius
							iconSize * 0.2237f,
							iconBackgroundPaint
					);
				}

				drawable.setBounds(0, 0, (int) iconSize, (int) iconSize);
				icons.get(i).draw(canvas);
				canvas.restore();
				displayIndex++;
			}
		}

	}

	public void setIcons(List<Drawable> icons) {
		this.icons = icons;
		// invalidate() only schedules onDraw; the new list is read at the next draw.
		invalidate();  // Redraw the view with new icons
	}
}
