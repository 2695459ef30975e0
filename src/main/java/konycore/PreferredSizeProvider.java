package konycore;

/** The size, in pixels, that a view asks for when it is given none. */
public interface PreferredSizeProvider {
   long getPreferredWidth();

   long getPreferredHeight();
}
