/*
 * Draws a decorative dial pattern on a black background: a network of dots joined by short lines
 * on the left, concentric rings of arcs and tick marks around a point at 57% of the width and 32%
 * of the height, and staggered rows of plain and dotted hexagons lower right. The constructor
 * fixes a three-slot colour palette, either derived from a given colour or picked from
 * getPossibleColorList, and onDraw reads slots 0 and 2 from it. All positions are fractions of
 * width and height, so the picture scales with the view. One Paint, one Path, one RectF and the
 * scratch fields unit, smallUnit, pointX/pointY and centerX/centerY are shared by every drawing
 * step, and each step sets the paint colour, width and style it needs before drawing.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ColorUtil;
import app.math.PolarMath;
import app.scale.RangeMapper;
import app.geometry.PolarYMath;

import java.util.LinkedList;
import java.util.List;

/**
 * 機械式時計文字盤
 */
public class GaugeView2 extends BaseView {
	/**
	 * サイズ
	 */
	public final int size;

	/**
	 * 高さ
	 */
	public final int height;

	/**
	 * 色パレット
	 */
	public final String[] colorPalette;

	/**
	 * 座標
	 */
	public float pointX, pointY;

	/**
	 * 線の太さの基準値
	 */
	public final int strokeBase;

	/**
	 * パス
	 */
	public final Path path;

	/**
	 * ペイント
	 */
	public final Paint paint;

	/**
	 * Bounding square for drawArc, reset before each ring in onDraw so all rings reuse one
	 * rectangle.
	 */
	public final RectF arcBounds;
	/** 基準値 */
	public float unit;
	/**
	 * Radius of the dotted hexagons in onDraw; reassigned before each use like unit.
	 */
	public float smallUnit;
	/** 中心座標 */
	public float centerX, centerY;

	/**
	 * コンストラクタ
	 *
	 * @param context Context
	 * @param width   View幅
	 * @param height  View高さ
	 * @param index   色パレットの番号(-1のときは基準となる色から生成)
	 * @param color   基準となる色
	 * @param flipH   trueのとき不透明度の高い色を使う
	 */
	public GaugeView2(Context context, int width, int height, int index, String color, boolean flipH) {
		super(context);
		System.currentTimeMillis();
		// A custom colour is used only when index is -1 and a colour is given; slots 0 and 2 both
		// get ColorUtil.withAlpha of it with different alpha prefixes, and flipH selects the
		// larger prefixes (#4D and #5D instead of #33 and #20).
		if (index == -1 && color != null) {
			if (!flipH) {
				this.colorPalette = new String[]{ColorUtil.withAlpha("#33", color), "#33FFFFFF", ColorUtil.withAlpha("#20", color)};
			} else {
				this.colorPalette = new String[]{ColorUtil.withAlpha("#4D", color), "#4DFFFFFF", ColorUtil.withAlpha("#5D", color)};
			}
		} else {//パレット番号指定の場合
			final List<String[]> list = this.getPossibleColorList();
			// An index outside the list, including -1 without a colour, falls back to the first
			// palette. Entries hold only the hue, which also fills the slots a custom colour fills.
			if (list != null && index >= 0 && index < list.size()) {
				// The single hue of the chosen entry goes into slot 0 and slot 2, so both layers
				// of the dial share one colour.
				this.colorPalette = new String[]{list.get(index)[0], "#33FFFFFF", list.get(index)[0]};//色パレット
			} else {
				this.colorPalette = new String[]{list.get(0)[0], "#33FFFFFF", list.get(0)[0]};
			}
		}
		/** サイズ設定 */
		this.size = width;
		// Integer division, so the base width steps in whole pixels: width 700 gives 20, and
		// widths below 35 give 0, which Paint treats as a hairline.
		strokeBase = width / 35;
		this.path = new Path();
		// Shared by every drawing step; callers must set colour, width and style before each use
		// because helpers change them.
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.height = height;

		final int x = width / 2;
		final int y = height / 2;
		this.arcBounds = new RectF();
	}

	/**
	 * 塗りつぶした円を描く。
	 *
	 * @param cvs   キャンバス
	 * @param cx   円の中心X
	 * @param cy   円の中心Y
	 * @param radius 円の半径
	 */
	public void drawFilledCircle(Canvas cvs, float cx, float cy, float radius) {
		// Switches to FILL for this one circle and back to STROKE afterwards, so the lines
		// drawLogo draws between dots stay outlines.
		this.paint.setStyle(Paint.Style.FILL);
		cvs.drawCircle(cx, cy, radius, this.paint);
		this.paint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * 六角形を横に count 個並べて描く。isFilled のとき3個目は枠線のみ。
	 */
	public final void drawHexagons(Canvas cvs, float length, float baseX, float baseY, int count, Paint paint, boolean isFilled) {
		// 塗りつぶし
		paint.setStrokeWidth(this.strokeBase / 8.0f);
		// The first vertex sits at 30 degrees; the inner loop then visits 90, 150, 210, 270 and
		// 330 degrees (390 exceeds 360), giving six vertices in all before close joins the last
		// back to the first.
		final double ang = Math.PI / 6.0;
		for (int i = 0; i < count; ++i) {
			// Only the third hexagon of a row (i == 2) is outlined when isFilled is set; all
			// others are filled, so the paint is left in FILL style after a row of five.
			if (isFilled && i == 2) {
				paint.setStyle(Paint.Style.STROKE);
			} else {
				paint.setStyle(Paint.Style.FILL);
			}
			double cx = baseX;
			double cy = baseY;
			final double radius = length;
			// 六角形の頂点
			this.pointX = (float) PolarMath.polarX(ang, radius, cx);
			this.pointY = (float) PolarYMath.polarY(ang, radius, cy);
			// The shared path is cleared for each hexagon so earlier outlines are not redrawn.
			this.path.reset();
			this.path.moveTo(this.pointX, this.pointY);

			//六角形を抽出
			for (int j = 90; j <= 360; j += 60) {
				double rad = j * Math.PI / 180.0;
				this.pointX = (float) PolarMath.polarX(rad, radius, cx);
				this.pointY = (float) PolarYMath.polarY(rad, radius, cy);
				this.path.lineTo(this.pointX, this.pointY);
			}
			// Centres step right by twice the radius: with length 49 and baseX 420 the centres
			// fall at 420, 518, 616, 714 and 812.
			baseX += length * 2;
			this.path.close();
			cvs.drawPath(this.path, paint);
		}
	}

	/**
	 * Draws one outlined hexagon in palette slot 2 with a filled dot at each of its six vertices,
	 * using the same vertex angles as drawHexagons.
	 */
	public final void drawHexagonWithDots(Canvas cvs, float length, float baseX, float baseY) {
		// 頂点に点の付いた六角形
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setColor(Color.parseColor(this.colorPalette[2]));
		paint.setStrokeWidth(this.strokeBase / 6.0f);
		final double angle = Math.PI / 6;
		// Dot radius is integer division of the size: 350 gives 3, and any size below 100 gives 0,
		// so no dot shows.
		final int r = size / 100;
		//六角形と点の中心
		double cx = baseX;
		double cy = baseY;
		double radius = length;
		// 六角形の頂点
		this.pointX = (float) PolarMath.polarX(angle, radius, cx);
		this.pointY = (float) PolarYMath.polarY(angle, radius, cy);
		this.path.reset();
		this.path.moveTo(this.pointX, this.pointY);
		// The paint is still in FILL style here, so each dot drawn while the path is built is a
		// solid disc.
		cvs.drawCircle(this.pointX, this.pointY, r, this.paint);

		//六角形を抽出
		for (int j = 90; j <= 360; j += 60) {
			double rad = j * Math.PI / 180.0;
			this.pointX = (float) PolarMath.polarX(rad, radius, cx);
			this.pointY = (float) PolarYMath.polarY(rad, radius, cy);
			this.path.lineTo(this.pointX, this.pointY);
			cvs.drawCircle(this.pointX, this.pointY, r, this.paint);
		}
		// The style changes to STROKE only after all dots are drawn, so the hexagon itself is an
		// outline over the dots.
		this.paint.setStyle(Paint.Style.STROKE);
		this.path.close();
		cvs.drawPath(this.path, this.paint);
	}

	@Override
	public void onDraw(Canvas cvs) {
		// Drawing order sets the layering: background, then logo network, then rings, then
		// hexagons on top.
		super.onDraw(cvs);
		// 背景を描く。
		cvs.drawColor(Color.BLACK);
		drawLogo(cvs);

		/**大円
		 *  center (X, Y) = (cx 57/100, cy 32/100)
		 */
		this.paint.setColor(Color.parseColor(this.colorPalette[0]));
		{// 3個
			//中心座標
			centerX = size * 57 / 100.0f;
			// Ring centre; every ring below shares it and differs only in radius, stroke and start
			// angles.
			centerY = height * 32 / 100.0f;
			//半径
			unit = this.size * 22 / 100.0f + this.size * 15 / 100.0f;
			this.paint.setStrokeWidth(this.strokeBase);
			arcBounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
			// Start angles 20, 135 and 250 (the next, 365, exceeds 270): three 25-degree arcs
			// spaced 115 degrees apart, measured clockwise from the positive x axis as Canvas
			// does.
			for (int i = 20; i <= 270; i += 115) {
				cvs.drawArc(arcBounds, i, 25.0f, false, paint);
			}
		}

		{// 3個
			// Each later ring radius comes from RangeMapper.scaleOffset on the size with its own
			// factor and a base of 22% of the size.
			unit = RangeMapper.scaleOffset(size, 14.2f, 100, this.size * 22 / 100.0f);
			this.paint.setStrokeWidth(this.strokeBase / 3.0f);
			arcBounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
			for (int i = 45; i <= 290; i += 115) {
				cvs.drawArc(arcBounds, i, 25.0f, false, paint);
			}
		}

		{// 目盛り
			// Reuses the rectangle and stroke width of the ring above, so the ticks lie on that
			// ring.
			int step = 4;
			for (int i = 72; i <= 324; i += step) {
				cvs.drawArc(arcBounds, i, 1 / 2.0f, false, paint);
				// When i reaches 92 it jumps by 91 to 183, and at 207 to 298, so ticks fall at 72
				// to 92, 187 to 207 and 302 to 322: three groups of six half-degree ticks, 115
				// degrees apart like the arcs.
				if (i <= 94 && i >= 90) {
					i += 1 + 90;
				}
				if (i <= 208 && i >= 204) {
					i += 1 + 90;
				}
			}
		}

		{// 3個
			unit = RangeMapper.scaleOffset(size, 13.8f, 100, this.size * 22 / 100.0f);
			this.paint.setStrokeWidth(this.strokeBase / 1.5f);
			arcBounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
			// Start angles 95, 210 and 325: three short 5-degree marks.
			for (int i = 95; i <= 350; i += 115) {
				cvs.drawArc(arcBounds, i, 5, false, paint);
			}
		}

		{// 3個
			unit = RangeMapper.scaleOffset(size, 13.4f, 100, this.size * 22 / 100.0f);
			this.paint.setStrokeWidth(this.strokeBase / 2.9f);
			arcBounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
			// Start angles 100, 215 and 330: three 20-degree arcs.
			for (int i = 100; i <= 350; i += 115) {
				cvs.drawArc(arcBounds, i, 20, false, paint);
			}
		}

		{// 3個
			unit = RangeMapper.scaleOffset(size, 10f, 100, this.size * 22 / 100.0f);
			this.paint.setStrokeWidth(this.strokeBase / 1.5f);
			arcBounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
			// Start angles 10, 125 and 240 (355 exceeds 290): three 8-degree arcs.
			for (int i = 10; i <= 290; i += 115) {
				cvs.drawArc(arcBounds, i, 8, false, paint);
			}
		}

		{// 3個
			unit = RangeMapper.scaleOffset(size, 11f, 100, this.size * 22 / 100.0f);
			this.paint.setStrokeWidth(this.strokeBase / 15.0f);
			arcBounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
			// Same radius factor 11 as none above; three 80-degree thin arcs from 10, 125 and 240
			// degrees.
			for (int i = 10; i <= 290; i += 115) {
				cvs.drawArc(arcBounds, i, 80, false, paint);
			}
		}

		{// 1個
			unit = RangeMapper.scaleOffset(size, 10f, 100, this.size * 22 / 100.0f);
			this.paint.setStrokeWidth(this.strokeBase / 15.0f);
			// Full thin circle at the same radius as the 8-degree arcs, both using factor 10.
			cvs.drawCircle(centerX, centerY, unit, paint);
		}

		{// 3個
			unit = RangeMapper.scaleOffset(size, 10.5f, 100, this.size * 22 / 100.0f);
			this.paint.setStrokeWidth(this.strokeBase / 2.5f);
			arcBounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
			// Start angles 90, 205 and 320: three 25-degree arcs.
			for (int i = 90; i <= 350; i += 115) {
				cvs.drawArc(arcBounds, i, 25, false, paint);
			}
		}

		{// 5度単位
			unit = RangeMapper.scaleOffset(size, 8f, 100, this.size * 22 / 100.0f);
			this.paint.setStrokeWidth(this.strokeBase / 2.0f);
			arcBounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
			// Arcs every 5 degrees from 0 to 360 inclusive, 73 in all, each 3 degrees long; the
			// ones at 0 and 360 coincide.
			for (int i = 0; i <= 360; i += 5) {
				cvs.drawArc(arcBounds, i, 3, false, paint);
			}
		}

		/**
		 * 六角形の配列。左から右、斜め(k)
		 */
		this.unit = this.size * 7 / 100.0f;
		{//左から右
			this.paint.setColor(Color.parseColor(this.colorPalette[2]));
			// First layer uses palette slot 2 and a radius of 7% of the size; rows step down in
			// multiples of 7/4 of the radius and alternate their x offset by one radius.
			drawHexagons(cvs, this.unit, this.size * 60 / 100.0f, this.height * 60 / 100.0f, 5, paint, true);
		}
		{//右斜め
			float baseX = this.size * 60 / 100.0f + this.unit;
			// Second row's y comes from RangeMapper.scaleOffset on the radius; the rows below add
			// 3.5, 5.25 and 7 radii to 60% of the height, e.g. radius 49 and height 1000 put row
			// three at 771.5.
			float baseY = RangeMapper.scaleOffset(unit, 7.0f, 4, this.height * 60 / 100.0f);
			drawHexagons(cvs, this.unit, baseX, baseY, 5, paint, false);
		}
		{//左斜め
			float baseX = this.size * 60 / 100.0f;
			float baseY = this.height * 60 / 100.0f + this.unit * (7.0f / 4.0f * 2.0f);
			drawHexagons(cvs, this.unit, baseX, baseY, 5, paint, false);
		}
		{//右斜め
			float baseX = this.size * 60 / 100.0f + this.unit;
			float baseY = this.height * 60 / 100.0f + this.unit * (7.0f / 4.0f * 3.0f);
			drawHexagons(cvs, this.unit, baseX, baseY, 5, paint, true);
		}
		{//左斜め
			float baseX = this.size * 60 / 100.0f + this.unit * 2;
			float baseY = this.height * 60 / 100.0f + this.unit * (7.0f / 4.0f * 4.0f);
			drawHexagons(cvs, this.unit, baseX, baseY, 5, paint, true);
		}

		/*****  第２層  *******/
		this.paint.setColor(Color.parseColor(this.colorPalette[0]));
		// Shared by the remaining blocks, each of which sets both before its call.
		float baseX, baseY;
		// Second layer repeats the row layout with palette slot 0, a 4% radius and a start of 65%
		// of the width.
		this.unit = this.size * 4 / 100.0f;
		{// 左から右
			baseX = this.size * 65 / 100.0f;
			baseY = this.height * 60 / 100.0f;
			drawHexagons(cvs, this.unit, baseX, baseY, 5, paint, true);
		}
		{//右斜め
			baseX = this.size * 65 / 100.0f + this.unit;
			baseY = RangeMapper.scaleOffset(unit,7.0f, 4, this.height * 60 / 100.0f);
			drawHexagons(cvs, this.unit, baseX, baseY, 5, paint, false);
		}
		{//左斜め
			baseX = this.size * 65 / 100.0f;
			baseY = this.height * 60 / 100.0f + this.unit * (7.0f / 4.0f * 2.0f);
			drawHexagons(cvs, this.unit, baseX, baseY, 5, paint, false);
		}
		{//右斜め
			baseX = this.size * 65 / 100.0f + this.unit;
			baseY = this.height * 60 / 100.0f + this.unit * (7.0f / 4.0f * 3.0f);
			drawHexagons(cvs, this.unit, baseX, baseY, 5, paint, true);
		}
		{//左斜め
			baseX = this.size * 65 / 100.0f + this.unit * 2;
			baseY = this.height * 60 / 100.0f + this.unit * (7.0f / 4.0f * 4.0f);
			drawHexagons(cvs, this.unit, baseX, baseY, 5, paint, true);
		}
		{//左斜め7個
			// Last row starts two radii further left and 10.5 radii below the first, with seven
			// hexagons instead of five.
			baseX = this.size * 65 / 100.0f - this.unit * 2;
			baseY = this.height * 60 / 100.0f + this.unit * (7.0f / 4.0f * 6.0f);
			drawHexagons(cvs, this.unit, baseX, baseY, 7, paint, true);
		}

		/*** 点の付いた 六角形(k)
		 * ***/
		{//左から右
			// Dotted hexagons are placed around 63% of width and height with radius 9% of the
			// size; drawHexagonWithDots sets its own colour from slot 2.
			this.smallUnit = this.size * 9 / 100.0f;
			baseX = this.size * 63 / 100.0f;
			baseY = this.height * 63 / 100.0f;
			drawHexagonWithDots(cvs, this.smallUnit, baseX, baseY);
		}
		{//右斜め
			baseX = this.size * 63 / 100.0f;
			baseY = this.height * 63 / 100.0f;
			// One radius left and 7/4 of a radius down from the first.
			drawHexagonWithDots(cvs, this.smallUnit, baseX -smallUnit, baseY + smallUnit * (7.0f / 4.0f));
		}
		{//左斜め
			baseX = this.size * 63 / 100.0f;
			baseY = this.height * 63 / 100.0f + this.smallUnit * (7.0f / 4f * 2);
			drawHexagonWithDots(cvs, this.smallUnit, baseX, baseY);
		}
		{//右斜め
			// x comes from RangeMapper.scaleOffset on smallUnit; y is 4.375 radii below the anchor
			// (7/4 times 5/2).
			baseX = RangeMapper.scaleOffset(smallUnit, 5.0f, 2, this.size * 63 / 100.0f);
			baseY = this.height * 63 / 100.0f + this.smallUnit * (7.0f / 4f * 5 / 2);//5/2倍になるので
			drawHexagonWithDots(cvs, this.smallUnit, baseX, baseY);
		}
		{//左斜め
			baseX = this.size * 63 / 100.0f + this.smallUnit * 2;
			// Negative multiple: this hexagon sits 3.5 radii above the anchor and two radii right.
			baseY = this.height * 63 / 100.0f + this.smallUnit * (7.0f / 4f * -2);
			drawHexagonWithDots(cvs, this.smallUnit, baseX, baseY);
		}
		{//大きい六角形
			// The last dotted hexagon is larger, radius 14% of the size, placed 10/9 of that
			// radius below 63% of the height.
			this.smallUnit = this.size * 14 / 100.0f;
			float smallUnit_2 = RangeMapper.scaleOffset(smallUnit,4.0f, 3, this.size * 63 / 100.0f);
			float y = this.height * 63 / 100.0f + this.smallUnit * (10.0f/ 9.0f);
			drawHexagonWithDots(cvs, this.smallUnit, smallUnit_2, y);

		}

	}

	/**
	 * ロゴを描く。
	 * @param cvs Canvas
	 */
	public void drawLogo(Canvas cvs) {
		// Draws three groups of dots joined by lines; each group uses a smaller dot radius and
		// thinner stroke than the one before, all in palette slot 2.
		this.paint.setStrokeWidth(this.strokeBase / 8.0f);
		this.paint.setColor(Color.parseColor(this.colorPalette[2]));
		// Dot radius for the first group: size 720 gives 12; later groups use size/70 (about
		// 10.29) and size/90 (8).
		this.unit = (this.size / 60.0f);
		{// 1
			// 点1
			drawFilledCircle(cvs, this.size * 10 / 100.0f, this.height * 50 / 100.0f, unit);

			// 点2
			drawFilledCircle(cvs, this.size * 8 / 100.0f, this.height * 61 / 100.0f, unit);
			// 線
			cvs.drawLine(this.size * 10 / 100.0f, this.height * 50 / 100.0f + unit, this.size * 8 / 100.0f, this.height * 61 / 100.0f - unit, this.paint);
		}
		{// 2
			drawFilledCircle(cvs, this.size * 30 / 100.0f, this.height * 55 / 100.0f, unit);
			cvs.drawLine(this.size * 10 / 100.0f + unit, this.height * 50 / 100.0f + unit / 4.0f, this.size * 30 / 100.0f - unit, this.height * 55 / 100.0f - unit / 3.0f, this.paint);
			cvs.drawLine(this.size * 8 / 100.0f + unit, this.height * 61 / 100.0f - unit / 3.0f, this.size * 30 / 100.0f - unit, this.height * 55 / 100.0f + unit / 4.0f, this.paint);

		}
		{// 3,4
			drawFilledCircle(cvs, this.size * 26 / 100.0f, this.height * 42 / 100.0f, unit);
			cvs.drawLine(this.size * 10 / 100.0f + unit, this.height * 50 / 100.0f - unit / 2.0f, this.size * 26 / 100.0f - unit / 2.0f, this.height * 42 / 100.0f + unit / 2.0f, this.paint);
			cvs.drawLine(this.size * 30 / 100.0f + unit / 6.0f, this.height * 55 / 100.0f - unit, this.size * 26 / 100.0f, this.height * 42 / 100.0f + unit, this.paint);
			cvs.drawLine(this.size * 26 / 100.0f + unit / 2.0f, this.height * 42 / 100.0f - unit / 2.0f, this.size * 42 / 100.0f - unit / 2.0f, this.height * 33 / 100.0f + unit / 3.0f, this.paint);


		}//1
		{
			// This dot's x is two radii, not a fraction of the size, so it stays near the left
			// edge whatever the width.
			drawFilledCircle(cvs, unit * 2, this.height * 38 / 100.0f, unit);
			cvs.drawLine(this.size * 10 / 100.0f - unit / 4.0f, this.height * 50 / 100.0f - unit, unit * 2 + unit / 4.0f, this.height * 38 / 100.0f + unit, this.paint);
			cvs.drawLine(this.size * 26 / 100.0f - unit, this.height * 42 / 100.0f - unit / 2.0f, unit * 2 + unit, this.height * 38 / 100.0f, this.paint);
		}
		{//1
			// The centre is at a negative x, left of the view's edge, so the dot lies outside the
			// visible area and only the lines running to it reach into view.
			drawFilledCircle(cvs, -this.size * 14 / 100.0f, this.height * 51 / 100.0f, unit);
			cvs.drawLine(unit * 2 - unit / 4.0f, this.height * 38 / 100.0f + unit, -this.size * 14 / 100.0f + unit, this.height * 51 / 100.0f, this.paint);
		}
		{// 3
			drawFilledCircle(cvs, this.size * 50 / 100.0f, this.height * 45 / 100.0f, unit);
			cvs.drawLine(-this.size * 14 / 100.0f + unit, this.height * 51 / 100.0f, this.size * 10 / 100.0f - unit, this.height * 50 / 100.0f, this.paint);
			cvs.drawLine(-this.size * 14 / 100.0f + unit, this.height * 51 / 100.0f, this.size * 8 / 100.0f - unit / 2.0f, this.height * 61 / 100.0f - unit / 2.0f, this.paint);
			cvs.drawLine(this.size * 50 / 100.0f, this.height * 45 / 100.0f - unit / 2.0f, this.size * 42 / 100.0f + unit / 2.0f, this.height * 33 / 100.0f, this.paint);


		}
		{// 2
			// No new dot here; these three lines join the dot at 50%/45% to dots drawn earlier and
			// to ones drawn later at 52%/38% and 54%/51%.
			cvs.drawLine(this.size * 50 / 100.0f - unit, this.height * 45 / 100.0f, this.size * 26 / 100.0f + unit, this.height * 42 / 100.0f, this.paint);
			cvs.drawLine(this.size * 50 / 100.0f, this.height * 45 / 100.0f - unit, this.size * 52 / 100.0f, this.height * 38 / 100.0f + unit, this.paint);
			cvs.drawLine(this.size * 50 / 100.0f, this.height * 45 / 100.0f + unit, this.size * 54 / 100.0f, this.height * 51 / 100.0f - unit, this.paint);
		}
		{// 1
			drawFilledCircle(cvs, this.size * 16 / 100.0f, this.height * 28 / 100.0f, unit);
			cvs.drawLine(this.size * 16 / 100.0f, this.height * 28 / 100.0f + unit, this.size * 26 / 100.0f, this.height * 42 / 100.0f - unit, this.paint);
			cvs.drawLine(this.size * 16 / 100.0f + unit / 2.0f, this.height * 28 / 100.0f, this.size * 42 / 100.0f - unit / 2.0f, this.height * 33 / 100.0f, this.paint);
		}
		{// 1
			drawFilledCircle(cvs, this.size * 42 / 100.0f, this.height * 33 / 100.0f, unit);
			cvs.drawLine(this.size * 16 / 100.0f - unit / 3.0f, this.height * 28 / 100.0f + unit, this.size * 2 / 100.0f + unit, this.height * 38 / 100.0f - unit, this.paint);

		}
		{// 1
			drawFilledCircle(cvs, this.size * 30 / 100.0f, this.height * 66 / 100.0f, unit);
			cvs.drawLine(this.size * 30 / 100.0f - unit, this.height * 66 / 100.0f, this.size * 8 / 100.0f + unit / 2.0f, this.height * 61 / 100.0f, this.paint);
			cvs.drawLine(this.size * 30 / 100.0f, this.height * 66 / 100.0f - unit, this.size * 30 / 100.0f, this.height * 55 / 100.0f + unit, this.paint);
		}
		{// 2
			drawFilledCircle(cvs, this.size * 45 / 100.0f, this.height * 57 / 100.0f, unit);
			cvs.drawLine(this.size * 30 / 100.0f + unit / 2.0f, this.height * 66 / 100.0f - unit / 2.0f, this.size * 46 / 100.0f - unit, this.height * 57 / 100.0f + unit, this.paint);
			cvs.drawLine(this.size * 45 / 100.0f - unit, this.height * 57 / 100.0f, this.size * 30 / 100.0f + unit / 2.0f, this.height * 55 / 100.0f, this.paint);
			cvs.drawLine(this.size * 45 / 100.0f, this.height * 57 / 100.0f - unit, this.size * 50 / 100.0f, this.height * 45 / 100.0f + unit, this.paint);
			cvs.drawLine(this.size * 50 / 100.0f - unit / 2.0f, this.height * 45 / 100.0f + unit / 2.0f, this.size * 30 / 100.0f + unit / 2.0f, this.height * 55 / 100.0f - unit / 2.0f, this.paint);

		}
		{
			// Second group switches to a thinner stroke and a smaller radius before any of its
			// dots are drawn.
			this.paint.setStrokeWidth(this.strokeBase / 10.0f);
			this.unit = (this.size / 70.0f);
			drawFilledCircle(cvs, this.size * 9 / 100.0f, this.height * 67 / 100.0f, unit);
			// Dot x is one radius, so it touches the left edge region at any width.
			drawFilledCircle(cvs, this.unit, this.height * 64 / 100.0f, unit);
			cvs.drawLine(this.size * 9 / 100.0f - unit / 2.0f, this.height * 67 / 100.0f - unit / 2.0f, unit + unit / 2.0f, this.height * 64 / 100.0f + unit / 2.0f, this.paint);

			drawFilledCircle(cvs, this.size * 22 / 100.0f, this.height * 67 / 100.0f, unit);
			cvs.drawLine(this.size * 9 / 100.0f + unit, this.height * 67 / 100.0f, this.size * 22 / 100.0f - unit, this.height * 67 / 100.0f, this.paint);

			drawFilledCircle(cvs, this.size * 40 / 100.0f, this.height * 63 / 100.0f, unit);
			cvs.drawLine(this.size * 40 / 100.0f - unit / 2.0f, this.height * 63 / 100.0f + unit / 2.0f, this.size * 22 / 100.0f + unit, this.height * 67 / 100.0f, this.paint);

			drawFilledCircle(cvs, this.size * 54 / 100.0f, this.height * 51 / 100.0f, unit);
			cvs.drawLine(this.size * 54 / 100.0f - unit / 2.0f, this.height * 51 / 100.0f + unit / 2.0f, this.size * 40 / 100.0f, this.height * 63 / 100.0f - unit, this.paint);

			drawFilledCircle(cvs, this.size * 52 / 100.0f, this.height * 38 / 100.0f, unit);
			cvs.drawLine(this.size * 52 / 100.0f, this.height * 38 / 100.0f + unit, this.size * 54 / 100.0f, this.height * 51 / 100.0f - unit, this.paint);

			drawFilledCircle(cvs, this.size * 32 / 100.0f, this.height * 28 / 100.0f, unit);
			cvs.drawLine(this.size * 32 / 100.0f + unit / 2.0f, this.height * 28 / 100.0f + unit / 2.0f, this.size * 52 / 100.0f - unit / 2.0f, this.height * 38 / 100.0f - unit / 2.0f, this.paint);

			drawFilledCircle(cvs, this.size * 2 / 100.0f, this.height * 28 / 100.0f, unit);
			cvs.drawLine(this.size * 2 / 100.0f + unit, this.height * 28 / 100.0f, this.size * 32 / 100.0f - unit, this.height * 28 / 100.0f, this.paint);
		}
		{
			// Third group, thinnest lines and smallest dots; its closing three lines link back to
			// the first group's dot at 8%/61%.
			this.paint.setStrokeWidth(this.strokeBase / 12.0f);
			unit = this.size / 90.0f;
			drawFilledCircle(cvs, this.size*15/100.0f, this.height*61/100.0f, unit);
			cvs.drawLine(this.size*7/100.0f - unit/4, this.height*53/100.0f + unit/3, this.size*15/100.0f -unit/3, this.height*61/100.0f - unit/2, this.paint);


			drawFilledCircle(cvs, this.size*22/100.0f, this.height*54/100.0f, unit);
			cvs.drawLine(this.size*15/100.0f + unit/2, this.height*61/100.0f - unit/2, this.size*22/100.0f + unit/2, this.height*54/100.0f + unit/2, this.paint);

			drawFilledCircle(cvs, this.size*28/100.0f, this.height*61/100.0f, unit);
			cvs.drawLine(this.size*28/100.0f - unit/2, this.height*61/100.0f - unit/2, this.size*22/100.0f + unit/3, this.height*54/100.0f + unit/2, this.paint);
			cvs.drawLine(this.size*28/100.0f - unit, this.height*61/100.0f, this.size*15/100.0f + unit, this.height*61/100.0f, this.paint);

			drawFilledCircle(cvs, this.size*38/100.0f, this.height*55/100.0f, unit);
			cvs.drawLine(this.size*38/100.0f - unit, this.height*55/100.0f, this.size*22/100.0f + unit, this.height*54/100.0f, this.paint);
			cvs.drawLine(this.size*38/100.0f, this.height*55/100.0f + unit/2, this.size*28/100.0f + unit/2, this.height*61/100.0f - unit/2, this.paint);

			drawFilledCircle(cvs, this.size*7/100.0f, this.height*53/100.0f, unit);
			cvs.drawLine(this.size*7/100.0f + unit, this.height*53/100.0f, this.size*22/100.0f - unit, this.height*54/100.0f, this.paint);

			drawFilledCircle(cvs, this.size*16/100.0f, this.height*45/100.0f, unit);
			cvs.drawLine(this.size*16/100.0f + unit/2, this.height*45/100.0f + unit/2, this.size*22/100.0f - unit/2, this.height*54/100.0f - unit/2, this.paint);
			cvs.drawLine(this.size*16/100.0f  - unit/2, this.height*45/100.0f + unit, this.size*7/100.0f + unit/2, this.height*53/100.0f - unit, this.paint);

			drawFilledCircle(cvs, this.size*32/100.0f, this.height*47/100.0f, unit);
			cvs.drawLine(this.size*32/100.0f - unit/2, this.height*47/100.0f + unit/2, this.size*22/100.0f + unit/2, this.height*54/100.0f - unit/2, this.paint);
			cvs.drawLine(this.size*16/100.0f + unit, this.height*45/100.0f, this.size*32/100.0f - unit ,this.height*47/100.0f, this.paint);
			cvs.drawLine(this.size*32/100.0f ,this.height*47/100.0f, this.size*38/100.0f, this.height*55/100.0f - unit/2,this.paint);

			drawFilledCircle(cvs, this.size*46/100.0f, this.height*44/100.0f, unit);
			cvs.drawLine(this.size*32/100.0f + unit/2, this.height*47/100.0f - unit/2, this.size*46/100.0f - unit/2, this.height*44/100.0f + unit/2, this.paint);

			drawFilledCircle(cvs, this.size*32/100.0f, this.height*38/100.0f, unit);
			cvs.drawLine(this.size*32/100.0f + unit/2, this.height*38/100.0f + unit/2, this.size*46/100.0f - unit/2, this.height*44/100.0f - unit/2, this.paint);

			drawFilledCircle(cvs, this.size*17/100.0f, this.height*35/100.0f, unit);
			cvs.drawLine(this.size*17/100.0f + unit, this.height*35/100.0f, this.size*32/100.0f - unit, this.height*38/100.0f, this.paint);
			cvs.drawLine(this.size*17/100.0f , this.height*35/100.0f + unit, this.size*16/100.0f, this.height*45/100.0f - unit, this.paint);
			cvs.drawLine(this.size*17/100.0f - unit/2, this.height*35/100.0f - unit/2, this.size*2/100.0f + unit/2, this.height*28/100.0f + unit/2, this.paint);
			cvs.drawLine(this.size*17/100.0f + unit/2, this.height*35/100.0f + unit/2, this.size*32/100.0f - unit/2, this.height*28/100.0f + unit/2, this.paint);

			// Runs from the first group's dot at 8%/61% to the second group's dot at x equal to
			// its own radius.
			cvs.drawLine(this.size*8/100.0f, this.height*61/100.0f + unit, unit - unit/2, this.height*64/100.0f - unit/2, this.paint);
			cvs.drawLine(this.size*8/100.0f, this.height*61/100.0f + unit, this.size*9/100.0f, this.height*67/100.0f - unit, this.paint);
			cvs.drawLine(this.size*8/100.0f + unit/2, this.height*61/100.0f + unit/2, this.size*22/100.0f - unit/2, this.height*67/100.0f - unit/2, this.paint);
		}
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// A new list is built on each call; each entry is a one-element array holding a #AARRGGBB
		// string with the same alpha prefix, so valid palette indexes are 0 to 19.
		final List<String[]> list = new LinkedList<String[]>();
		list.add(new String[]{"#30FFCD02"});//金
		list.add(new String[]{"#30FF0000"});//赤
		list.add(new String[]{"#300BD318"});//緑
		list.add(new String[]{"#3087CEFA"});//水色
		list.add(new String[]{"#3001FDD7"});//青水色
		list.add(new String[]{"#30b3ffb3"});//薄緑
		list.add(new String[]{"#30C86EDF"});//紫
		list.add(new String[]{"#30808000"});//オリーブ
		list.add(new String[]{"#30F0A30A"});//Orange
		list.add(new String[]{"#30A04000"});//Brown
		list.add(new String[]{"#30CCCCCC"});//Silver
		list.add(new String[]{"#3076608A"});//Mauve
		list.add(new String[]{"#3087794E"});//Olive Green
		list.add(new String[]{"#30D80073"});//Magenta
		list.add(new String[]{"#306D8764"});//Sage Green
		list.add(new String[]{"#30825A2C"});//Sienna
		list.add(new String[]{"#304d79ff"});
		list.add(new String[]{"#30ff6600"});
		list.add(new String[]{"#306A00FF"});
		list.add(new String[]{"#301BA1E2"});//Cobalt Blue
		return list;
	}

	/**
	 * Returns true on every call; no state affects it.
	 */
	@Override
	public boolean isAnimated() {
		return true;
	}
}
