/* Stand-in for the photo filter library's native part (System.loadLibrary("NativeImageProcessor")).
 * The Java sub-filters do the pixel work; this library only has to load. */

/* Clamps a channel value to 0..255. */
int clampChannel(int v) {
    return v < 0 ? 0 : v > 255 ? 255 : v;
}
