package erg.com.nioshheatindex;

import android.graphics.LinearGradient;
import android.graphics.Shader;

class PaintCodeGradient {

  private final int[] colors;
  private final float[] positions;

  /**
   * Keeps the gradient's stops. `colors` and `positions` pair up by index, and positions rise
   * from 0 to 1.
   */
  PaintCodeGradient(int[] colors, float[] positions) {
    // The arrays are kept as given, not copied, so changing them later changes every shader made
    // after that.
    this.colors = colors;
    this.positions = positions;
  }

  /**
   * Returns a shader that lays the stops along the line from (x0, y0) to (x1, y1). Beyond either
   * end the end colour carries on.
   */
  LinearGradient linearGradient(float x0, float y0, float x1, float y1) {
    // Builds a new shader on each call. The platform rejects a `positions` array whose length
    // differs from `colors`.
    return new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);
  }

}
