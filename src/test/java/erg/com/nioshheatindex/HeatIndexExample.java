/*
 * Reads the gauge's inputs from system properties, draws the gauge with StyleKitES onto a white
 * ARGB bitmap and saves that bitmap as a PNG. If width or height is unset, the gauge is drawn at
 * its 300×180 design size. If both are set, the gauge is fitted into the whole bitmap by the
 * resizing behaviour the resizing property names, and the frame it lands in is printed first.
 */
package erg.com.nioshheatindex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's example: does an app View's part, drawing the gauge from the values given as
 * system properties into target/heat-index.png. Its name keeps it out of the plain `mvn -B test`
 * run; it is run with `-Dtest=HeatIndexExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatIndexExample {

  @Test
  public void draw() throws Exception {
    // Float.parseFloat throws on a null property, so riskDisplayed must always be passed;
    // Boolean.parseBoolean reads an unset isSpanish as false.
    float riskDisplayed = Float.parseFloat(System.getProperty("riskDisplayed"));
    String feelsLike = System.getProperty("feelsLike");
    boolean isSpanish = Boolean.parseBoolean(System.getProperty("isSpanish"));
    String time = System.getProperty("time");
    String width = System.getProperty("width");
    String height = System.getProperty("height");

    // A width without a height, or the other way round, is ignored and the design size is used.
    boolean designSize = width == null || height == null;
    Bitmap bitmap = designSize
        ? Bitmap.createBitmap(300, 180, Bitmap.Config.ARGB_8888)
        : Bitmap.createBitmap(Integer.parseInt(width), Integer.parseInt(height), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    if (designSize) {
      StyleKitES.drawHeatIndexES(canvas, riskDisplayed, feelsLike, isSpanish, time);
    } else {
      // The property must match a ResizingBehavior constant's name exactly or valueOf throws; it
      // defaults to AspectFit.
      StyleKitES.ResizingBehavior resizing = StyleKitES.ResizingBehavior.valueOf(System.getProperty("resizing", "AspectFit"));
      RectF targetFrame = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
      System.out.println("frame: " + StyleKitES.resizingBehaviorApply(resizing, new RectF(0, 0, 300, 180), targetFrame));
      StyleKitES.drawHeatIndexES(canvas, targetFrame, resizing, riskDisplayed, feelsLike, isSpanish, time);
    }

    // The path is relative to the working directory, and FileOutputStream throws if the target
    // directory is not there.
    File png = new File("target/heat-index.png");
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("wrote " + png.getAbsolutePath());
  }

}
