/*
 * Inflates a layout whose top element is a CardView and keeps that card as both its only field and
 * its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prilazo.win11xlauncher.release.R;

public final class ProTextViewBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    public ProTextViewBinding(@NonNull CardView rootView) {
        this.rootCard = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }

    @NonNull
    public static ProTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, so whoever adds the
        // card must give it layout parameters. A root that is not a CardView fails the cast below.
        View root = inflater.inflate(R.layout.pro_text_view, null, false);
        if (root != null) {
            CardView cardView = (CardView) root;
            return new ProTextViewBinding(cardView);
        }
        throw new NullPointerException("rootView");
    }
}
