/*
 * A remote store whose constructors ignore the given name and hold nothing.
 */
package unnamed;

public class HttpStore implements RemoteStore {

    public HttpStore() {
    }

    public HttpStore(String name) {
    }
}
