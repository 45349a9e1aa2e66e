/*
 * Keeps references to a card with ten slots, each made of a ConstraintLayout and an ImageView.
 * Callers can set up or react to any slot by field instead of looking it up. getRoot hands back
 * the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LauncherCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    /**
     * Slot 10's pair is declared first among the fields but is the last pair the constructor
     * takes; field order has no effect on construction.
     */
    @NonNull
    public final ConstraintLayout slot10Layout;

    @NonNull
    public final ImageView slot10Icon;

    /**
     * Every slot from 1 to 10 has both a layout and an icon, so the slots can be handled
     * uniformly, unlike DividedCardBinding, where slot 3 has no icon.
     */
    @NonNull
    public final ConstraintLayout slot1Layout;

    @NonNull
    public final ImageView slot1Icon;

    @NonNull
    public final ConstraintLayout slot2Layout;

    @NonNull
    public final ImageView slot2Icon;

    @NonNull
    public final ConstraintLayout slot3Layout;

    @NonNull
    public final ImageView slot3Icon;

    @NonNull
    public final ConstraintLayout slot4Layout;

    @NonNull
    public final ImageView slot4Icon;

    @NonNull
    public final ConstraintLayout slot5Layout;

    @NonNull
    public final ImageView slot5Icon;

    @NonNull
    public final ConstraintLayout slot6Layout;

    @NonNull
    public final ImageView slot6Icon;

    @NonNull
    public final ConstraintLayout slot7Layout;

    @NonNull
    public final ImageView slot7Icon;

    @NonNull
    public final ConstraintLayout slot8Layout;

    @NonNull
    public final ImageView slot8Icon;

    @NonNull
    public final ConstraintLayout slot9Layout;

    @NonNull
    public final ImageView slot9Icon;

    /**
     * Takes twenty-one arguments: the card, then slots 1 through 10, each as its layout followed
     * by its icon. All layouts share one type and all icons another, so an off-by-one or swapped
     * pair still compiles and binds the wrong slot.
     */
    public LauncherCardBinding(
            @NonNull CardView rootCard,
            @NonNull ConstraintLayout slot1Layout,
            @NonNull ImageView slot1Icon,
            @NonNull ConstraintLayout slot2Layout,
            @NonNull ImageView slot2Icon,
            @NonNull ConstraintLayout slot3Layout,
            @NonNull ImageView slot3Icon,
            @NonNull ConstraintLayout slot4Layout,
            @NonNull ImageView slot4Icon,
            @NonNull ConstraintLayout slot5Layout,
            @NonNull ImageView slot5Icon,
            @NonNull ConstraintLayout slot6Layout,
            @NonNull ImageView slot6Icon,
            @NonNull ConstraintLayout slot7Layout,
            @NonNull ImageView slot7Icon,
            @NonNull ConstraintLayout slot8Layout,
            @NonNull ImageView slot8Icon,
            @NonNull ConstraintLayout slot9Layout,
            @NonNull ImageView slot9Icon,
            @NonNull ConstraintLayout slot10Layout,
            @NonNull ImageView slot10Icon
    ) {
        this.rootCard = rootCard;
        this.slot1Layout = slot1Layout;
        this.slot1Icon = slot1Icon;
        this.slot2Layout = slot2Layout;
        this.slot2Icon = slot2Icon;
        this.slot3Layout = slot3Layout;
        this.slot3Icon = slot3Icon;
        this.slot4Layout = slot4Layout;
        this.slot4Icon = slot4Icon;
        this.slot5Layout = slot5Layout;
        this.slot5Icon = slot5Icon;
        this.slot6Layout = slot6Layout;
        this.slot6Icon = slot6Icon;
        this.slot7Layout = slot7Layout;
        this.slot7Icon = slot7Icon;
        this.slot8Layout = slot8Layout;
        this.slot8Icon = slot8Icon;
        this.slot9Layout = slot9Layout;
        this.slot9Icon = slot9Icon;
        this.slot10Layout = slot10Layout;
        this.slot10Icon = slot10Icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The card is the view a caller adds to a hierarchy to show all ten slots at once.
        return rootCard;
    }
}
