/*
 * Gives a user id, pending results with or without the spInternal flag, and lets callers add and
 * remove result listeners.
 */
package unnamed;

public interface UserCredentialProvider {

    String getUid();

    PendingResult<ProviderResult> getResult();

    PendingResult<ProviderResult> getResult(boolean spInternal);

    void addListener(ResultListener listener);

    void removeListener(ResultListener listener);
}
