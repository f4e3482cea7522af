/*
 * Checks StyleKitES's gauge by rendering it onto white bitmaps and reading their pixels, either
 * against expected colours or against a second rendering that differs in one input. The draw and
 * drawScaled helpers produce each bitmap. assertSegments, assertLabels, count and differ inspect
 * the result, and assertNear compares colours channel by channel within a tolerance. One test
 * calls resizingBehaviorApply directly to check where content rectangles land.
 */
package erg.com.nioshheatindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import erg.com.nioshheatindex.StyleKitES.ResizingBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Draws the gauge into real Bitmaps (robolectric.properties asks for native graphics) and reads
 * their pixels. Every point is in design units, clear of the segments' outlines and the labels.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleKitESTest {

  /**
   * Colour of an unlit segment.
   */
  private static final int GREY = 0xFFCFCFCF;
  /**
   * assertLabels needs more than 100 pixels of this colour in each unlit label's frame and none in
   * the lit label's frame.
   */
  private static final int LABEL_GREY = 0xFF5F5F5F;
  // Minimal, low, moderate, high and extreme: a point inside each segment, its lit colour over the
  // white background (the low-risk blue is translucent), its label's frame and its label's lit
  // colour.
  private static final int[][] SEGMENT_POINTS = {{10, 60}, {20, 12}, {150, 47}, {280, 12}, {290, 60}};
  private static final int[] LIT = {0xFF7C85FF, 0xFFFFFD38, 0xFFFED52F, 0xFFFDA428, 0xFFFE0000};
  private static final Rect[] LABEL_FRAMES = {
      new Rect(0, 77, 69, 118), new Rect(33, 19, 102, 60), new Rect(110, 0, 191, 41),
      new Rect(196, 19, 265, 60), new Rect(231, 77, 300, 118)};
  private static final int[] LABEL_LIT = {Color.BLACK, Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE};
  /**
   * Rectangles are in design pixels, and right and bottom are exclusive in count and differ.
   */
  private static final Rect TIME_FRAME = new Rect(93, 77, 206, 104);
  private static final Rect VALUE_FRAME = new Rect(76, 128, 237, 180);

  @Test
  public void drawsTheEnglishGaugeAtItsDesignSize() {
    Bitmap gauge = draw(0.7f, "104\u00b0F", false, "3:00 PM");
    // At risk 0.7 only segment 3, high, is lit.
    assertSegments(gauge, 3, 1, 0, 0);
    assertLabels(gauge, 3);
    // Changing only the time must alter pixels inside TIME_FRAME, and changing only the value must
    // alter pixels inside VALUE_FRAME.
    assertTrue(differ(gauge, draw(0.7f, "104\u00b0F", false, "4:00 PM"), TIME_FRAME));
    assertTrue(differ(gauge, draw(0.7f, "105\u00b0F", false, "3:00 PM"), VALUE_FRAME));
  }

  @Test
  public void drawsTheSpanishLabelsAndTheSameValue() {
    Bitmap english = draw(0.7f, "104\u00b0F", false, "3:00 PM");
    Bitmap spanish = draw(0.7f, "104\u00b0F", true, "3:00 PM");
    for (Rect frame : LABEL_FRAMES) {
      assertTrue(differ(english, spanish, frame));
    }
    // A strip between the time and value frames that must also change with the language.
    assertTrue(differ(english, spanish, new Rect(76, 105, 225, 127)));
    assertTrue(differ(english, spanish, TIME_FRAME));
    // The value text is identical in both languages, so its frame must match pixel for pixel; the
    // next line checks it is really drawn in black.
    assertFalse(differ(english, spanish, VALUE_FRAME));
    assertTrue(count(spanish, VALUE_FRAME, Color.BLACK) > 100);
  }

  @Test
  public void scalesTheGaugeIntoTheCallersFrame() {
    // AspectFit of 300×180 into 600×360 scales by min(2, 2)=2 with no offset, so each design point
    // sits at twice its coordinates.
    assertSegments(drawScaled(ResizingBehavior.AspectFit), 3, 2, 0, 0);

    // Center keeps scale 1 and offsets the drawing by (600-300)/2=150 and (360-180)/2=90.
    Bitmap centred = drawScaled(ResizingBehavior.Center);
    assertSegments(centred, 3, 1, 150, 90);
    // (280, 12) lies above the centred drawing, which starts at y=90, so the white background must
    // show there.
    assertEquals(Color.WHITE, centred.getPixel(280, 12));
  }

  @Test
  public void placesContentByResizingBehavior() {
    RectF content = new RectF(0, 0, 300, 180);
    RectF target = new RectF(0, 0, 600, 180);
    // AspectFit scales by min(600/300, 180/180)=1 and centres the 300 width in 600, giving x 150
    // to 450.
    assertEquals(new RectF(150, 0, 450, 180), StyleKitES.resizingBehaviorApply(ResizingBehavior.AspectFit, content, target));
    // AspectFill scales by max(2, 1)=2, so the 600×360 result is centred vertically from -90 to
    // 270.
    assertEquals(new RectF(0, -90, 600, 270), StyleKitES.resizingBehaviorApply(ResizingBehavior.AspectFill, content, target));
    assertSame(target, StyleKitES.resizingBehaviorApply(ResizingBehavior.Stretch, content, target));
    assertEquals(new RectF(150, 0, 450, 180), StyleKitES.resizingBehaviorApply(ResizingBehavior.Center, content, new RectF(0, 0, 600, 180)));

    // When content already fills the target, the very same content instance must come back, and a
    // null target also returns content.
    assertSame(content, StyleKitES.resizingBehaviorApply(ResizingBehavior.AspectFill, content, new RectF(0, 0, 300, 180)));
    assertSame(content, StyleKitES.resizingBehaviorApply(ResizingBehavior.Stretch, content, null));
  }

  @Test
  public void lightsTheSegmentWhoseBandHoldsTheRisk() {
    // Each risk pairs with the index in lit of the segment expected to light; -1 means none at
    // zero, and 1.5, past 1, still lights the last segment.
    float[] risks = {0, 0.1f, 0.22f, 0.403f, 0.595f, 0.778f, 1.5f};
    int[] lit = {-1, 0, 1, 2, 3, 4, 4};
    for (int i = 0; i < risks.length; i++) {
      Bitmap gauge = draw(risks[i], "", false, "");
      assertSegments(gauge, lit[i], 1, 0, 0);
      assertLabels(gauge, lit[i]);
    }
  }

  @Test
  public void turnsTheNeedleWithTheRisk() {
    // Left, up and right of the pivot at (150.05, 150.62), 90 design units out.
    int[][] tips = {{60, 150}, {150, 60}, {240, 150}};
    float[] risks = {0, 0.5f, 1};
    for (int i = 0; i < risks.length; i++) {
      Bitmap gauge = draw(risks[i], "", false, "");
      for (int j = 0; j < tips.length; j++) {
        // A tip pixel must be black exactly when its index matches the risk's, so risk 0, 0.5 and
        // 1 point left, up and right.
        assertEquals("risk " + risks[i] + " at " + j, i == j, gauge.getPixel(tips[j][0], tips[j][1]) == Color.BLACK);
      }
    }
  }

  @Test
  public void fillsTheArcBandFromHighToLowRisk() {
    Bitmap gauge = draw(0.5f, "", false, "");
    // At the band's right end the high-risk red shows and at its left end the minimal blue, each
    // within 16 per channel.
    assertNear(0xFFFE0000, gauge.getPixel(248, 150), 16);
    assertNear(LIT[0], gauge.getPixel(51, 150), 16);
    // x=224.74 is the 0.13 stop: halfway from the high-risk red to the moderate orange.
    assertNear(0xFFFE5214, gauge.getPixel(224, 100), 3);
  }

  /**
   * Draws at the 300×180 design size on white, so untouched pixels read Color.WHITE.
   */
  private static Bitmap draw(float riskDisplayed, String feelsLike, boolean isSpanish, String time) {
    Bitmap bitmap = Bitmap.createBitmap(300, 180, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    StyleKitES.drawHeatIndexES(canvas, riskDisplayed, feelsLike, isSpanish, time);
    return bitmap;
  }

  /**
   * Draws fixed inputs fitted into the whole 600×360 bitmap with the given resizing behaviour.
   */
  private static Bitmap drawScaled(ResizingBehavior resizing) {
    Bitmap bitmap = Bitmap.createBitmap(600, 360, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    StyleKitES.drawHeatIndexES(canvas, new RectF(0, 0, 600, 360), resizing, 0.7f, "104\u00b0F", false, "3:00 PM");
    return bitmap;
  }

  /** Only segment `lit` (none for -1) takes its colour; the others stay grey. */
  private static void assertSegments(Bitmap gauge, int lit, int scale, int dx, int dy) {
    for (int i = 0; i < SEGMENT_POINTS.length; i++) {
      // For example, with scale 2 the point (150, 47) is read at (300, 94); Center passes scale 1
      // with dx 150 and dy 90.
      int pixel = gauge.getPixel(dx + SEGMENT_POINTS[i][0] * scale, dy + SEGMENT_POINTS[i][1] * scale);
      assertNear(i == lit ? LIT[i] : GREY, pixel, 2);
    }
  }

  /** Only the label of segment `lit` leaves the grey for its contrasting colour. */
  private static void assertLabels(Bitmap gauge, int lit) {
    for (int i = 0; i < LABEL_FRAMES.length; i++) {
      if (i == lit) {
        assertEquals("label " + i, 0, count(gauge, LABEL_FRAMES[i], LABEL_GREY));
        assertTrue("label " + i, count(gauge, LABEL_FRAMES[i], LABEL_LIT[i]) > 100);
      } else {
        assertTrue("label " + i, count(gauge, LABEL_FRAMES[i], LABEL_GREY) > 100);
      }
    }
  }

  private static void assertNear(int expected, int actual, int tolerance) {
    String message = String.format("expected %08X, was %08X", expected, actual);
    // Precedence makes this (value >>> shift) & 0xFF, taking blue, green, red and alpha in turn
    // for shifts 0, 8, 16 and 24.
    for (int shift = 0; shift < 32; shift += 8) {
      assertTrue(message, Math.abs((expected >>> shift & 0xFF) - (actual >>> shift & 0xFF)) <= tolerance);
    }
  }

  private static int count(Bitmap bitmap, Rect frame, int color) {
    int count = 0;
    for (int x = frame.left; x < frame.right; x++) {
      for (int y = frame.top; y < frame.bottom; y++) {
        // Only exact matches count, so anti-aliased edge pixels of text are not included.
        if (bitmap.getPixel(x, y) == color) {
          count++;
        }
      }
    }
    return count;
  }

  private static boolean differ(Bitmap a, Bitmap b, Rect frame) {
    for (int x = frame.left; x < frame.right; x++) {
      for (int y = frame.top; y < frame.bottom; y++) {
        // Returns at the first differing pixel; frames with no difference anywhere give false.
        if (a.getPixel(x, y) != b.getPixel(x, y)) {
          return true;
        }
      }
    }
    return false;
  }

}
