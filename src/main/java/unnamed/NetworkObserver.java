package unnamed;

/** A component that follows the host's lifecycle. */
public interface NetworkObserver {

    void onStart();

    void onStop();

    /**
     * Lifecycle callbacks only. Connectivity changes reach ConnectivityListener instead.
     */
    void onDestroy();

    /** Told when the connectivity changes. */
    interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
