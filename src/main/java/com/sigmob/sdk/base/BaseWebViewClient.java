package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

/** The SDK's web view client: a subclass says which URLs it answers itself. */
public abstract class BaseWebViewClient extends WebViewClient {

    /**
     * A subclass decides per URL. The base class leaves this to it.
     */
    public abstract boolean shouldHandle(String url);
}
