// Stand-in for the image picker's picture sources.
package g.a.a;

public enum b_2 {
    CAMERA, DOCUMENTS, GALLERY
}
