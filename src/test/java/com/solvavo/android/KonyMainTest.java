/*
 * Starts the activity under Robolectric and checks the screen it builds: the content view's first
 * child is the bar's wrapper, holding the bar and then a row of the two labels, over a 0 to 100
 * range whose position starts at 50, with the thumb changing image when it is pressed.
 */
package com.solvavo.android;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvavo.api.ui.KonySeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KonyMainTest {
   static final int THUMB = 0xFF1E6FD9;
   static final int FOCUS_THUMB = 0xFFF28C28;

   /**
    * Reads the pixel at (16, 16), the centre of the 32-pixel thumb images, so that the two images
    * are told apart by their colours alone.
    */
   static int centreColour(Drawable image) {
      return ((BitmapDrawable)image).getBitmap().getPixel(16, 16);
   }

   @Test
   public void startShowsTheBarWithItsLabelsAndThumbImages() {
      KonyMain main = Robolectric.buildActivity(KonyMain.class).setup().get();
      ViewGroup wrapper = (ViewGroup)((ViewGroup)main.findViewById(android.R.id.content)).getChildAt(0);
      KonySeekBar bar = (KonySeekBar)wrapper.getChildAt(0);
      ViewGroup labels = (ViewGroup)wrapper.getChildAt(1);
      assertEquals(wrapper, bar.getViewObject());
      assertEquals("0", ((TextView)labels.getChildAt(0)).getText().toString());
      assertEquals("100", ((TextView)labels.getChildAt(1)).getText().toString());
      assertEquals(100, bar.getMax());
      assertEquals(50, bar.getSeekProgress());
      Drawable thumb = bar.getThumb();
      assertEquals(THUMB, centreColour(thumb.getCurrent()));
      // Pressed, enabled and window-focused together form the state in which the thumb is expected
      // to show the focus image.
      thumb.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled, android.R.attr.state_window_focused});
      assertEquals(FOCUS_THUMB, centreColour(thumb.getCurrent()));
   }
}
