/*
 * Mutable record of one ad loader as the ad caches hold it. Public fields carry its ids, price,
 * fill state, configs and lifecycle flags, and the getters read them with no checks. markTaken and
 * the three enable methods only set a flag to true; no method here sets one back. wrap returns
 * this same object, so the cache and every holder share one instance and see each other's changes.
 */
package com.yao.guang.adcore.ad.loader;

import unnamed.AdConfig;
import unnamed.AdSession;

/**
 * An ad loader as the caches hold it. Its state is filled in by the SDK's loading flow (the public fields).
 */
public class AdLoader {

    public int type;
    public String sceneId;
    public String adUnitId;
    public int positionId;
    public String sourceId;
    /**
     * Non-null from construction, so getSourceName works before the loading flow sets a real
     * source.
     */
    public Source source = new Source("");
    public String loaderTag;
    public double ecpm;
    public int priceLevel;
    /** 0 = not filled */
    public int fillState;
    public AdConfig adConfig;
    public AdConfig parentConfig;
    /**
     * Each loader starts with its own AdSession, whose weight and cacheInfo AdReporter reads.
     */
    public AdSession session = new AdSession();
    public AdLoader boundLoader;
    public int retainCount;
    public boolean consumed;
    /**
     * cacheable and trimmable start as true, while every other boolean field starts as false.
     */
    public boolean cacheable = true;
    public boolean trimmable = true;
    public boolean rendered;
    public boolean exposed;
    public boolean invalid;
    public boolean fromCache;
    public boolean preloaded;
    public boolean preload;
    public boolean rotation;
    public boolean sequenceFallback;
    public boolean fallback;
    /**
     * Written only through setPosition and returned by no getter here, unlike positionId, which
     * getPositionId returns.
     */
    public int position;

    public int getType() {
        return type;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getPositionId() {
        return positionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public Source getSource() {
        return source;
    }

    /**
     * Reads through source, so it throws if source has been set to null.
     */
    public String getSourceName() {
        return source.getName();
    }

    public String getLoaderTag() {
        return loaderTag;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getPriceLevel() {
        return priceLevel;
    }

    public int getFillState() {
        return fillState;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public AdConfig getParentConfig() {
        return parentConfig;
    }

    public AdSession getSession() {
        return session;
    }

    public AdLoader getBoundLoader() {
        return boundLoader;
    }

    public int getRetainCount() {
        return retainCount;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isTrimmable() {
        return trimmable;
    }

    public boolean isRendered() {
        return rendered;
    }

    public boolean isExposed() {
        return exposed;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public boolean isPreload() {
        return preload;
    }

    /** The loader has been handed out: it counts as consumed from now on. */
    public void markTaken() {
        consumed = true;
    }

    /**
     * rotation, sequenceFallback and fallback have setters but no getters in this class. AdConfig
     * carries flags with the same names.
     */
    public void enableRotation() {
        rotation = true;
    }

    public void enableSequenceFallback() {
        sequenceFallback = true;
    }

    public void enableFallback() {
        fallback = true;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The loader that the cache keeps. */
    public AdLoader wrap() {
        return this;
    }

    /** The ad source a loader comes from. */
    public static class Source {
        private final String name;

        public Source(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
