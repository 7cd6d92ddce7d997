/*
 * Holds a static, reassignable style resource id.
 */
package app.resources;

public abstract class ResourceStyles {
    public static int styleRes = 2131886153;
}
