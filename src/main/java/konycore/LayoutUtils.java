package konycore;

import android.view.View;
import android.view.ViewGroup;

public class LayoutUtils {
   /** Puts left, top, right and bottom margins, in pixels, on the params and applies them to the view. */
   public static void applyMargins(int[] margins, View view, ViewGroup.MarginLayoutParams params) {
      params.setMargins(margins[0], margins[1], margins[2], margins[3]);
      view.setLayoutParams(params);
   }
}
