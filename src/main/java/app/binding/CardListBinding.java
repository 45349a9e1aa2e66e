/*
 * Holds a card's CardView root, its RecyclerView and its title TextView as final fields, and
 * reports the card as the root view. It does no inflating or lookup itself, so callers construct
 * it from views they already have.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public CardListBinding(
            @NonNull CardView rootCard,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText
    ) {
        this.rootCard = rootCard;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }
}
