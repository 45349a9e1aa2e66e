/*
 * Pairs a CardView root with the RecyclerView it contains, so a caller that has found both can
 * pass the binding around and attach the card through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final RecyclerView childList;

    public CardRecyclerBinding(@NonNull CardView rootView, @NonNull RecyclerView childList) {
        this.root = rootView;
        this.childList = childList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
