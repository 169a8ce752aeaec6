package com.yao.guang.adcore;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's feed ad (ad services are not rebuilt here): it fills the container with a plain
 * view that stands for the ad of that position.
 */
public final class FeedAd {

    private FeedAd() {
    }

    public static void show(Activity activity, ViewGroup container, String positionId) {
        TextView ad = new TextView(activity);
        ad.setText("AD " + positionId);
        container.removeAllViews();
        container.addView(ad);
    }
}
