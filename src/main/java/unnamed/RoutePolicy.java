package unnamed;

/**
 * The route an app's requests take.
 */
public enum RoutePolicy {
    PRIMARY, SECONDARY, TERTIARY, QUATERNARY, DEFAULT;

    /**
     * Returns the constant's own name, so renaming a constant changes its route name.
     */
    public String getRouteName() {
        return name();
    }
}
