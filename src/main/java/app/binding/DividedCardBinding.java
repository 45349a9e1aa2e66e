/*
 * Keeps references to every part of a card built from a top area, three dividers and eight slots.
 * Callers can reach each slot's layout, and most slot icons, without searching the view tree.
 * getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DividedCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    /**
     * The three dividers are typed only as View, so any view class may be passed for them.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final ConstraintLayout slot1Layout;

    @NonNull
    public final ImageView slot1Icon;

    @NonNull
    public final ConstraintLayout slot2Layout;

    @NonNull
    public final ImageView slot2Icon;

    /**
     * Slot 3 has a layout but no icon field, unlike slots 1, 2 and 4 through 8. Code that handles
     * the slots uniformly cannot reach an icon for slot 3 through this binding.
     */
    @NonNull
    public final ConstraintLayout slot3Layout;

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

    /**
     * The top area's layout and icon are passed second and third to the constructor, although they
     * are declared last.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ImageView topIcon;

    /**
     * Takes twenty-one arguments in this order: root, top layout and icon, the three dividers,
     * then slots 1 to 8, each layout before its icon, with slot 3 given as a layout alone. Many
     * arguments share a type, so a swapped pair of ImageViews or ConstraintLayouts compiles and
     * binds the wrong views.
     */
    public DividedCardBinding(
            @NonNull CardView rootCard,
            @NonNull ConstraintLayout topLayout,
            @NonNull ImageView topIcon,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull View divider3,
            @NonNull ConstraintLayout slot1Layout,
            @NonNull ImageView slot1Icon,
            @NonNull ConstraintLayout slot2Layout,
            @NonNull ImageView slot2Icon,
            @NonNull ConstraintLayout slot3Layout,
            @NonNull ConstraintLayout slot4Layout,
            @NonNull ImageView slot4Icon,
            @NonNull ConstraintLayout slot5Layout,
            @NonNull ImageView slot5Icon,
            @NonNull ConstraintLayout slot6Layout,
            @NonNull ImageView slot6Icon,
            @NonNull ConstraintLayout slot7Layout,
            @NonNull ImageView slot7Icon,
            @NonNull ConstraintLayout slot8Layout,
            @NonNull ImageView slot8Icon
    ) {
        this.rootCard = rootCard;
        this.topLayout = topLayout;
        this.topIcon = topIcon;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.slot1Layout = slot1Layout;
        this.slot1Icon = slot1Icon;
        this.slot2Layout = slot2Layout;
        this.slot2Icon = slot2Icon;
        this.slot3Layout = slot3Layout;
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }
}
