package konycore;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

/** A skin's background whose padding is set by its owner, so that the view's content is inset by it. */
public class PaddedSkinDrawable extends ColorDrawable {
   private final Rect paddingRect = new Rect();

   public PaddedSkinDrawable(int color) {
      super(color);
   }

   public void setPaddingRect(Rect padding) {
      this.paddingRect.set(padding);
   }

   @Override
   public boolean getPadding(Rect padding) {
      padding.set(this.paddingRect);
      return (padding.left | padding.top | padding.right | padding.bottom) != 0;
   }
}
