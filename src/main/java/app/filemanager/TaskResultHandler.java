/*
 * RxJava consumer for two success results, chosen by kind. Kind 0 finishes a task progress dialog:
 * it clears the cancelled flag, shows the completed summary, hides the cancel button, closes any
 * open cancel dialog, dismisses itself and then calls the callback's onSuccess. Any other kind
 * takes a HashMap of search results and posts the whole map, plus one entry per category, to a
 * SearchViewModel's LiveData.
 */
package app.filemanager;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.prilazo.win11xlauncher.release.R;

import java.util.HashMap;

import app.core.Logger2;
import app.launcher.SearchViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class TaskResultHandler implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public TaskResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                TaskProgressDialog taskProgressDialog = (TaskProgressDialog) this.target;
                Intrinsics.checkNotNullParameter(taskProgressDialog, "this$0");
                Logger2.log("onTaskSuccess");
                // Clearing the flag first makes later back presses and close clicks dismiss the
                // dialog instead of asking for confirmation.
                taskProgressDialog.setCancelled(false);
                taskProgressDialog.setSummary(taskProgressDialog.getContext().getString(R.string.completed) + " ");
                // No cancel is offered after completion.
                taskProgressDialog.getViewHolder().cancelTask.setVisibility(View.GONE);
                Dialog dialog = taskProgressDialog.getCancelDialog();
                // The cancel dialog may never have been created, or may not be showing, so it is
                // dismissed only when it is both present and showing.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = taskProgressDialog.getCancelDialog();
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.dismiss();
                }
                taskProgressDialog.dismiss();
                // onSuccess runs after dismiss, so the callback is reached with the dialog already
                // dismissed.
                taskProgressDialog.getCallback().onSuccess();
                return;
            default:
                final SearchViewModel searchViewModel = (SearchViewModel) this.target;
                HashMap hashMap = (HashMap) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                Intrinsics.checkNotNullParameter(hashMap, "allList");
                // postValue can be called from a background thread. HashMap.get returns null for a
                // missing key, so a category absent from the map, including one not stored under
                // exactly "Document", is posted as null.
                searchViewModel.getResultsLiveData().postValue(hashMap);
                ((MutableLiveData) searchViewModel.getAppsLiveData()).postValue(hashMap.get("Apps"));
                ((MutableLiveData) searchViewModel.getDocumentsLiveData()).postValue(hashMap.get("Document"));
                ((MutableLiveData) searchViewModel.getMusicLiveData()).postValue(hashMap.get("Music"));
                ((MutableLiveData) searchViewModel.getPhotosLiveData()).postValue(hashMap.get("Photos"));
                ((MutableLiveData) searchViewModel.getSettingsLiveData()).postValue(hashMap.get("Settings"));
                ((MutableLiveData) searchViewModel.getVideosLiveData()).postValue(hashMap.get("Videos"));
                return;
        }
    }
}
