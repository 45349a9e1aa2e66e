/*
 * Groups a CardView root with its content and footer ConstraintLayouts and a title TextView, and
 * returns the card from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The title comes first here although it is declared third. Both layout arguments share a
     * type, so swapping contentLayout and footerLayout would compile and bind the wrong views.
     */
    public CardTextBinding(
            @NonNull TextView titleText,
            @NonNull CardView rootCard,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout
    ) {
        this.rootCard = rootCard;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }
}
