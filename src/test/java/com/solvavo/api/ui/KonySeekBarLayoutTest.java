/*
 * Checks how the bar maps its range to progress, how layout calls land on its wrapper, how it is
 * enabled and described for accessibility, and how touches reach it. Each test starts from the bar
 * the activity shows, or builds a fresh one and lays it out with startAt. A listener records every
 * touch event that reaches the shown bar. The app-wide intercept switch and cleanup are checked by
 * whether that list stays empty.
 */
package com.solvavo.api.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvavo.android.KonyMain;

import java.util.ArrayList;
import java.util.List;

import konycore.KonySkin;
import konycore.PreferredSizeProvider;
import konycore.TouchInterceptPolicy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KonySeekBarLayoutTest {
   private KonyMain main;
   private KonySeekBar shownBar;
   private final List<MotionEvent> seen = new ArrayList<>();

   @Before
   public void launch() {
      this.main = Robolectric.buildActivity(KonyMain.class).setup().get();
      ViewGroup content = this.main.findViewById(android.R.id.content);
      this.shownBar = (KonySeekBar)((ViewGroup)content.getChildAt(0)).getChildAt(0);
      // The list collects each event passed on, so a test can count what reached the bar.
      this.shownBar.setRaiseMotionEventListener(this.seen::add);
   }

   /** A bar of the given range, increment and default position (none when null), laid out. */
   private KonySeekBar startAt(int min, int max, int increment, Integer defaultPos) {
      KonySeekBar bar = new KonySeekBar(this.main);
      bar.setMinRange(min);
      bar.setMaxRange(max);
      bar.setIncrement(increment);
      if (defaultPos != null) {
         bar.setDefaultPos(defaultPos);
      }

      bar.applyLayout();
      return bar;
   }

   /** Touches the shown bar's wrapper at the middle of the bar. */
   private void touchDown() {
      long now = SystemClock.uptimeMillis();
      // The touch lands a quarter of the way along the bar and halfway down, which is why a
      // progress near 25 of 100 is expected.
      MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, this.shownBar.getWidth() / 4f, this.shownBar.getHeight() / 2f, 0);
      this.shownBar.getViewObject().dispatchTouchEvent(down);
   }

   @Test
   public void barStartsAtTheSnappedDefaultAndReportsTheFlooredShiftedValue() {
      // Default 37 minus the minimum 10 is 27, snapped down to the increment 5 gives progress 25,
      // and adding the minimum back reports 35.
      KonySeekBar bar = this.startAt(10, 100, 5, 37);
      assertEquals(25, bar.getProgress());
      assertEquals(35, bar.getSeekProgress());
      assertEquals(5, bar.getKeyProgressIncrement());
      // Progress 17 floors to 15 on the increment, and 15 plus the minimum 10 reports 25.
      bar.setProgress(17);
      assertEquals(25, bar.getSeekProgress());
   }

   @Test
   public void defaultPositionIsShiftedAndClampedOrTheMidpoint() {
      // 30 less the minimum 10 gives 20; 5 is below the minimum and clamps to 0; 500 clamps to the
      // maximum 100; with -10 as the minimum, 0 becomes 10.
      assertEquals(20, this.startAt(10, 100, 1, 30).getProgress());
      assertEquals(0, this.startAt(10, 100, 1, 5).getProgress());
      assertEquals(100, this.startAt(10, 100, 1, 500).getProgress());
      assertEquals(10, this.startAt(-10, 20, 1, 0).getProgress());
      // With no default, progress is expected at half the maximum: 100 gives 50, and with a
      // maximum of 90 it gives 45.
      assertEquals(50, this.startAt(10, 100, 1, null).getProgress());
      assertEquals(0, this.startAt(10, 100, 5, 5).getProgress());
      assertEquals(100, this.startAt(10, 100, 5, 500).getProgress());
      assertEquals(45, this.startAt(10, 90, 5, null).getProgress());
   }

   @Test
   public void layoutCallsActOnTheWrapper() {
      KonySeekBar bar = this.startAt(0, 100, 1, null);
      View wrapper = bar.getViewObject();
      bar.setVisible(false);
      assertEquals(View.GONE, wrapper.getVisibility());
      bar.setWidgetVisibility(View.INVISIBLE);
      assertEquals(View.INVISIBLE, wrapper.getVisibility());
      bar.setMargins(new int[]{1, 2, 3, 4});
      // A weight gives the wrapper a width of 0, the LinearLayout rule for splitting spare width
      // by weight, until setWidth sets 150 later on.
      bar.setWeight(2f);
      bar.setAlign(KonySeekBar.KONY_WIDGET_POS_MIDDLE_RIGHT);
      bar.setHeight(60);
      bar.refreshLayout();
      // The margins array is read as left, top, right, bottom, so bottom is 4 and left is 1.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)wrapper.getLayoutParams();
      assertEquals(4, params.bottomMargin);
      assertEquals(1, params.leftMargin);
      assertEquals(0, params.width);
      assertEquals(2f, params.weight, 0f);
      assertEquals(60, params.height);
      assertEquals(KonySeekBar.KONY_WIDGET_POS_MIDDLE_RIGHT, params.gravity);
      assertEquals(KonySeekBar.KONY_WIDGET_POS_MIDDLE_RIGHT, ((LinearLayout)wrapper).getGravity());
      bar.setWidth(150);
      assertEquals(150, wrapper.getLayoutParams().width);
      // With no size given, the wrapper asks for the default 200 by 50 dp.
      assertEquals(KonySkin.toPixels(200), ((PreferredSizeProvider)wrapper).getPreferredWidth());
      assertEquals(KonySkin.toPixels(50), ((PreferredSizeProvider)wrapper).getPreferredHeight());
   }

   @Test
   public void enablingAndAccessibilityHint() {
      KonySeekBar bar = this.startAt(0, 100, 1, null);
      // Disabling the bar is expected to make it unfocusable as well.
      bar.setViewEnabled(false);
      assertFalse(bar.isEnabled());
      assertFalse(bar.isFocusable());
      bar.setAccessibilityHint("Volume");
      assertEquals("Volume", bar.getContentDescription());
      assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, bar.getImportantForAccessibility());
      // A null hint takes the bar out of accessibility, where a text made it important.
      bar.setAccessibilityHint(null);
      assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, bar.getImportantForAccessibility());
   }

   @Test
   public void theListenerSeesTouchesThatReachTheBar() {
      this.touchDown();
      assertEquals(1, this.seen.size());
      assertEquals(MotionEvent.ACTION_DOWN, this.seen.get(0).getAction());
      assertTrue(this.shownBar.isPressed());
      assertEquals(25, this.shownBar.getProgress(), 5);
   }

   @Test
   public void whileThePolicyInterceptsTheBarAndListenerGetNoTouch() {
      // The switch is static and app-wide, so finally turns it off again even if the touch throws;
      // left on, it would block touches in later tests.
      TouchInterceptPolicy.setInterceptTouch(true);
      try {
         this.touchDown();
      } finally {
         TouchInterceptPolicy.setInterceptTouch(false);
      }

      assertTrue(this.seen.isEmpty());
      assertFalse(this.shownBar.isPressed());
      // Progress stays at the starting 50 because the touch never reached the bar.
      assertEquals(50, this.shownBar.getProgress());
   }

   @Test
   public void cleanupDetachesTheDrawablesAndDropsTheListener() {
      this.shownBar.setProgressSkin(new KonySkin(Color.RED, Color.BLACK, 12));
      this.shownBar.refreshLayout();
      // After cleanup the track, the thumb and the thumb's current image all have their callbacks
      // cleared, and a later touch is no longer reported to the listener.
      this.shownBar.cleanup();
      assertNull(this.shownBar.getProgressDrawable().getCallback());
      assertNull(this.shownBar.getThumb().getCallback());
      assertNull(this.shownBar.getThumb().getCurrent().getCallback());
      this.touchDown();
      assertTrue(this.seen.isEmpty());
   }
}
