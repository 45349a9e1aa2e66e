/*
 * Inflates the i_a_p_fragment layout, checks that its description text, icon and title views
 * exist, and wraps only the ConstraintLayout root. The three lookups run in order inside a
 * labelled block. A null result breaks out with the failing ID kept in id, which is then resolved
 * to its resource name for the NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class IapFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public IapFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static IapFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.i_a_p_fragment, parent, false);
        int id;
        missingId: {
            id = R.id.iapDescription;
            TextView iapDescription = ViewBindings.findChildViewById(root, id);
            if (iapDescription == null) {
                break missingId;
            }

            id = R.id.iapIcon;
            ImageView iapIcon = ViewBindings.findChildViewById(root, id);
            if (iapIcon == null) {
                break missingId;
            }

            id = R.id.iapTitle;
            TextView iapTitle = ViewBindings.findChildViewById(root, id);
            if (iapTitle == null) {
                break missingId;
            }

            // The three views serve only as presence checks, and the binding stores just the root.
            return new IapFragmentBinding((ConstraintLayout) root);
        }
        // This is reached only through break, so id names the first missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
