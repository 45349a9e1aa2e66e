// Stand-in for the Play Billing library: PurchasesResponseListener under the name the Launcher's listener implements.
package g;

import java.util.List;

import com.android.billingclient.api.e_2;

public interface d_2 {
    void a(e_2 billingResult, List list);
}
