package konycore;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.solvavo.android.KonyMain;

/** A skin as the app defines it: a background colour, or none, and a font colour and size. */
public class KonySkin {
   private final Integer backgroundColor;
   private final int fontColor;
   private final int fontSize;

   /** A null backgroundColor gives a skin with no background; fontSize is in sp. */
   public KonySkin(Integer backgroundColor, int fontColor, int fontSize) {
      this.backgroundColor = backgroundColor;
      this.fontColor = fontColor;
      this.fontSize = fontSize;
   }

   public static int toPixels(int dp) {
      return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
   }

   /** The app's drawable of that name, its extension dropped; null when the app has no such image. */
   public static Drawable loadDrawable(String name) {
      KonyMain context = KonyMain.getActivityContext();
      int dot = name.lastIndexOf('.');
      String resourceName = dot < 0 ? name : name.substring(0, dot);
      int id = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
      return id == 0 ? null : context.getResources().getDrawable(id);
   }

   public static Drawable toDrawable(Object image) {
      if (image instanceof Drawable) {
         return (Drawable)image;
      } else if (image instanceof Bitmap) {
         return new BitmapDrawable(KonyMain.getActivityContext().getResources(), (Bitmap)image);
      } else {
         return null;
      }
   }

   public Drawable getDrawable() {
      return this.backgroundColor == null ? null : new ColorDrawable(this.backgroundColor);
   }

   public Drawable createBackground(boolean padded) {
      if (this.backgroundColor == null || !padded) {
         return this.getDrawable();
      }

      return new PaddedSkinDrawable(this.backgroundColor);
   }

   public void applyToTextView(TextView view) {
      view.setTextColor(this.fontColor);
      view.setTextSize(this.fontSize);
   }
}
