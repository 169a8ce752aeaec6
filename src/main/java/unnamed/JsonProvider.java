/*
 * Hands back a pending provider result for the given spInternal flag.
 */
package unnamed;

public interface JsonProvider {

    PendingResult<ProviderResult> provide(boolean spInternal);
}
