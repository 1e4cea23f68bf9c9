/*
 * Enlarges the target's touch area by 50 pixels per side and makes it the container's
 * TouchDelegate; the hit rect uses the target's parent coordinates, so the container should be
 * that parent.
 */
package app.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaExpander implements Runnable {
    public final View target;
    public final View container;

    @Override
    public final void run() {
        Rect area = new Rect();
        target.getHitRect(area);
        area.top -= 50;
        area.left -= 50;
        area.bottom += 50;
        area.right += 50;
        container.setTouchDelegate(new TouchDelegate(area, target));
    }

    public TouchAreaExpander(View target, View container) {
        this.target = target;
        this.container = container;
    }
}
