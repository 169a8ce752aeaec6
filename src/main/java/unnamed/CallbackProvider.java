/*
 * One-method interface that, given the spInternal flag, returns a PendingResult of ProviderResult.
 */
package unnamed;

public interface CallbackProvider {

    PendingResult<ProviderResult> provide(boolean spInternal);
}
