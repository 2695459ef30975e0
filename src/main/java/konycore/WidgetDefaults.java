/*
 * Gives the slider's default size, 200 by 50 dp turned into pixels, and 0 for any other key.
 */
package konycore;

/** The widgets' default values. */
public class WidgetDefaults {
   public static long getLong(String key) {
      switch (key) {
         case "SliderWidth":
            return KonySkin.toPixels(200);
         case "SliderHeight":
            return KonySkin.toPixels(50);
         default:
            return 0;
      }
   }
}
