package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams;

/** Stand-in for the short-drama SDK's widget factory (see DJXSdk). */
public interface IDJXWidgetFactory {

    void loadDramaCard(DJXWidgetDramaCardParams params, int dramaId, Callback callback);

    interface Callback {
        void onSuccess(IDJXElement element);

        void onError(int code, String msg);
    }
}
