package com.bytedance.sdk.djx;

import android.view.View;

/** Stand-in for the short-drama SDK's widget, a player shown as a view (see DJXSdk). */
public interface IDJXElement {

    View getView();

    void start();

    void pause();

    void stop();

    void destroy();
}
