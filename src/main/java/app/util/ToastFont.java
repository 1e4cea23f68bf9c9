package app.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The font of the app's toasts, loaded once from assets.
 */
public final class ToastFont {
    private static Typeface typeface;

    private ToastFont() {
    }

    /**
     * Synchronized so the font is loaded only once. Later calls ignore assets.
     */
    public static synchronized Typeface get(AssetManager assets) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, "fonts/toast.ttf");
        }
        return typeface;
    }
}
