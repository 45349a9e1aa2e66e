/*
 * Handles a tap on a search result by reading the owning adapter's section header at the stored
 * position and acting on the stored item. Settings items start an activity for their action
 * string, Apps items launch their package through the adapter's launcher actions, and Photos,
 * Videos, Music and Document items open their file. In each of these cases the search screen is
 * finished first. Any other header, or an item whose type does not match its header, leaves the
 * tap with no effect.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.accessibility.AppUtils;
import app.model.AppInfo;
import app.ui.LauncherActions;
import kotlin.jvm.internal.Intrinsics;
import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.search.Search;
import com.safedk.android.utils.Logger;

import java.io.File;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Supplies the headers list, the search screen and the launcher actions that the tap uses.
     */
    public final SectionedSearchAdapter owner;
    public final Parcelable parcelable;
    /**
     * Index into the owner's headers list, read when the tap happens rather than at construction.
     */
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SectionedSearchAdapter sectionedSearchAdapter = this.owner;
        int i = this.position;
        Parcelable parcelable = this.parcelable;
        Intrinsics.checkNotNullParameter(sectionedSearchAdapter, "this$0");
        Intrinsics.checkNotNullParameter(parcelable, "$parcelable");
        Intrinsics.checkNotNullParameter(view, "view");
        // The position must still be within the headers list, or get throws; the header string
        // picks the branch below.
        String str = (String) sectionedSearchAdapter.headers.get(i);
        // Branches on the header's hash and then confirms with equals, so a different string that
        // shares a hash returns without acting.
        switch (str.hashCode()) {
            case -1905167199:
                if (str.equals("Photos")) {
                    break;
                } else {
                    return;
                }
            case -1732810888:
                if (str.equals("Videos")) {
                    break;
                } else {
                    return;
                }
            case 74710533:
                if (str.equals("Music")) {
                    break;
                } else {
                    return;
                }
            case 926364987:
                if (str.equals("Document")) {
                    break;
                } else {
                    return;
                }
            case 1499275331:
                if (str.equals("Settings") && (parcelable instanceof PrefPair)) {
                    // The search screen is finished first but still serves as the context for the
                    // start call and for the error toast.
                    sectionedSearchAdapter.search.finish();
                    Search search = sectionedSearchAdapter.search;
                    String str2 = ((PrefPair) parcelable).prefAction;
                    Intrinsics.checkNotNullParameter(search, "context");
                    // An intent built from the item's action string may match no activity; any
                    // exception is caught and shown as a toast instead of ending the tap with a
                    // crash.
                    try {
                        startActivityLogged(search, new Intent(str2));
                        return;
                    } catch (Exception e) {
                        AppUtils.showToastRes(R.string.action_not_found__, search);
                        return;
                    }
                } else {
                    return;
                }
            case 2047634:
                if (str.equals("Apps") && (parcelable instanceof AppInfo)) {
                    sectionedSearchAdapter.search.finish();
                    LauncherActions launcherActions = sectionedSearchAdapter.externalActions;
                    if (launcherActions != null) {
                        launcherActions.launchPackage(((AppInfo) parcelable).packageName, false, false);
                        return;
                    } else {
                        // externalActions must be set on the adapter before an Apps result is
                        // tapped; if it is still null this throws after the search screen has
                        // already been finished.
                        Intrinsics.throwUninitializedPropertyAccessException("externalActions");
                        throw null;
                    }
                } else {
                    return;
                }
            case 2109868174:
                if (str.equals("Folder")) {
                    boolean z = parcelable instanceof FileWrapper;
                    return;
                }
                return;
            default:
                return;
        }
        // Photos, Videos, Music and Document entries open the file itself.
        if (parcelable instanceof FileWrapper) {
            sectionedSearchAdapter.search.finish();
            Search search2 = sectionedSearchAdapter.search;
            File file = ((FileWrapper) parcelable).file;
            // A FileWrapper that reaches this point must hold a file; a null file throws before
            // anything is opened.
            Intrinsics.checkNotNull(file);
            AppUtils.openFile(search2, file.getPath().toString());
        }
    }

    public CategoryClickListener(SectionedSearchAdapter sectionedSearchAdapter, int i, Parcelable parcelable) {
        this.owner = sectionedSearchAdapter;
        this.position = i;
        this.parcelable = parcelable;
    }

    /**
     * Writes a fixed debug line through Logger, then starts the activity only for a non-null
     * intent; a null intent is ignored after the log line.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
