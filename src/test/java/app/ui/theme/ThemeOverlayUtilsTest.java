package app.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayUtilsTest {
    private final Context context = new android.view.ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), R.style.Theme_MaterialComponents_Light);

    private static boolean isLight(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    @Test
    public void wrapsInTheOverlayOnceAndAndroidThemeWins() {
        AttributeSet dark = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@app:style/ThemeOverlay.MaterialComponents.Dark").build();
        Context wrapped = ThemeOverlayUtils.wrapContextWithTheme(context, dark, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertTrue(isLight(context) && !isLight(wrapped));
        assertSame(wrapped, ThemeOverlayUtils.wrapContextWithTheme(wrapped, dark, 0, 0));

        AttributeSet darkButLight = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@app:style/ThemeOverlay.MaterialComponents.Dark")
                .addAttribute(android.R.attr.theme, "@app:style/ThemeOverlay.MaterialComponents.Light").build();
        assertTrue(isLight(ThemeOverlayUtils.wrapContextWithTheme(context, darkButLight, 0, 0)));

        assertSame(context, ThemeOverlayUtils.wrapContextWithTheme(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
