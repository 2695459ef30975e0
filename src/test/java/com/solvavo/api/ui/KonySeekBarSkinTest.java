/*
 * Checks the drawables the bar builds from its skins and images: the layered track, with a
 * background and a clipped progress layer at the set thickness, on the normal path and on the path
 * taken before API 23, the thumb and its focus image, and the skinned labels under the bar. A skin
 * given for only one layer keeps the platform's own drawable for the other. Each test builds a
 * fresh bar on the activity, sets its inputs, calls applyLayout and inspects the result.
 */
package com.solvavo.api.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvavo.android.KonyMain;

import konycore.KonySkin;
import konycore.LegacySeekBarDrawable;
import konycore.PaddedSkinDrawable;
import konycore.SeekBarLayerDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KonySeekBarSkinTest {
   /**
    * Focused within a focused window is the state in which the thumb is expected to show its focus
    * image.
    */
   private static final int[] FOCUSED = {android.R.attr.state_focused, android.R.attr.state_window_focused};
   private KonyMain main;

   @Before
   public void launch() {
      this.main = Robolectric.buildActivity(KonyMain.class).setup().get();
   }

   /**
    * Skins turn into ColorDrawables, so a layer's colour tells which skin it came from.
    */
   private static int colourOf(Drawable drawable) {
      return ((ColorDrawable)drawable).getColor();
   }

   /** Lays the track out in a 200 x 50 box and returns the bounds of the given layer. */
   private static Rect layerBounds(Drawable track, int id) {
      // In a 200 by 50 box the track's centre is at y 25, so a 10-pixel layer runs from 20 to 30.
      track.setBounds(0, 0, 200, 50);
      return ((LayerDrawable)track).findDrawableByLayerId(id).getBounds();
   }

   @Test
   public void trackIsLayeredFromTheSkinsClippedAndAtTheThickness() {
      KonySeekBar bar = new KonySeekBar(this.main);
      bar.setMaxRange(100);
      bar.setDefaultPos(40);
      bar.setProgressSkin(new KonySkin(Color.RED, Color.BLACK, 12));
      bar.setBackgroundSkin(new KonySkin(Color.GRAY, Color.BLACK, 12));
      bar.setThickness(10);
      bar.applyLayout();
      LayerDrawable track = (LayerDrawable)bar.getProgressDrawable();
      assertTrue(track instanceof SeekBarLayerDrawable);
      assertEquals(Color.GRAY, colourOf(track.findDrawableByLayerId(android.R.id.background)));
      ClipDrawable progress = (ClipDrawable)track.findDrawableByLayerId(android.R.id.progress);
      assertEquals(Color.RED, colourOf(progress.getDrawable()));
      // Position 40 of a maximum of 100 is 40%, and ClipDrawable levels run to 10000, giving a
      // level of 4000.
      assertEquals(4000, progress.getLevel());
      assertEquals(new Rect(0, 20, 200, 30), layerBounds(track, android.R.id.background));
   }

   @Test
   public void aSkinForOneLayerKeepsThePlatformLayerForTheOther() {
      KonySeekBar bar = new KonySeekBar(this.main);
      // The platform layer is taken before any skin is set so that the built track can be checked
      // to reuse the same object.
      Drawable platformBackground = ((LayerDrawable)bar.getProgressDrawable().getCurrent()).findDrawableByLayerId(android.R.id.background);
      bar.setProgressSkin(new KonySkin(Color.RED, Color.BLACK, 12));
      bar.applyLayout();
      LayerDrawable track = (LayerDrawable)bar.getProgressDrawable();
      assertSame(platformBackground, track.findDrawableByLayerId(android.R.id.background));
      assertEquals(Color.RED, colourOf(((ClipDrawable)track.findDrawableByLayerId(android.R.id.progress)).getDrawable()));
   }

   @Test
   public void beforeApi23TheLegacyTrackIsBuiltFromSkinAndPlatformLayers() {
      int sdk = KonyMain.mSDKVersion;
      // mSDKVersion is static, so lowering it to 22 steers the bar to the legacy track, and
      // finally puts the real value back for other tests.
      KonyMain.mSDKVersion = 22;
      try {
         KonySeekBar bar = new KonySeekBar(this.main);
         Drawable platformProgress = ((LayerDrawable)bar.getProgressDrawable().getCurrent()).findDrawableByLayerId(android.R.id.progress);
         bar.setMaxRange(100);
         bar.setDefaultPos(25);
         bar.setBackgroundSkin(new KonySkin(Color.GRAY, Color.BLACK, 12));
         bar.setThickness(10);
         bar.applyLayout();
         Drawable track = bar.getProgressDrawable();
         assertTrue(track instanceof LegacySeekBarDrawable);
         assertEquals(Color.GRAY, colourOf(((LayerDrawable)track).findDrawableByLayerId(android.R.id.background)));
         // With no progress skin, the legacy track reuses the platform's progress layer, levelled
         // to 25 of 100, that is 2500.
         assertSame(platformProgress, ((LayerDrawable)track).findDrawableByLayerId(android.R.id.progress));
         assertEquals(2500, platformProgress.getLevel());
         assertEquals(new Rect(0, 20, 200, 30), layerBounds(track, android.R.id.progress));

         bar.setProgressSkin(new KonySkin(Color.RED, Color.BLACK, 12));
         bar.refreshLayout();
         ClipDrawable progress = (ClipDrawable)((LayerDrawable)bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
         assertEquals(Color.RED, colourOf(progress.getDrawable()));
         // Once a progress skin is set, the new clipped layer keeps the same level of 2500.
         assertEquals(2500, progress.getLevel());
      } finally {
         KonyMain.mSDKVersion = sdk;
      }
   }

   @Test
   public void thumbShowsTheImageByNameAndTheFocusImageAndPaddingLeavesRoom() {
      KonySeekBar bar = new KonySeekBar(this.main);
      Drawable focus = new ColorDrawable(Color.YELLOW);
      bar.setThumbImage("slider_thumb.png");
      bar.setFocusThumbImage(focus);
      bar.setPadding(new int[]{20, 2, 20, 2});
      bar.applyLayout();
      Drawable thumb = bar.getThumb();
      // The named image is 32 pixels wide and the test expects a thumb offset of half that, 16,
      // with the given padding kept as it is.
      assertEquals(32, thumb.getCurrent().getIntrinsicWidth());
      assertEquals(16, bar.getThumbOffset());
      assertEquals(new Rect(20, 2, 20, 2), new Rect(bar.getPaddingLeft(), bar.getPaddingTop(), bar.getPaddingRight(), bar.getPaddingBottom()));
      thumb.setState(FOCUSED);
      assertSame(focus, thumb.getCurrent());
   }

   @Test
   public void anExplicitThumbOffsetIsKeptAndLeavesThePaddingAlone() {
      KonySeekBar bar = new KonySeekBar(this.main);
      Drawable image = new ColorDrawable(Color.BLUE);
      int paddingLeft = bar.getPaddingLeft();
      bar.setThumbImage(image);
      // An offset set by hand is kept at 4, and the padding is expected to stay at the bar's own
      // value.
      bar.setSeekBarThumbOffsetValue(4);
      bar.setPadding(new int[]{20, 2, 20, 2});
      bar.applyLayout();
      assertEquals(4, bar.getThumbOffset());
      assertEquals(paddingLeft, bar.getPaddingLeft());
      bar.getThumb().setState(FOCUSED);
      assertSame(image, bar.getThumb().getCurrent());
   }

   @Test
   public void emptyImageNamesKeepThePlatformThumbAndPadForItsOffset() {
      KonySeekBar bar = new KonySeekBar(this.main);
      Drawable platformThumb = bar.getThumb();
      bar.setThumbImage("");
      bar.setFocusThumbImage("");
      bar.setPadding(new int[]{20, 2, 20, 2});
      bar.applyLayout();
      assertSame(platformThumb, bar.getThumb());
      // Empty names keep the platform thumb, and its offset is expected to be added to the left
      // padding of 20.
      assertEquals(20 + bar.getThumbOffset(), bar.getPaddingLeft());
   }

   @Test
   public void labelsShowAtTheRowsEndsWithTheirSkins() {
      KonySeekBar bar = new KonySeekBar(this.main);
      bar.setMinLabel("low");
      bar.setMaxLabel("high");
      bar.setMinLabelSkin(new KonySkin(Color.BLUE, Color.WHITE, 14));
      bar.setMaxLabelSkin(new KonySkin(null, Color.GREEN, 18));
      bar.applyLayout();
      ViewGroup row = (ViewGroup)((ViewGroup)bar.getViewObject()).getChildAt(1);
      TextView min = (TextView)row.getChildAt(0);
      TextView max = (TextView)row.getChildAt(1);
      // The min label is pinned to the row's left edge and the max label to its right.
      assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams)min.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
      assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams)max.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
      assertEquals(View.VISIBLE, min.getVisibility());
      assertEquals(Color.WHITE, min.getCurrentTextColor());
      assertEquals(14f, min.getTextSize(), 0f);
      assertTrue(min.getBackground() instanceof PaddedSkinDrawable);
      assertEquals(Color.BLUE, colourOf(min.getBackground()));
      // A label skin with a background gives a PaddedSkinDrawable, and the label is inset by the
      // bar's basePadding.
      assertEquals(bar.basePadding, min.getPaddingLeft());
      assertEquals(View.VISIBLE, max.getVisibility());
      assertEquals(Color.GREEN, max.getCurrentTextColor());
      // A skin whose background colour is null leaves the label without any background.
      assertNull(max.getBackground());
   }

   @Test
   public void aLabelWithEmptyTextStaysHiddenAndUnskinned() {
      KonySeekBar bar = new KonySeekBar(this.main);
      bar.setMinLabelSkin(new KonySkin(Color.BLUE, Color.WHITE, 14));
      bar.applyLayout();
      TextView min = (TextView)((ViewGroup)((ViewGroup)bar.getViewObject()).getChildAt(1)).getChildAt(0);
      // With no text set, the min label stays gone and its skin's background is not applied.
      assertEquals(View.GONE, min.getVisibility());
      assertNull(min.getBackground());
   }
}
