package standin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IDisplayManager;
import android.hardware.display.VirtualDisplayConfig;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the device's screen and the system side of screen capture, which the host lacks.
 * allowCapture() is the answer of the capture permission dialog: it carries a projection token of
 * this class. A virtual display made with that token shows what {@link #shown} holds: the image
 * is drawn into the display's surface, as the system would mirror the screen into it.
 */
public final class ScreenDevice extends IMediaProjection.Default {
    /** What the screen shows; the run draws it. Until then the screen sends no image. */
    public static volatile Bitmap shown;

    private static Object wrapper;

    public static Intent allowCapture() {
        Binder token = new Binder();
        token.attachInterface(new ScreenDevice(), "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }

    /**
     * The callback is ignored, so no stop is ever reported, unlike a system projection.
     */
    @Override
    public void start(IMediaProjectionCallback callback) {
        mirrorVirtualDisplays();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /** Has the display service show the screen in each virtual display made for a projection here. */
    private static synchronized void mirrorVirtualDisplays() {
        try {
            DisplayManagerGlobal global = DisplayManagerGlobal.getInstance();
            Field field = DisplayManagerGlobal.class.getDeclaredField("mDm");
            field.setAccessible(true);
            Object service = field.get(global);
            if (service == wrapper) {
                return;
            }
            wrapper = Proxy.newProxyInstance(IDisplayManager.class.getClassLoader(), new Class<?>[]{IDisplayManager.class}, (proxy, method, args) -> {
                if (method.getName().equals("createVirtualDisplay") && args.length == 4 && args[2] instanceof ScreenDevice && shown != null) {
                    // Draws one frame when the display is made, whereas the system keeps mirroring
                    // the screen.
                    show(((VirtualDisplayConfig) args[0]).getSurface());
                }
                try {
                    return method.invoke(service, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
            field.set(global, wrapper);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No display service to capture", e);
        }
    }

    private static void show(Surface surface) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Canvas canvas = surface.lockHardwareCanvas();
            canvas.drawBitmap(shown, 0, 0, null);
            surface.unlockCanvasAndPost(canvas);
        });
    }
}
