package com.bytedance.sdk.djx.params;

import android.view.View;

/** Stand-in for the short-drama SDK's drama card settings (see com.bytedance.sdk.djx.DJXSdk). */
public final class DJXWidgetDramaCardParams {
    public boolean autoPlay;
    public int width;
    public View.OnClickListener clickListener;

    private DJXWidgetDramaCardParams() {
    }

    public static DJXWidgetDramaCardParams obtain() {
        return new DJXWidgetDramaCardParams();
    }

    public DJXWidgetDramaCardParams autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public DJXWidgetDramaCardParams width(int width) {
        this.width = width;
        return this;
    }

    public DJXWidgetDramaCardParams clickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
