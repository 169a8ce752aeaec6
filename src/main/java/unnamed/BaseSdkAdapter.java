package unnamed;

import android.content.Context;

/**
 * An ad SDK adapter of the app's ad aggregator: initialises one platform's SDK and says which ad types it serves.
 */
public abstract class BaseSdkAdapter {

    private boolean personalRecommend;

    /**
     * False until a subclass calls markInitialized. Nothing here resets it.
     */
    private boolean initialized;

    public abstract String getPlatformName();

    public abstract void init(Context context, AppConfig config);

    public abstract boolean isMainAdTypeSupported(int mainAdType);

    public abstract boolean isSubAdTypeSupported(int subAdType);

    public void setPersonalRecommend(boolean hasAuth) {
        // Only records the flag. Subclasses read it through isPersonalRecommend.
        personalRecommend = hasAuth;
    }

    public boolean isPersonalRecommend() {
        return personalRecommend;
    }

    protected void markInitialized() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
