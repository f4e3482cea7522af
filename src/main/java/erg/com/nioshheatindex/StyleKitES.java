/*
 * Draws a heat index gauge onto an Android Canvas: five risk segments around a gradient arc band,
 * a needle, risk labels in English or Spanish, a time line and the feels-like value. The full
 * overload works out every segment fill and label colour from riskDisplayed. It then maps the 300
 * by 180 design box into the target frame through resizingBehaviorApply and draws shapes before
 * text, so labels sit on top. Each shape stroke and label is bracketed by canvas.save and restore,
 * and one outer save taken before the frame transform is undone by the final restore, so the
 * caller's canvas state comes back as it was.
 */
package erg.com.nioshheatindex;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Stack;

/**
 * Holds only static members, so no state is kept between draws.
 */
public class StyleKitES {

  //// Resizing Behavior
  public enum ResizingBehavior {
    AspectFit, //!< The content is proportionally resized to fit into the target rectangle.
    AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
    Stretch, //!< The content is stretched to match the entire target rectangle.
    Center //!< The content is centered in the target rectangle, but it is NOT resized.
  }

  /**
   * Returns the rectangle that the content of `self` occupies once resized into `rect`.
   * @param behavior How the content is resized.
   * @param self The rectangle of the content.
   * @param rect The target rectangle.
   */
  public static RectF resizingBehaviorApply(ResizingBehavior behavior, RectF self, RectF rect) {
    // Returns self as it is when both rectangles are equal, so a target matching the 300 by 180
    // design box gives the caller a scale of exactly 1.
    if (self.equals(rect) || rect == null)
      return self;

    // Stretch returns the target rectangle object itself, so the content is scaled separately on
    // each axis to its exact bounds.
    if (behavior == ResizingBehavior.Stretch)
      return rect;

    PointF scales = new PointF();
    // Per-axis scale from content to target; Math.abs keeps the factors positive for inverted
    // rectangles. A zero width or height in self divides by zero in float arithmetic here.
    scales.x = Math.abs(rect.width() / self.width());
    scales.y = Math.abs(rect.height() / self.height());
    float factor = 0;

    // Example with self 300x180 and rect 600x200: the scales are 2 and about 1.11. AspectFit takes
    // 1.11, so the content becomes about 333x200; AspectFill takes 2, giving 600x360, which
    // overflows vertically; Center keeps 300x180.
    switch (behavior) {
      case AspectFit:
        factor = Math.min(scales.x, scales.y);
        break;
      case AspectFill:
        factor = Math.max(scales.x, scales.y);
        break;
      case Stretch:
        break;
      case Center:
        factor = 1.0f;
        break;
    }

    PointF newSize = new PointF(Math.abs(self.width() * factor), Math.abs(self.height() * factor));

    // Builds a zero-size rectangle at the target centre, then insets it by negative half sizes so
    // it grows outward, which centres the scaled content in rect; for the AspectFit example with
    // rect at the origin, the result spans about 133.3 to 466.7 horizontally and 0 to 200
    // vertically.
    self = new RectF(rect.centerX(), rect.centerY(), rect.centerX(), rect.centerY());
    self.inset(-newSize.x / 2, -newSize.y / 2);

    return self;
  }


  //// Drawing Methods

  public static void drawHeatIndexES(Canvas canvas, float riskDisplayed, String feelsLike, boolean isSpanish, String time) {
    // Convenience overload that draws at the design size from the origin; because this frame
    // equals the design box, resizingBehaviorApply returns it unchanged and nothing is scaled.
    drawHeatIndexES(canvas, new RectF(0, 0, 300, 180), ResizingBehavior.AspectFit, riskDisplayed, feelsLike, isSpanish, time);
  }

  /**
   * riskDisplayed is tested against the thresholds 0.22, 0.403, 0.595 and 0.778 and also drives
   * the needle, so values from 0 to 1 keep the needle within the half circle; feelsLike is drawn
   * verbatim as the large value, and time is prefixed per language.
   */
  public static void drawHeatIndexES(Canvas canvas, final RectF targetFrame, StyleKitES.ResizingBehavior resizing, float riskDisplayed, String feelsLike, boolean isSpanish, String time) {
    //// General Declarations
    Stack<Matrix> matrixStack = new Stack<Matrix>();
    // Identity matrix that the needle block below updates in step with the canvas translation and
    // rotation.
    matrixStack.push(new Matrix());

    //// Color Declarations
    int riskModerate = Color.argb(255, 254, 213, 47);
    int darkGray = Color.argb(255, 95, 95, 95);
    // riskMinimal is the only partly transparent colour, alpha 131 of 255, so the background shows
    // through wherever it is used.
    int riskMinimal = Color.argb(131, 0, 19, 255);
    int white = Color.argb(255, 255, 255, 255);
    int riskHigh = Color.argb(255, 253, 164, 40);
    int lightGray = Color.argb(255, 207, 207, 207);
    int riskLow = Color.argb(255, 255, 253, 56);
    int black = Color.argb(255, 0, 0, 0);
    int riskExtreme = Color.argb(255, 254, 0, 0);

    //// Util Declarations
    float riskRotation;
    Paint paint;

    // Seven colours are matched to seven stops, running from riskExtreme at stop 0 to riskMinimal
    // at stop 1; between extreme and high, and between low and minimal, sit colours from
    // PaintCodeColor.colorByBlendingColors.
    PaintCodeGradient gaugeGradient = new PaintCodeGradient(new int[] {
        riskExtreme,
        PaintCodeColor.colorByBlendingColors(riskExtreme, 0.5f, riskHigh),
        riskHigh,
        riskModerate,
        riskLow,
        PaintCodeColor.colorByBlendingColors(riskLow, 0.5f, riskMinimal),
        riskMinimal
    }, new float[] {
        0, 0.13f, 0.26f, 0.51f, 0.73f, 0.92f, 1
    });

    //// Variable Declarations
    int textColorMin;
    int textColorLow;

    // Label colours follow the same ranges as the segment fills: the active segment's label turns
    // black on the minimal, low and moderate fills or white on the high and extreme fills, and all
    // other labels stay dark gray.
    if (riskDisplayed >= 0.22f && riskDisplayed < 0.403f) {
      textColorLow = black;
    } else {
      textColorLow = darkGray;
    }

    // The minimal range is open at 0, so a risk of exactly 0 leaves every segment gray and every
    // label dark gray; negative values do the same.
    if (riskDisplayed > 0 && riskDisplayed < 0.22f)  {
      textColorMin = black;
    } else {
      textColorMin = darkGray;
    }

    // Inverse flag that gates the English blocks, so each label block is drawn for exactly one of
    // the two languages.
    boolean isNotSpanish = !isSpanish;

    // Both time strings are built on every call, but only one of them is drawn further down.
    String timeText = "At " + time;
    String timeTextSpanish = "A las " + time;

    // Each gauge segment is only coloured while the risk lies in its range
    int leftBodyColor = lightGray;

    // The ranges are half-open and adjacent, so any risk above 0 lights exactly one segment; for
    // example 0.5 falls in [0.403, 0.595), and only the top centre cap takes riskModerate.
    if (riskDisplayed > 0 && riskDisplayed < 0.22f) {
      leftBodyColor = riskMinimal;
    }

    int topLeftColor = lightGray;

    if (riskDisplayed >= 0.22f && riskDisplayed < 0.403f) {
      topLeftColor = riskLow;
    }

    int topCenterColor = lightGray;

    if (riskDisplayed >= 0.403f && riskDisplayed < 0.595f) {
      topCenterColor = riskModerate;
    }

    int topRightColor = lightGray;

    if (riskDisplayed >= 0.595f && riskDisplayed < 0.778f) {
      topRightColor = riskHigh;
    }

    int textColorModerate = darkGray;

    if (riskDisplayed >= 0.403f && riskDisplayed < 0.595f) {
      textColorModerate = black;
    }

    int textColorHigh = darkGray;

    if (riskDisplayed >= 0.595f && riskDisplayed < 0.778f) {
      textColorHigh = white;
    }

    int textColorExt = darkGray;

    // The extreme range has no upper bound, so values above 1 still light the extreme segment.
    if (riskDisplayed >= 0.778f) {
      textColorExt = white;
    }

    int rightBodyColor = lightGray;

    if (riskDisplayed >= 0.778f) {
      rightBodyColor = riskExtreme;
    }

    //// Variable Declarations
    float needleAngle = (1 - riskDisplayed) * 180 - 90;

    //// mainGroupShadows
    canvas.save();

    //// mainGroupShadows Transform
    {
      // Maps the design box into targetFrame; translating and then scaling lets every later
      // coordinate be written in design units. With AspectFit and a 600 by 200 target, the scale
      // is about 1.11 on both axes.
      RectF resizedFrame = resizingBehaviorApply(resizing, new RectF(0, 0, 300, 180), targetFrame);
      canvas.translate(resizedFrame.left, resizedFrame.top);
      canvas.scale(resizedFrame.width() / 300, resizedFrame.height() / 180);
    }

    //// Display Render
    //// rightBodyRev Drawing
    RectF rightBodyRevRect = new RectF(225.25f, 25.25f, 300.61f, 148.25f);
    // Right body segment: a closed outline down the right edge whose inner side curves toward the
    // arc; its fill is riskExtreme only from 0.778 up.
    Path rightBodyRevPath = new Path();
    rightBodyRevPath.moveTo(300.61f, 25.25f);
    rightBodyRevPath.cubicTo(300.61f, 25.25f, 300.61f, 140.07f, 300.61f, 140.07f);
    rightBodyRevPath.cubicTo(300.61f, 145.2f, 298f, 148f, 292.46f, 148.25f);
    rightBodyRevPath.lineTo(251.4f, 148.25f);
    rightBodyRevPath.cubicTo(249.89f, 124.73f, 240.25f, 103.41f, 225.25f, 87.04f);
    rightBodyRevPath.cubicTo(262.87f, 56.2f, 300.61f, 25.25f, 300.61f, 25.25f);
    rightBodyRevPath.lineTo(300.61f, 25.25f);
    rightBodyRevPath.close();

    // A fresh Paint is made for each fill and each stroke, so no style, shader or width carries
    // over from the previous shape.
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(rightBodyColor);

    canvas.drawPath(rightBodyRevPath, paint);

    //// rightBodyRev Stroke
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(2.5f);
    paint.setStrokeMiter(10);

    // Draws a white 2.5 unit outline over the fill edge, forming the gaps between neighbouring
    // segments; the save and restore leave the transform unchanged.
    canvas.save();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);

    canvas.drawPath(rightBodyRevPath, paint);
    canvas.restore();
    //// rightBodyRev Stroke End

    //// leftBodyRev Drawing
    RectF leftBodyRevRect = new RectF(0.39f, 25.25f, 75.75f, 148.25f);
    // Left counterpart of the right body, filled with riskMinimal for risk in (0, 0.22).
    Path leftBodyRevPath = new Path();
    leftBodyRevPath.moveTo(0.39f, 25.25f);
    leftBodyRevPath.cubicTo(0.39f, 25.25f, 0.39f, 140.07f, 0.39f, 140.07f);
    leftBodyRevPath.cubicTo(0.39f, 145.2f, 3, 148f, 8.54f, 148.25f);
    leftBodyRevPath.lineTo(49.6f, 148.25f);
    leftBodyRevPath.cubicTo(51.11f, 124.73f, 60.75f, 103.41f, 75.75f, 87.04f);
    leftBodyRevPath.cubicTo(38.13f, 56.2f, 0.39f, 25.25f, 0.39f, 25.25f);
    leftBodyRevPath.lineTo(0.39f, 25.25f);
    leftBodyRevPath.close();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(leftBodyColor);

    canvas.drawPath(leftBodyRevPath, paint);

    //// leftBodyRev Stroke
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(2.5f);
    paint.setStrokeMiter(10);

    canvas.save();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);

    canvas.drawPath(leftBodyRevPath, paint);
    canvas.restore();
    //// leftBodyRev Stroke End

    //// topLeftCapRev Drawing
    RectF topLeftCapRevRect = new RectF(0, 2, 121.65f, 86.79f);
    // Top left cap, filled with riskLow from 0.22 up to 0.403; its rounded corner comes from the
    // last cubic back to (0, 12.5).
    Path topLeftCapRevPath = new Path();
    topLeftCapRevPath.moveTo(0, 12.5f);
    topLeftCapRevPath.lineTo(0, 25);
    topLeftCapRevPath.cubicTo(0, 25, 37.74f, 55.95f, 75.36f, 86.79f);
    topLeftCapRevPath.cubicTo(82.87f, 78.6f, 91.72f, 71.65f, 101.56f, 66.29f);
    topLeftCapRevPath.cubicTo(107.88f, 62.85f, 114.6f, 60.06f, 121.65f, 58.01f);
    topLeftCapRevPath.cubicTo(112.18f, 27.98f, 104, 2, 104, 2);
    topLeftCapRevPath.lineTo(10.5f, 2);
    topLeftCapRevPath.cubicTo(4.7f, 2, 0, 6.7f, 0, 12.5f);
    topLeftCapRevPath.close();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(topLeftColor);

    canvas.drawPath(topLeftCapRevPath, paint);

    //// topLeftCapRev Stroke
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(2.5f);
    paint.setStrokeMiter(10);

    canvas.save();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);

    canvas.drawPath(topLeftCapRevPath, paint);
    canvas.restore();
    //// topLeftCapRev Stroke End

    //// topRightCap Drawing
    RectF topRightCapRect = new RectF(178.35f, 2, 300f, 86.79f);
    // Top right cap mirrors the top left cap about x 150 (0 pairs with 300, 37.74 with 262.26) and
    // is filled with riskHigh from 0.595 up to 0.778.
    Path topRightCapPath = new Path();
    topRightCapPath.moveTo(300, 12.5f);
    topRightCapPath.lineTo(300, 25);
    topRightCapPath.cubicTo(300, 25, 262.26f, 55.95f, 224.64f, 86.79f);
    topRightCapPath.cubicTo(217.13f, 78.6f, 208.28f, 71.65f, 198.44f, 66.29f);
    topRightCapPath.cubicTo(192.12f, 62.85f, 185.4f, 60.06f, 178.35f, 58.01f);
    topRightCapPath.cubicTo(187.82f, 27.98f, 196, 2, 196, 2);
    topRightCapPath.lineTo(289.5f, 2);
    topRightCapPath.cubicTo(295.3f, 2, 300, 6.7f, 300, 12.5f);
    topRightCapPath.close();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(topRightColor);

    canvas.drawPath(topRightCapPath, paint);

    //// topRightCap Stroke
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(2.5f);
    paint.setStrokeMiter(10);

    canvas.save();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);

    canvas.drawPath(topRightCapPath, paint);
    canvas.restore();
    //// topRightCap Stroke End

    //// topCenterCap Drawing
    RectF topCenterCapRect = new RectF(102.11f, 2, 196f, 65.99f);
    // Top centre cap spans x 104 to 196 between the side caps and is filled with riskModerate from
    // 0.403 up to 0.595; its lower edge dips to y 54, meeting the top of the arc band.
    Path topCenterCapPath = new Path();
    topCenterCapPath.moveTo(196f, 2);
    topCenterCapPath.cubicTo(196f, 2, 187.82f, 27.98f, 178.35f, 58.01f);
    topCenterCapPath.cubicTo(169.48f, 55.42f, 159.91f, 54, 150, 54);
    topCenterCapPath.cubicTo(140.09f, 54, 130.52f, 55.42f, 121.47f, 58.07f);
    topCenterCapPath.cubicTo(112.18f, 27.98f, 104, 2, 104, 2);
    topCenterCapPath.lineTo(196f, 2);
    topCenterCapPath.lineTo(196f, 2);
    topCenterCapPath.close();
    topCenterCapPath.moveTo(102.11f, 65.99f);
    topCenterCapPath.lineTo(102.76f, 65.65f);
    topCenterCapPath.lineTo(102.11f, 65.99f);
    topCenterCapPath.close();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(topCenterColor);

    canvas.drawPath(topCenterCapPath, paint);

    //// topCenterCap Stroke
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(2.5f);
    paint.setStrokeMiter(10);

    canvas.save();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);

    canvas.drawPath(topCenterCapPath, paint);
    canvas.restore();
    //// topCenterCap Stroke End

    //// arcBand Drawing
    RectF arcBandRect = new RectF(49, 54, 251, 154.5f);
    // Arc band: an outer half circle of radius 101 and an inner one of about 85.9, both centred on
    // (150, 154.5) and closed along the baseline y 154.5; it is drawn after the caps so it sits
    // above them where they meet.
    Path arcBandPath = new Path();
    arcBandPath.moveTo(251, 154.5f);
    arcBandPath.lineTo(235.87f, 154.5f);
    arcBandPath.cubicTo(235.87f, 107.31f, 197.43f, 69.05f, 150, 69.05f);
    arcBandPath.cubicTo(102.57f, 69.05f, 64.13f, 107.31f, 64.13f, 154.5f);
    arcBandPath.lineTo(49, 154.5f);
    arcBandPath.cubicTo(49, 99, 94.22f, 54, 150, 54);
    arcBandPath.cubicTo(205.78f, 54, 251, 99, 251, 154.5f);
    arcBandPath.close();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    // The gradient end points lie on the horizontal line y 104.25, halfway between the band's top
    // at 54 and its baseline at 154.5, running from its right end x 251 to its left end x 49.
    paint.setShader(gaugeGradient.linearGradient(251, 104.25f, 49, 104.25f));

    canvas.drawPath(arcBandPath, paint);

    //// arcBand Stroke
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(2);
    paint.setStrokeMiter(10);

    canvas.save();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);

    canvas.drawPath(arcBandPath, paint);
    canvas.restore();
    //// arcBand Stroke End

    //// Needle Drawing
    canvas.save();
    canvas.translate(150.05f,  150.62f);
    // The pivot sits just above the band centre; the needle path below is written relative to it
    // and points straight up.
    matrixStack.peek().postTranslate(150.05f,  150.62f);

    // needleAngle is (1 - risk) * 180 - 90 and is negated here, giving -90 degrees at risk 0, 0 at
    // 0.5 and +90 at 1. Canvas rotation is clockwise, so the upward needle swings from the left
    // end through the top to the right end; at risk 0.22 the rotation is -50.4 degrees.
    riskRotation = -needleAngle;
    canvas.rotate(riskRotation);
    matrixStack.peek().postRotate(riskRotation);

    // In pivot coordinates the needle runs from y -73.62 to a tip near -104.1, so after rotation
    // it lies about 74 to 104 units from the pivot and crosses the band's radii of roughly 86 to
    // 101.
    RectF needleRect = new RectF(-4.05f, -104.12f, 4.95f, -73.62f);
    Path needlePath = new Path();
    needlePath.moveTo(0.46f, -104.11f);
    needlePath.cubicTo(0.45f, -104.12f, 4.73f, -99.9f, 4.73f, -99.9f);
    needlePath.cubicTo(4.73f, -99.9f, 4.54f, -99.08f, 4.28f, -98.02f);
    needlePath.lineTo(4.95f, -98.02f);
    needlePath.lineTo(4.95f, -73.62f);
    needlePath.lineTo(-4.05f, -73.62f);
    needlePath.lineTo(-4.05f, -98.02f);
    needlePath.lineTo(-3.37f, -98.02f);
    needlePath.cubicTo(-3.63f, -99.08f, -3.83f, -99.9f, -3.83f, -99.9f);
    needlePath.cubicTo(-3.83f, -99.9f, -1.16f, -102.53f, -0.03f, -103.63f);
    needlePath.cubicTo(0.26f, -103.93f, 0.45f, -104.12f, 0.45f, -104.12f);
    needlePath.lineTo(0.46f, -104.11f);
    needlePath.close();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.BLACK);

    // A black fill comes first; the 2-wide white stroke with round caps then outlines it against
    // the coloured band.
    canvas.drawPath(needlePath, paint);

    //// Needle Stroke
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(2);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeMiter(10);

    canvas.save();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.WHITE);

    canvas.drawPath(needlePath, paint);
    canvas.restore();
    //// Needle Stroke End

    canvas.restore();
    //// Needle Drawing End

    //// Language Render


    if (isSpanish) {
      //// Spanish labels
      //// MINIMO

      RectF minTextFrame = new RectF(0, 72, 61, 113);

      // Each label follows the same steps: a TextPaint, a StaticLayout wrapped to the frame width
      // and centred horizontally, then a clip to the frame and a translate that centres the block
      // vertically. For example, a 41-tall frame and a 20-tall layout start the text 10.5 below
      // the frame top; a layout taller than its frame gets a negative offset and is cut by the
      // clip.
      TextPaint textPaint = new TextPaint();
      textPaint.setColor(textColorMin);
      textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
      textPaint.setTextSize(15);

      String text = "Riesgo M\u00ednimo";
      // Spanish labels carry no explicit line break, so StaticLayout breaks them only where a line
      // exceeds the frame width, 61 units here.
      StaticLayout textTextContent = new StaticLayout(text, textPaint, (int) minTextFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(minTextFrame);
      canvas.translate(minTextFrame.left, minTextFrame.top + (minTextFrame.height() - textTextContent.getHeight()) / 2);
      textTextContent.draw(canvas);
      canvas.restore();
    }


    // Spanish labels use 15 unit text (14 for the moderate label) where English uses 16, and
    // several frames sit at different positions between the languages.
    if (isSpanish) {
      //// MAXIMO

      RectF maxTextFrame = new RectF(238, 72, 303, 113);

      TextPaint textPaint = new TextPaint();
      textPaint.setColor(textColorExt);
      textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
      textPaint.setTextSize(15);

      String text = "Riesgo Extremo";
      StaticLayout textTextContent = new StaticLayout(text, textPaint, (int) maxTextFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(maxTextFrame);
      canvas.translate(maxTextFrame.left, maxTextFrame.top + (maxTextFrame.height() - textTextContent.getHeight()) / 2);
      textTextContent.draw(canvas);
      canvas.restore();
    }


    if (isSpanish) {
      //// LOW

      RectF lowTextFrame = new RectF(33, 19, 102, 60);

      TextPaint textPaint = new TextPaint();
      textPaint.setColor(textColorLow);
      textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
      textPaint.setTextSize(15);

      String text = "Riesgo Bajo";
      StaticLayout textTextContent = new StaticLayout(text, textPaint, (int) lowTextFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(lowTextFrame);
      canvas.translate(lowTextFrame.left, lowTextFrame.top + (lowTextFrame.height() - textTextContent.getHeight()) / 2);
      textTextContent.draw(canvas);
      canvas.restore();
    }


    if (isSpanish) {
      //// HIGH

      RectF highTextFrame = new RectF(196, 19, 265, 60);

      TextPaint textPaint = new TextPaint();
      textPaint.setColor(textColorHigh);
      textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
      textPaint.setTextSize(15);

      String text = "Riesgo Alto";
      StaticLayout textTextContent = new StaticLayout(text, textPaint, (int) highTextFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(highTextFrame);
      canvas.translate(highTextFrame.left, highTextFrame.top + (highTextFrame.height() - textTextContent.getHeight()) / 2);
      textTextContent.draw(canvas);
      canvas.restore();
    }


    if (isSpanish) {
      //// AVG

      RectF avgTextFrame = new RectF(110, 2, 191, 39);

      TextPaint textPaint = new TextPaint();
      textPaint.setColor(textColorModerate);
      textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
      textPaint.setTextSize(14);

      String text = "Riesgo Moderado";
      StaticLayout textTextContent = new StaticLayout(text, textPaint, (int) avgTextFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(avgTextFrame);
      canvas.translate(avgTextFrame.left, avgTextFrame.top + (avgTextFrame.height() - textTextContent.getHeight()) / 2);
      textTextContent.draw(canvas);
      canvas.restore();
    }


    if (isSpanish) {
      //// Header

      RectF headerFrame = new RectF(76, 105, 225, 127);

      // The Spanish header uses a wider frame, 76 to 225, at 17 units, while the English one spans
      // 93 to 206 at 21 units.
      TextPaint textPaint = new TextPaint();
      textPaint.setColor(black);
      textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
      textPaint.setTextSize(17);

      String text = "Sensaci\u00f3n T\u00e9rmica";
      StaticLayout headerTextContent = new StaticLayout(text, textPaint, (int) headerFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(headerFrame);
      canvas.translate(headerFrame.left, headerFrame.top + (headerFrame.height() - headerTextContent.getHeight()) / 2);
      headerTextContent.draw(canvas);
      canvas.restore();
    }


    //// Value
    RectF valueFrame = new RectF(76, 128, 237, 185);

    // The value is drawn for both languages in the largest type, 42 units; its 161-wide frame is
    // centred horizontally at x 156.5 rather than 150.
    TextPaint textPaint = new TextPaint();
    textPaint.setColor(black);
    textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
    textPaint.setTextSize(42);

    String valueTextContent = feelsLike;
    // feelsLike goes into the layout unchanged, so any unit or degree sign must already be part of
    // the string.
    StaticLayout valueTextMeasure = new StaticLayout(valueTextContent, textPaint, (int) valueFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

    canvas.save();
    canvas.clipRect(valueFrame);
    canvas.translate(valueFrame.left, valueFrame.top + (valueFrame.height() - valueTextMeasure.getHeight()) / 2);
    valueTextMeasure.draw(canvas);
    canvas.restore();


    if (isNotSpanish) {
      //// Header

      RectF headerFrame = new RectF(93, 101, 206, 128);

      TextPaint textPaint2 = new TextPaint();
      textPaint2.setColor(black);
      textPaint2.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
      textPaint2.setTextSize(21);

      String text = "Feels Like";
      StaticLayout headerTextContent = new StaticLayout(text, textPaint2, (int) headerFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(headerFrame);
      canvas.translate(headerFrame.left, headerFrame.top + (headerFrame.height() - headerTextContent.getHeight()) / 2);
      headerTextContent.draw(canvas);
      canvas.restore();
    }


    if (isNotSpanish) {
      //// MINIMO

      RectF minTextFrame = new RectF(0, 77, 69, 118);

      TextPaint textPaint2 = new TextPaint();
      textPaint2.setColor(textColorMin);
      textPaint2.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
      textPaint2.setTextSize(16);

      // English labels are split onto two lines by an explicit newline and drawn in 16 unit bold
      // text.
      String text = "Minimal\nRisk";
      StaticLayout textTextContent = new StaticLayout(text, textPaint2, (int) minTextFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(minTextFrame);
      canvas.translate(minTextFrame.left, minTextFrame.top + (minTextFrame.height() - textTextContent.getHeight()) / 2);
      textTextContent.draw(canvas);
      canvas.restore();
    }


    if (isNotSpanish) {
      //// LOW

      RectF lowTextFrame = new RectF(33, 19, 102, 60);

      TextPaint textPaint2 = new TextPaint();
      textPaint2.setColor(textColorLow);
      textPaint2.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
      textPaint2.setTextSize(16);

      String text = "Low\nRisk";
      StaticLayout textTextContent = new StaticLayout(text, textPaint2, (int) lowTextFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(lowTextFrame);
      canvas.translate(lowTextFrame.left, lowTextFrame.top + (lowTextFrame.height() - textTextContent.getHeight()) / 2);
      textTextContent.draw(canvas);
      canvas.restore();
    }


    if (isNotSpanish) {
      //// AVG

      RectF avgTextFrame = new RectF(110, 0, 191, 41);

      TextPaint textPaint2 = new TextPaint();
      textPaint2.setColor(textColorModerate);
      textPaint2.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
      textPaint2.setTextSize(16);

      String text = "Moderate\nRisk";
      StaticLayout textTextContent = new StaticLayout(text, textPaint2, (int) avgTextFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(avgTextFrame);
      canvas.translate(avgTextFrame.left, avgTextFrame.top + (avgTextFrame.height() - textTextContent.getHeight()) / 2);
      textTextContent.draw(canvas);
      canvas.restore();
    }


    if (isNotSpanish) {
      //// HIGH

      RectF highTextFrame = new RectF(196, 19, 265, 60);

      TextPaint textPaint2 = new TextPaint();
      textPaint2.setColor(textColorHigh);
      textPaint2.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
      textPaint2.setTextSize(16);

      String text = "High\nRisk";
      StaticLayout textTextContent = new StaticLayout(text, textPaint2, (int) highTextFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(highTextFrame);
      canvas.translate(highTextFrame.left, highTextFrame.top + (highTextFrame.height() - textTextContent.getHeight()) / 2);
      textTextContent.draw(canvas);
      canvas.restore();
    }


    if (isNotSpanish) {
      //// MAXIMO

      RectF maxTextFrame = new RectF(231, 77, 300, 118);

      TextPaint textPaint2 = new TextPaint();
      textPaint2.setColor(textColorExt);
      textPaint2.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
      textPaint2.setTextSize(16);

      String text = "Extreme\nRisk";
      StaticLayout textTextContent = new StaticLayout(text, textPaint2, (int) maxTextFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(maxTextFrame);
      canvas.translate(maxTextFrame.left, maxTextFrame.top + (maxTextFrame.height() - textTextContent.getHeight()) / 2);
      textTextContent.draw(canvas);
      canvas.restore();
    }


    if (isNotSpanish) {
      //// Time

      RectF timeFrame = new RectF(93, 77, 206, 104);

      // The English time line uses 15 unit text; the Spanish one below uses 16 in the same frame.
      TextPaint textPaint2 = new TextPaint();
      textPaint2.setColor(black);
      textPaint2.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
      textPaint2.setTextSize(15);

      // `timeText` is prefixed with "At " and sits in the same frame as the Spanish time label. Only
      // one of the two is drawn, chosen by `isSpanish`.
      String text = timeText;
      StaticLayout timeTextContent = new StaticLayout(text, textPaint2, (int) timeFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(timeFrame);
      canvas.translate(timeFrame.left, timeFrame.top + (timeFrame.height() - timeTextContent.getHeight()) / 2);
      timeTextContent.draw(canvas);
      canvas.restore();
    }


    // Drawn last among the labels, after the value, in the frame at y 77 to 104.
    if (isSpanish) {
      //// Time

      RectF timeFrame = new RectF(93, 77, 206, 104);

      TextPaint textPaint2 = new TextPaint();
      textPaint2.setColor(black);
      textPaint2.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
      textPaint2.setTextSize(16);

      String text = timeTextSpanish;
      StaticLayout timeTextContent = new StaticLayout(text, textPaint2, (int) timeFrame.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

      canvas.save();
      canvas.clipRect(timeFrame);
      canvas.translate(timeFrame.left, timeFrame.top + (timeFrame.height() - timeTextContent.getHeight()) / 2);
      timeTextContent.draw(canvas);
      canvas.restore();
    }

    // Pops the save taken before the design-box transform, restoring the caller's matrix and clip;
    // every inner save is already matched, so this must stay the last canvas call.
    canvas.restore();
    //// mainGroupShadows End
  }

}
