// Stand-in for the Play Store protocol's request extras (the store is a host that isn't here).
package params;

import android.os.Bundle;

public final class RequestExtras {
    private RequestExtras() {
    }

    public static Bundle create() {
        return new Bundle();
    }
}
