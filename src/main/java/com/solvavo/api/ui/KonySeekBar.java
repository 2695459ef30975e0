/*
 * Wraps an Android SeekBar in a vertical host layout (SeekBarLayout) with a row of min and max
 * labels under it, and callers place the host returned by getViewObject, not the bar itself. Most
 * setters only store skins, images, range, padding or the default position. applyLayout later
 * attaches the bar and labels once, sets the starting progress, and then builds the thumb, padding
 * and track drawables through applyAll. refreshLayout reruns applyAll after later changes.
 * Progress is held zero-based inside the SeekBar, with minRange added on read and subtracted when
 * the default position is applied.
 */
package com.solvavo.api.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvavo.android.KonyMain;

import konycore.PaddedSkinDrawable;
import konycore.LegacySeekBarDrawable;
import konycore.LayoutUtils;
import konycore.SeekBarLayerDrawable;
import konycore.PreferredSizeProvider;
import konycore.TouchInterceptPolicy;
import konycore.MotionEventListener;
import konycore.KonySkin;
import konycore.KonyWidget;
import konycore.WidgetDefaults;

public class KonySeekBar extends SeekBar implements KonyWidget {
   /**
    * Set by the two track-skin setters and cleared by updateProgressDrawable, so the track is
    * rebuilt even when a drawable already exists.
    */
   private boolean skinDirty = false;
   private KonySkin progressSkin;
   private KonySkin backgroundSkin;
   private Drawable progressDrawable;
   private Drawable thumbDrawable;
   private Drawable focusThumbDrawable;
   private StateListDrawable thumbStateList;
   private KonySeekBar.SeekBarLayout rootLayout;
   private RelativeLayout labelContainer;
   private RelativeLayout.LayoutParams labelContainerParams;
   private TextView maxLabel;
   private TextView minLabel;
   private KonySkin minLabelSkin;
   private KonySkin maxLabelSkin;
   private Drawable minLabelBackground;
   private Drawable maxLabelBackground;
   private LinearLayout.LayoutParams seekBarLayoutParams;
   private LinearLayout.LayoutParams layoutParams;
   /**
    * Kept equal to the SeekBar max, so internal progress runs 0..maxRange and getSeekProgress
    * reports minRange..minRange+maxRange.
    */
   private int maxRange;
   private int minRange;
   private int increment;
   private int defaultPos;
   private Rect padding;
   private boolean layoutApplied;
   private int thickness;
   /**
    * -1 means unset. While unset, applyPadding widens the side padding for the thumb; once set,
    * updateThumb passes it to setThumbOffset and applyPadding does nothing.
    */
   private int thumbOffset;
   private Drawable progressLayer;
   private Drawable backgroundLayer;
   /**
    * These are Gravity bit combinations for setAlign, e.g. 51 is TOP (48) | LEFT (3) and 85 is
    * BOTTOM (80) | RIGHT (5).
    */
   public static final int KONY_WIDGET_POS_TOP_LEFT = 51;
   public static final int KONY_WIDGET_POS_TOP_CENTER = 49;
   public static final int KONY_WIDGET_POS_TOP_RIGHT = 53;
   public static final int KONY_WIDGET_POS_MIDDLE_LEFT = 19;
   public static final int KONY_WIDGET_POS_MIDDLE_CENTER = 17;
   public static final int KONY_WIDGET_POS_MIDDLE_RIGHT = 21;
   public static final int KONY_WIDGET_POS_BOTTOM_LEFT = 83;
   public static final int KONY_WIDGET_POS_BOTTOM_CENTER = 81;
   public static final int KONY_WIDGET_POS_BOTTOM_RIGHT = 85;
   private static final int UNIT = 1;
   /**
    * One unit in pixels, used as the left and right inset of thumbPadding, which is applied to the
    * label backgrounds.
    */
   public int basePadding;
   private Rect thumbPadding;
   private LayerDrawable layerDrawable;
   /**
    * Tells an explicit default of zero or below apart from no default at all, which
    * setSeekProgress treats as the midpoint.
    */
   private boolean defaultPosSet;
   /**
    * Sees each touch event the host layout receives while it is not intercepting.
    */
   public MotionEventListener raiseMotionListener;

   /**
    * Builds the host and the label row, but the bar is only added to the host later by addViews.
    */
   public KonySeekBar(KonyMain context) {
      super(context);
      this.progressSkin = null;
      this.backgroundSkin = null;
      this.progressDrawable = null;
      this.thumbDrawable = null;
      this.focusThumbDrawable = null;
      this.rootLayout = null;
      this.labelContainer = null;
      this.maxLabel = null;
      this.minLabel = null;
      this.minLabelSkin = null;
      this.maxLabelSkin = null;
      this.minLabelBackground = null;
      this.maxLabelBackground = null;
      this.minRange = 0;
      this.increment = 1;
      this.defaultPos = 0;
      this.padding = new Rect(0, 0, 0, 0);
      this.layoutApplied = false;
      // The default track thickness is 20 units, converted to pixels before createProgressDrawable
      // uses it.
      this.thickness = KonySkin.toPixels(20);
      this.thumbOffset = -1;
      this.progressLayer = null;
      this.backgroundLayer = null;
      this.basePadding = KonySkin.toPixels(1);
      this.thumbPadding = new Rect(this.basePadding, 0, this.basePadding, 0);
      this.layerDrawable = null;
      this.defaultPosSet = false;
      this.raiseMotionListener = null;
      this.rootLayout = new KonySeekBar.SeekBarLayout(context);
      this.labelContainer = new RelativeLayout(context);
      this.rootLayout.setOrientation(LinearLayout.VERTICAL);
      this.layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      this.seekBarLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      this.labelContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      this.initLabels();
      // On API 23 and up, the platform's default progress drawable may be a LayerDrawable or a
      // StateListDrawable. Its progress and background layers are kept so createProgressDrawable
      // can fall back to them when a skin is missing.
      if (KonyMain.mSDKVersion >= 23) {
         Drawable currentProgress = this.getProgressDrawable();
         LayerDrawable layerDrawable = null;
         if (currentProgress instanceof LayerDrawable) {
            layerDrawable = (LayerDrawable)currentProgress;
         } else if (currentProgress instanceof StateListDrawable) {
            StateListDrawable state = (StateListDrawable)currentProgress;
            DrawableContainer.DrawableContainerState containerState = (DrawableContainer.DrawableContainerState)state.getConstantState();
            Drawable[] childDrawable = containerState.getChildren();
            if (childDrawable != null && childDrawable.length > 0) {
               // The loop ends either at the first LayerDrawable child or past the last child, in
               // which case layerDrawable stays null.
               int index = 0;

               // Use the first layered child as the source of the default track layers
               while(true) {
                  if (index < childDrawable.length) {
                     if (!(childDrawable[index] instanceof LayerDrawable)) {
                        ++index;
                        continue;
                     }

                     layerDrawable = (LayerDrawable)childDrawable[index];
                  }

                  break;
               }
            }
         }

         // If no layered drawable was found, both fallback layers stay null.
         if (layerDrawable != null) {
            this.progressLayer = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            this.backgroundLayer = layerDrawable.findDrawableByLayerId(android.R.id.background);
         }
      }

      // Stops the track from being split around the thumb, so it is drawn as one continuous bar
      // under it.
      if (KonyMain.mSDKVersion >= 21) {
         this.setSplitTrack(false);
      }

   }

   /**
    * The labels start with empty text, so applySkin keeps them GONE until setMinLabel or
    * setMaxLabel gives them text. They are pinned to the left and right edges of the row.
    */
   private void initLabels() {
      this.minLabel = new TextView(this.getContext());
      this.maxLabel = new TextView(this.getContext());
      this.minLabel.setText("");
      this.maxLabel.setText("");
      RelativeLayout.LayoutParams minLabelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      minLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      RelativeLayout.LayoutParams maxLabelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      maxLabelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      this.minLabel.setLayoutParams(minLabelParams);
      this.maxLabel.setLayoutParams(maxLabelParams);
      this.labelContainer.addView(this.minLabel);
      this.labelContainer.addView(this.maxLabel);
   }

   /**
    * Only used while thumbOffset is unset. The stored padding is widened on each side by the gap
    * between half the thumb image's width and the current thumb offset. Example: thumb 40 px wide
    * with offset 8 gives |20 - 8| = 12, so a left padding of 5 becomes 17. Without a thumb image,
    * the offset itself is added.
    */
   private void applyPadding() {
      if (this.thumbOffset <= -1) {
         int left = this.padding.left;
         int right = this.padding.right;
         int top = this.padding.top;
         int bottom = this.padding.bottom;
         int thumbAdjust = 0;
         if (this.thumbDrawable != null) {
            thumbAdjust = Math.abs(this.thumbDrawable.getIntrinsicWidth() / 2 - this.getThumbOffset());
         } else {
            thumbAdjust = this.getThumbOffset();
         }

         // This is View's four-int setPadding; setPadding(int[]) only stores the values this
         // method reads.
         this.setPadding(left + thumbAdjust, top, right + thumbAdjust, bottom);
      }

   }

   /**
    * A non-empty string is loaded as a named image, and any other value, the empty string
    * included, goes through toDrawable. The image is only stored here; updateThumb installs it.
    */
   public void setThumbImage(Object image) {
      if (image instanceof String && !((String)image).equalsIgnoreCase("")) {
         this.thumbDrawable = KonySkin.loadDrawable((String)image);
      } else {
         this.thumbDrawable = KonySkin.toDrawable(image);
      }

   }

   public void setFocusThumbImage(Object image) {
      if (image instanceof String && !((String)image).equalsIgnoreCase("")) {
         this.focusThumbDrawable = KonySkin.loadDrawable((String)image);
      } else {
         this.focusThumbDrawable = KonySkin.toDrawable(image);
      }

   }

   /**
    * Rebuilds the thumb state list on every call, carrying over the old list's bounds so the new
    * thumb starts where the old one was drawn. Entries are matched in order and EMPTY_STATE_SET
    * matches any state, so the focus image must be added before the plain image.
    */
   private void updateThumb() {
      Rect bounds = null;
      if (this.thumbStateList != null) {
         bounds = this.thumbStateList.getBounds();
      }

      this.thumbStateList = new StateListDrawable();
      if (this.focusThumbDrawable != null) {
         this.thumbStateList.addState(PRESSED_ENABLED_WINDOW_FOCUSED_STATE_SET, this.focusThumbDrawable);
         this.thumbStateList.addState(SELECTED_WINDOW_FOCUSED_STATE_SET, this.focusThumbDrawable);
         this.thumbStateList.addState(FOCUSED_WINDOW_FOCUSED_STATE_SET, this.focusThumbDrawable);
      }

      if (this.thumbDrawable != null) {
         this.thumbStateList.addState(EMPTY_STATE_SET, this.thumbDrawable);
      }

      // With neither image set, the new list is not installed and the platform thumb stays.
      if (this.thumbDrawable != null || this.focusThumbDrawable != null) {
         if (bounds != null) {
            this.thumbStateList.setBounds(bounds);
         }

         this.setThumb(this.thumbStateList);
         // setThumb resets the offset from the new thumb's width, so an explicit offset has to be
         // applied after it.
         if (this.thumbOffset > -1) {
            this.setThumbOffset(this.thumbOffset);
         }

         // Starts the thumb on the plain image until the view reports a pressed, selected or
         // focused state.
         this.thumbStateList.setState(EMPTY_STATE_SET);
      }

   }

   /**
    * Only marks the track dirty. The new drawable is built on the next applySkin.
    */
   public void setBackgroundSkin(KonySkin skin) {
      this.backgroundSkin = skin;
      this.skinDirty = true;
   }

   public void setProgressSkin(KonySkin skin) {
      this.progressSkin = skin;
      this.skinDirty = true;
   }

   /**
    * Rebuilds the track first. Then each label with empty text is hidden with GONE, so it takes no
    * space. A label with text gets its skin's text style and a background inset by thumbPadding,
    * and is shown.
    */
   public void applySkin() {
      this.updateProgressDrawable();
      if (this.minLabel.getText().equals("")) {
         this.minLabel.setVisibility(View.GONE);
      } else {
         if (this.minLabelSkin != null) {
            this.minLabelSkin.applyToTextView(this.minLabel);
         }

         if (this.minLabelBackground instanceof PaddedSkinDrawable) {
            ((PaddedSkinDrawable)this.minLabelBackground).setPaddingRect(this.thumbPadding);
         }

         this.minLabel.setBackgroundDrawable(this.minLabelBackground);
         this.minLabel.setVisibility(View.VISIBLE);
      }

      if (this.maxLabel.getText().equals("")) {
         this.maxLabel.setVisibility(View.GONE);
      } else {
         if (this.maxLabelSkin != null) {
            this.maxLabelSkin.applyToTextView(this.maxLabel);
         }

         if (this.maxLabelBackground instanceof PaddedSkinDrawable) {
            ((PaddedSkinDrawable)this.maxLabelBackground).setPaddingRect(this.thumbPadding);
         }

         this.maxLabel.setBackgroundDrawable(this.maxLabelBackground);
         this.maxLabel.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Builds the track when none exists yet or a skin has changed, and otherwise reinstalls the
    * cached drawable. If both skins are null on the first build, progressDrawable stays null and
    * the platform track remains. skinDirty is still cleared in that case.
    */
   private void updateProgressDrawable() {
      Drawable extendedProgress = null;
      Drawable extendedBackground = null;
      if (this.progressDrawable == null || this.skinDirty) {
         if (this.progressSkin != null) {
            extendedProgress = this.progressSkin.getDrawable();
         }

         if (this.backgroundSkin != null) {
            extendedBackground = this.backgroundSkin.getDrawable();
         }

         if (extendedProgress != null || extendedBackground != null) {
            this.progressDrawable = this.createProgressDrawable(extendedProgress, extendedBackground);
         }

         if (this.progressDrawable != null) {
            this.setProgressDrawable(this.progressDrawable);
         }

         this.skinDirty = false;
      } else {
         this.setProgressDrawable(this.progressDrawable);
      }

   }

   /**
    * On API 23 and up, the progress skin is wrapped in a ClipDrawable clipped horizontally from
    * the left, so the drawable level set from progress shows the filled share of the bar. A
    * missing skin falls back to the captured platform layer. The same drawable serves as progress
    * and secondary progress. The SeekBarLayerDrawable is created once and later reused by swapping
    * its layers by id. Below API 23, LegacySeekBarDrawable combines the currently installed
    * drawable with both skins.
    */
   private Drawable createProgressDrawable(Drawable skinProgress, Drawable skinBackground) {
      Drawable progress;
      if (KonyMain.mSDKVersion >= 23) {
         progress = skinProgress;
         if (skinProgress == null) {
            progress = this.progressLayer;
         } else {
            progress = new ClipDrawable(skinProgress, Gravity.LEFT, ClipDrawable.HORIZONTAL);
         }

         if (skinBackground == null) {
            skinBackground = this.backgroundLayer;
         }

         // Layers: background, progress, secondary progress
         if (this.layerDrawable == null) {
            this.layerDrawable = new SeekBarLayerDrawable(new Drawable[]{skinBackground, progress, progress}, this.thickness);
            this.layerDrawable.setId(0, android.R.id.background);
            this.layerDrawable.setId(1, android.R.id.progress);
            this.layerDrawable.setId(2, android.R.id.secondaryProgress);
         } else {
            this.layerDrawable.setDrawableByLayerId(android.R.id.progress, progress);
            this.layerDrawable.setDrawableByLayerId(android.R.id.secondaryProgress, progress);
            this.layerDrawable.setDrawableByLayerId(android.R.id.background, skinBackground);
         }

         progress = this.layerDrawable;
      } else {
         progress = new LegacySeekBarDrawable(this.getProgressDrawable(), skinProgress, skinBackground, this.thickness);
      }

      return progress;
   }

   /**
    * Hides or shows the whole host, labels included. GONE also gives up the space.
    */
   public void setVisible(boolean visible) {
      this.rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   public void setWidgetVisibility(int visibility) {
      this.rootLayout.setVisibility(visibility);
   }

   public int getIncrement() {
      return this.increment;
   }

   /**
    * Also sets the step used by key presses. Dragged progress is not snapped; getSeekProgress
    * rounds it down when read.
    */
   public void setIncrement(int increment) {
      this.increment = increment;
      this.setKeyProgressIncrement(this.increment);
   }

   /**
    * Keeps maxRange and the SeekBar max equal.
    */
   public void setMaxRange(int max) {
      this.setMax(this.maxRange = max);
   }

   /**
    * minRange is never passed to the SeekBar. It only shifts values read and applied here.
    */
   public void setMinRange(int min) {
      this.minRange = min;
   }

   public int getMinRange() {
      return this.minRange;
   }

   public int getMaxRange() {
      return this.maxRange;
   }

   public void setMargins(int[] margins) {
      LayoutUtils.applyMargins(margins, this.rootLayout, this.layoutParams);
   }

   /**
    * Order is left, top, right, bottom, and at least four entries are needed. The values take
    * effect in applyPadding during applyAll.
    */
   public void setPadding(int[] paddings) {
      this.padding.left = paddings[0];
      this.padding.top = paddings[1];
      this.padding.right = paddings[2];
      this.padding.bottom = paddings[3];
   }

   public void setDefaultPos(int position) {
      this.defaultPos = position;
      this.defaultPosSet = true;
   }

   /**
    * Rounds down to a multiple of increment, then shifts by minRange. Example: increment 5,
    * progress 13, minRange 10 gives 10 + 10 = 20.
    */
   public int getSeekProgress() {
      int progress = this.getProgress();
      if (this.increment > 1) {
         progress = progress / this.increment * this.increment;
      }

      return progress + this.minRange;
   }

   /**
    * With increment above 1, the target is defaultPos - minRange clamped to 0..maxRange, or
    * maxRange / 2 without a default, then rounded to the nearest step. Example: default 27,
    * minRange 0, step 5 gives 27 / 5 = 5.4, which rounds to 5, so progress is 25. Rounding can
    * pass maxRange (23 rounds to 25), and setProgress then clamps the value to the max.
    */
   public void setSeekProgress() {
      int progress;
      if (this.increment > 1) {
         int target;
         if (this.defaultPosSet) {
            target = this.defaultPos - this.minRange;
            if (target < 0) {
               target = 0;
            } else if (target > this.maxRange) {
               target = this.maxRange;
            }
         } else {
            target = this.maxRange / 2;
         }

         // Snap to the nearest increment step
         if (target > 0) {
            target = Math.round((float)target / this.increment) * this.increment;
         }

         this.setProgress(target);
      } else if (this.defaultPos > 0) {
         progress = this.defaultPos - this.minRange;
         if (progress <= this.maxRange && progress >= 0) {
            this.setProgress(progress);
         } else if (progress > this.maxRange) {
            this.setProgress(this.getMax());
         } else {
            this.setProgress(0);
         }
      } else if (this.defaultPosSet) {
         // Reached only for a defaultPos of zero or below, shifted by minRange like the others.
         // setProgress clamps it to 0..maxRange.
         this.setProgress(this.defaultPos - this.minRange);
      } else {
         // No default was set, so the bar starts at the midpoint with integer division, e.g.
         // maxRange 9 gives 4.
         this.setProgress(this.maxRange / 2);
      }

   }

   public View getViewObject() {
      return this.rootLayout;
   }

   /**
    * Runs once. Later changes must go through refreshLayout. addViews comes first, so the starting
    * progress is set before the drawables are built.
    */
   public void applyLayout() {
      if (!this.layoutApplied) {
         this.addViews();
         this.applyAll();
         this.rootLayout.setLayoutParams(this.layoutParams);
         this.layoutApplied = true;
      }

   }

   public void addViews() {
      // Guards against adding the bar twice, which would give it a second parent. The default
      // position is therefore applied only on the first attach.
      if (this.rootLayout.indexOfChild(this) == -1) {
         this.labelContainer.setLayoutParams(this.labelContainerParams);
         this.rootLayout.addView(this, this.seekBarLayoutParams);
         this.rootLayout.addView(this.labelContainer);
         this.setSeekProgress();
      }

   }

   /**
    * The thumb is installed before the padding, because applyPadding reads the thumb offset that
    * setThumb updates. The skins come after.
    */
   public void applyAll() {
      this.updateThumb();
      this.applyPadding();
      this.applySkin();
      // Step the progress away and back so the new drawables are redrawn
      int progress = this.getProgress();
      // At the max a +1 step would be clamped and change nothing, so the progress is stepped down
      // first and back up.
      if (progress == this.getMax()) {
         this.setProgress(progress - 1);
         this.setProgress(progress + 1);
      } else {
         this.setProgress(this.getProgress() + 1);
         this.setProgress(this.getProgress() - 1);
      }

   }

   /**
    * Detaches the drawable callbacks so the drawables no longer point back at this view, and drops
    * the motion listener. Views stay in the host.
    */
   public void cleanup() {
      if (this.progressDrawable != null) {
         this.progressDrawable.setCallback(null);
      }

      if (this.thumbDrawable != null) {
         this.thumbDrawable.setCallback(null);
      }

      if (this.focusThumbDrawable != null) {
         this.focusThumbDrawable.setCallback(null);
      }

      if (this.thumbStateList != null) {
         this.thumbStateList.setCallback(null);
      }

      this.raiseMotionListener = null;
   }

   /**
    * Zero width with a weight lets the parent LinearLayout share out the width. The params reach
    * the host on applyLayout or on the next setHeight or setWidth.
    */
   public void setWeight(float weight) {
      this.layoutParams.width = 0;
      this.layoutParams.weight = weight;
   }

   /**
    * Converted to pixels and used when createProgressDrawable next builds the track.
    */
   public void setThickness(int thickness) {
      this.thickness = KonySkin.toPixels(thickness);
   }

   /**
    * Sets the host's gravity within its parent and the gravity of the bar and labels within the
    * host.
    */
   public void setAlign(int gravity) {
      this.layoutParams.gravity = gravity;
      this.rootLayout.setGravity(gravity);
   }

   /**
    * Setting empty text hides the label on the next applySkin.
    */
   public void setMaxLabel(String text) {
      this.maxLabel.setText(text);
   }

   public void setMinLabel(String text) {
      this.minLabel.setText(text);
   }

   /**
    * The label background is created when the skin is set, not at apply time. A null skin clears
    * both the skin and the background.
    */
   public void setMinLabelSkin(KonySkin skin) {
      this.minLabelSkin = skin;
      if (this.minLabelSkin != null) {
         this.minLabelBackground = this.minLabelSkin.createBackground(true);
      } else {
         this.minLabelBackground = null;
      }

   }

   public void setMaxLabelSkin(KonySkin skin) {
      this.maxLabelSkin = skin;
      if (this.maxLabelSkin != null) {
         this.maxLabelBackground = this.maxLabelSkin.createBackground(true);
      } else {
         this.maxLabelBackground = null;
      }

   }

   /**
    * Setting the same params again makes the host request a new layout after the drawables change.
    */
   public void refreshLayout() {
      this.applyAll();
      ViewGroup.LayoutParams currentParams = this.rootLayout.getLayoutParams();
      if (currentParams != null) {
         this.rootLayout.setLayoutParams(currentParams);
      }

   }

   /**
    * Unlike setWeight, the new size reaches the host at once.
    */
   public void setHeight(int height) {
      this.layoutParams.height = height;
      this.rootLayout.setLayoutParams(this.layoutParams);
   }

   public void setWidth(int width) {
      this.layoutParams.width = width;
      this.rootLayout.setLayoutParams(this.layoutParams);
   }

   /**
    * A disabled bar also stops taking focus.
    */
   public void setViewEnabled(boolean enabled) {
      this.setFocusable(enabled);
      this.setEnabled(enabled);
   }

   /**
    * Must be called before applyLayout or refreshLayout to take effect. Any value of 0 or above
    * disables the padding adjustment in applyPadding.
    */
   public void setSeekBarThumbOffsetValue(int offset) {
      this.thumbOffset = offset;
   }

   /**
    * With a null hint on API 16 and up, the view is only marked not important for accessibility
    * and keeps any earlier description. Below API 16, the description is cleared instead.
    */
   public void setAccessibilityHint(String hint) {
      if (KonyMain.mSDKVersion > 3) {
         if (hint != null) {
            this.setContentDescription(hint);
            if (KonyMain.mSDKVersion >= 16) {
               this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
         } else if (KonyMain.mSDKVersion >= 16) {
            this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
         } else {
            this.setContentDescription("");
         }
      }

   }

   public void setRaiseMotionEventListener(MotionEventListener listener) {
      this.raiseMotionListener = listener;
   }

   public String getKonyWidgetType() {
      return "KonySeekBar";
   }

   /**
    * Host layout for the bar and label row. It reports a preferred size from the SliderWidth and
    * SliderHeight defaults.
    */
   public class SeekBarLayout extends LinearLayout implements PreferredSizeProvider {
      public SeekBarLayout(Context context) {
         super(context);
      }

      public long getPreferredWidth() {
         return WidgetDefaults.getLong("SliderWidth");
      }

      public long getPreferredHeight() {
         return WidgetDefaults.getLong("SliderHeight");
      }

      /**
       * When the policy says to intercept, the host takes the touch, so neither the bar nor the
       * listener sees it. Otherwise the listener gets each event first, and then normal
       * LinearLayout handling applies.
       */
      @Override
      public boolean onInterceptTouchEvent(MotionEvent event) {
         if (TouchInterceptPolicy.shouldInterceptTouch()) {
            return true;
         } else {
            if (KonySeekBar.this.raiseMotionListener != null) {
               KonySeekBar.this.raiseMotionListener.onMotionEvent(event);
            }

            return super.onInterceptTouchEvent(event);
         }
      }
   }
}
