package com.bytedance.sdk.djx;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams;

/**
 * Stand-in for the short-drama SDK's drama card (see DJXSdk): a view that stands for the drama's player and
 * shows its title and the player's state, which start, pause, stop and destroy change.
 */
public final class DramaCard implements IDJXElement {
    private static final String PLAYING = "playing";
    private static final String PAUSED = "paused";
    private static final String STOPPED = "stopped";
    private static final String DESTROYED = "destroyed";

    private final TextView view;
    private final String title;

    DramaCard(Context context, DJXDrama drama, DJXWidgetDramaCardParams params) {
        view = new TextView(context);
        title = drama.title;
        show(STOPPED);
        view.setLayoutParams(new ViewGroup.LayoutParams(params.width, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(params.clickListener);
        if (params.autoPlay) {
            start();
        }
    }

    private void show(String state) {
        view.setText(title + " · " + state);
    }

    @Override
    public TextView getView() {
        return view;
    }

    @Override
    public void start() {
        show(PLAYING);
    }

    @Override
    public void pause() {
        show(PAUSED);
    }

    @Override
    public void stop() {
        show(STOPPED);
    }

    @Override
    public void destroy() {
        show(DESTROYED);
    }
}
