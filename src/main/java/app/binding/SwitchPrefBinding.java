/*
 * Pairs a ConstraintLayout root with a SwitchPrefView; callers reach the switch through switchPref
 * and the root through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.settings.custom.view.SwitchPrefView;

public final class SwitchPrefBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final SwitchPrefView switchPref;

  /**
   * Stores both views as given; the constructor does no lookup or check.
   */
  public SwitchPrefBinding(
      @NonNull ConstraintLayout root, @NonNull SwitchPrefView switchPref) {
    this.root = root;
    this.switchPref = switchPref;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
