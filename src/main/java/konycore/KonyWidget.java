package konycore;

/** Marks a view as one of the app's widgets. */
public interface KonyWidget {
}
