/*
 * Returns a PendingResult of ProviderResult, either with no argument or with the spInternal flag.
 */
package unnamed;

public interface CredentialProvider {

    PendingResult<ProviderResult> getResult();

    PendingResult<ProviderResult> getResult(boolean spInternal);
}
