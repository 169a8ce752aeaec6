/*
 * A local store whose constructors keep nothing, not even the name.
 */
package unnamed;

public class FileStore implements LocalStore {

    public FileStore() {
    }

    public FileStore(String name) {
    }
}
