package com.solvavo.android;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.solvavo.api.ui.KonySeekBar;

/**
 * The app's Activity: the context the widgets are built on, and the one through which the app's
 * images are found.
 */
public class KonyMain extends Activity {
   // The device's API level, in a plain field so that the widgets' version checks can be steered.
   public static int mSDKVersion = Build.VERSION.SDK_INT;
   private static KonyMain activityContext;

   public static KonyMain getActivityContext() {
      return activityContext;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      activityContext = this;
      KonySeekBar seekBar = new KonySeekBar(this);
      seekBar.setMinRange(0);
      seekBar.setMaxRange(100);
      seekBar.setMinLabel("0");
      seekBar.setMaxLabel("100");
      seekBar.setThumbImage("slider_thumb.png");
      seekBar.setFocusThumbImage("slider_thumb_focus.png");
      seekBar.applyLayout();
      this.setContentView(seekBar.getViewObject());
   }
}
