/*
 * Holds a fixed array of five integer values in a public static field.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] ids = {
            2130903135,
            2130903136,
            2130903156,
            2130903806,
            2130903809
    };
}
