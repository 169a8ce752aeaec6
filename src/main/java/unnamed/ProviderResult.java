/*
 * A marker type for what a provider returns; it declares no methods.
 */
package unnamed;

public interface ProviderResult {
}
