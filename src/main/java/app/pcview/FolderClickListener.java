/*
 * Handles a tap on one breadcrumb of a BreadCrumbAdapter. The crumb is looked up by its stored
 * position when the tap arrives, not when the listener is built. A crumb titled "This PC", in any
 * letter case, shows the sidebar and the root view; any other crumb opens its folder only when its
 * file is a directory.
 */
package app.pcview;

import android.view.View;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FolderClickListener implements View.OnClickListener {

    public final BreadCrumbAdapter owner;
    public final int position;

    public FolderClickListener(BreadCrumbAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BreadCrumbAdapter owner = this.owner;
        int position = this.position;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        if (StringsKt.equals(owner.breadCrumbs.get(position).getTitle(), "This PC", true)) {
            owner.fileManager.getThisPC().showSidebar();

            owner.fileManager.showThisPcRoot();

        } else {
            // Crumbs other than the root must carry a file; a null file fails the check and
            // throws.
            File file = owner.breadCrumbs.get(position).getFile();
            Intrinsics.checkNotNull(file);

            if (file.isDirectory()) {
                // The folder opens and the crumbs are cut back to it.
                owner.fileManager.navigateTo(owner.breadCrumbs.get(position).getSubtitle());
                owner.fileManager.showPathBreadcrumbs(owner.breadCrumbs.get(position).getSubtitle());
            }
        }
    }
}
