package app.filemanager;

import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;

import com.prilazo.win11xlauncher.release.R;

import java.util.HashMap;

import app.core.Logger2;
import app.launcher.SearchViewModel;
import kotlin.jvm.internal.Intrinsics;
import reactive.ValueConsumer;

/**
 * Consumes a success value. Kind 0 completes a TaskProgressDialog, and any other kind spreads a
 * search result map over the category LiveData.
 */
public final class TaskResultHandler implements ValueConsumer {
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
                // With cancelled false, the close button dismisses at once and KeyBackHandler
                // stops consuming the back key.
                taskProgressDialog.cancelled = false;
                taskProgressDialog.setSummary(taskProgressDialog.activity.getString(R.string.completed) + " ");
                // 8 is View.GONE, so no cancel is offered after completion.
                taskProgressDialog.viewHolder.cancelButton.setVisibility(8);
                Dialog dialog = taskProgressDialog.cancelDialog;
                // An open cancel confirmation is closed first so it does not stay on screen after
                // the progress dialog.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = taskProgressDialog.cancelDialog;
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.dismiss();
                }
                taskProgressDialog.dismiss();
                // The callback runs only after both dialogs are dismissed.
                taskProgressDialog.callback.onSuccess();
                return;
            default:
                final SearchViewModel searchViewModel = (SearchViewModel) this.target;
                HashMap hashMap = (HashMap) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                Intrinsics.checkNotNullParameter(hashMap, "allList");
                // postValue may be called off the main thread. A key missing from the map posts
                // null to that category, and only "Document" is singular.
                searchViewModel.resultsLiveData.postValue(hashMap);
                ((MutableLiveData) searchViewModel.appsLiveData).postValue(hashMap.get("Apps"));
                ((MutableLiveData) searchViewModel.documentsLiveData).postValue(hashMap.get("Document"));
                ((MutableLiveData) searchViewModel.musicLiveData).postValue(hashMap.get("Music"));
                ((MutableLiveData) searchViewModel.photosLiveData).postValue(hashMap.get("Photos"));
                ((MutableLiveData) searchViewModel.settingsLiveData).postValue(hashMap.get("Settings"));
                ((MutableLiveData) searchViewModel.videosLiveData).postValue(hashMap.get("Videos"));
                return;
        }
    }
}
