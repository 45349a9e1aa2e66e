// Declares a library type that appupdate.Preconditions' library half names; no served package has it.
package suppliers;

import java.util.Collections;
import java.util.List;

public final class SupplierRegistry {
    public static final List SUPPLIERS = Collections.emptyList();

    private SupplierRegistry() {
    }
}
