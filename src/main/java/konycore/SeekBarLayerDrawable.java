package konycore;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/** A seek bar's track: every layer thickness pixels high, centred vertically, across the whole width. */
public class SeekBarLayerDrawable extends LayerDrawable {
   public SeekBarLayerDrawable(Drawable[] layers, int thickness) {
      super(layers);
      for (int i = 0; i < layers.length; i++) {
         this.setLayerHeight(i, thickness);
         this.setLayerGravity(i, Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL);
      }
   }
}
