package konycore;

import android.view.MotionEvent;

/** Told of the touch events that reach a widget's wrapper. */
public interface MotionEventListener {
   void onMotionEvent(MotionEvent event);
}
