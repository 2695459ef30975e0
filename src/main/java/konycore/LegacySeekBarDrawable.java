package konycore;

import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/**
 * The seek bar's track before API 23, with only the calls those versions have: the skin's
 * background and progress, clipped to the filled fraction, thickness pixels high, centred
 * vertically, across the whole width. A missing layer falls back to the one with the same id in the
 * current progress drawable.
 */
public class LegacySeekBarDrawable extends LayerDrawable {
   private final int thickness;

   public LegacySeekBarDrawable(Drawable current, Drawable progress, Drawable background, int thickness) {
      super(new Drawable[]{
         background != null ? background : findLayer(current, android.R.id.background),
         progress != null ? new ClipDrawable(progress, Gravity.LEFT, ClipDrawable.HORIZONTAL) : findLayer(current, android.R.id.progress)});
      this.setId(0, android.R.id.background);
      this.setId(1, android.R.id.progress);
      this.thickness = thickness;
   }

   private static Drawable findLayer(Drawable current, int id) {
      Drawable layers = current == null ? null : current.getCurrent();
      return layers instanceof LayerDrawable ? ((LayerDrawable)layers).findDrawableByLayerId(id) : null;
   }

   @Override
   protected void onBoundsChange(Rect bounds) {
      int top = bounds.centerY() - this.thickness / 2;
      for (int i = 0; i < this.getNumberOfLayers(); i++) {
         Drawable layer = this.getDrawable(i);
         if (layer != null) {
            layer.setBounds(bounds.left, top, bounds.right, top + this.thickness);
         }
      }
   }
}
