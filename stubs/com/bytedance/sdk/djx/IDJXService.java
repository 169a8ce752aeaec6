package com.bytedance.sdk.djx;

import java.util.List;

/** Stand-in for the short-drama SDK's content service: the drama catalogue (see DJXSdk). */
public interface IDJXService {

    void requestAllDrama(Callback callback);

    interface Callback {
        void onSuccess(List<DJXDrama> dramas);
    }
}
