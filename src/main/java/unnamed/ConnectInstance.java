package unnamed;

import android.content.Context;

/**
 * The core's instance for one identifier: its context, options and services.
 */
public abstract class ConnectInstance {

    public abstract Context getContext();

    public abstract String getIdentifier();

    public abstract ConnectOptions getOptions();

    /**
     * The caller chooses T. The class passed must be T or one of its supertypes.
     */
    public abstract <T> T getService(Class<? super T> type);
}
