package erg.com.nioshheatindex;

import android.graphics.Color;

class PaintCodeColor {

  /**
   * Returns the colour that lies `fraction` of the way from `color1` to `color2`, each channel
   * alpha included blended on its own. 0 gives `color1`, 0.5 the halfway colour and 1 `color2`.
   */
  static int colorByBlendingColors(int color1, float fraction, int color2) {
    return Color.argb(
        blend(Color.alpha(color1), fraction, Color.alpha(color2)),
        blend(Color.red(color1), fraction, Color.red(color2)),
        blend(Color.green(color1), fraction, Color.green(color2)),
        blend(Color.blue(color1), fraction, Color.blue(color2)));
  }

  private static int blend(int channel1, float fraction, int channel2) {
    // Rounds to the nearest value rather than truncating, so blending 0 and 255 at 0.5 gives
    // 127.5, which becomes 128.
    return Math.round(channel1 + (channel2 - channel1) * fraction);
  }

}
