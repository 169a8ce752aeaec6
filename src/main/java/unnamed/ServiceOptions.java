package unnamed;

import java.util.List;

/**
 * Options that carry the instance's own services.
 */
public interface ServiceOptions extends ConnectOptions {

    /**
     * The services this instance registers, each pairing an interface with its instance.
     */
    List<ProviderDefine> getServices();
}
