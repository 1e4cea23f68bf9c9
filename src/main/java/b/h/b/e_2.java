package b.h.b;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The font of the app's toasts, loaded once from assets.
 */
public final class e_2 {
    private static Typeface typeface;

    private e_2() {
    }

    public static synchronized Typeface A(AssetManager assets) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, "fonts/toast.ttf");
        }
        return typeface;
    }
}
