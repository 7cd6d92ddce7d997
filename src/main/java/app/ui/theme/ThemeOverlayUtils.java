/*
 * Gives a view's Context the theme overlay named by materialThemeOverlay, read from the attributes
 * or the default style. If no overlay is set, or the context is already a wrapper with that same
 * overlay, the original context comes back. Otherwise the overlay is applied in a new
 * ContextThemeWrapper. The view's own theme attribute is then forced on top, so an explicit theme
 * wins over the overlay.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/** Statically wraps a Context with the theme overlay specified in attributeSet. */
public abstract class ThemeOverlayUtils {
    private static final int[] THEME_ATTRS =
            new int[] {
                    android.R.attr.theme, R.attr.theme
            };

    private static final int[] APPEARANCE_ATTRS =
            new int[] {
                    R.attr.materialThemeOverlay
            };

    private static int readThemeResourceId(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        // Index 0 is android:theme and index 1 the Material theme attribute; the platform one
        // takes precedence when both are set.
        int themeResource = typedArray.getResourceId(0, 0);
        int materialThemeResource = typedArray.getResourceId(1, 0);
        // The TypedArray is recycled only after both ids are read, because it must not be used
        // after recycle.
        typedArray.recycle();
        return themeResource != 0 ? themeResource : materialThemeResource;
    }

    private static int readStyleResourceId(
            Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray appearanceTypedArray =
                context.obtainStyledAttributes(attributeSet, APPEARANCE_ATTRS, defStyleAttr, defStyleRes);
        int styleResource = appearanceTypedArray.getResourceId(0, 0);
        appearanceTypedArray.recycle();
        return styleResource;
    }

    public static Context wrapContextWithTheme(
            Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int styleResource = readStyleResourceId(context, attributeSet, defStyleAttr, defStyleRes);
        // This prevents stacking the same overlay twice when a view passes along a context that an
        // earlier call already wrapped.
        boolean wasContextAlreadyWrapped =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == styleResource;
        if (styleResource == 0 || wasContextAlreadyWrapped) {
            // Return original context if the style is not defined or if the context has already been
            // wrapped with the style.
            return context;
        }

        Context overlayedContext = new ContextThemeWrapper(context, styleResource);

        // The theme attribute is read from the original context, not from the overlaid one.
        int themeResource = readThemeResourceId(context, attributeSet);
        if (themeResource != 0) {
            // With force set to true, values in the view's theme replace those that the overlay
            // already set.
            overlayedContext.getTheme().applyStyle(themeResource, true /* force */);
        }

        return overlayedContext;
    }
}
