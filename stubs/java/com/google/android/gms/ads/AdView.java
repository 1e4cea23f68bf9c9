package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import d.d.b.b.a.e_2;

/** Stand-in for the banner ad view: it keeps its request and shows a plain grey band. */
public class AdView extends View {
    public e_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd() */
    public void a(e_2 request) {
        // Unlike AdView.loadAd, nothing is fetched; the request is only kept.
        this.request = request;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(request == null ? Color.TRANSPARENT : Color.LTGRAY);
    }
}
