package konycore;

/**
 * App-wide switch: while it is on, as while a screen blocks input, widgets take touches away from
 * their children. It is off when the app starts.
 */
public class TouchInterceptPolicy {
   private static boolean interceptTouch = false;

   public static boolean shouldInterceptTouch() {
      return interceptTouch;
   }

   public static void setInterceptTouch(boolean intercept) {
      interceptTouch = intercept;
   }
}
