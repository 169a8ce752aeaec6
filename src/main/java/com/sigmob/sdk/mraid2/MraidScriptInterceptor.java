package com.sigmob.sdk.mraid2;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebViewClient;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import unnamed.StringDecoder;

/**
 * Intercepts requests whose last path segment matches one of two known script names
 * and answers them with an embedded script instead of loading it from the network.
 */
public class MraidScriptInterceptor extends BaseWebViewClient {

    private static final String primaryPath = StringDecoder.huren("");
    private static final String secondaryPath = StringDecoder.huren("");

    private static final String scriptBody = StringDecoder.huren("");

    private WebResourceResponse buildResponse() {
        ByteArrayInputStream data = new ByteArrayInputStream(scriptBody.getBytes());
        return new WebResourceResponse(StringDecoder.huren(""), StringDecoder.huren(""), data);
    }

    @Override
    public boolean shouldHandle(final String url) {
        final Uri uri = Uri.parse(url.toLowerCase(Locale.US));
        return primaryPath.equals(uri.getLastPathSegment()) ||
                secondaryPath.equals(uri.getLastPathSegment());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (shouldHandle(url)) {
            return buildResponse();
        }

        return super.shouldInterceptRequest(view, url);
    }
}
