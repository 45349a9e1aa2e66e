/*
 * Confirms a new desktop label typed into a dialog. An empty field shows "Please enter name". A
 * label equal to the name of any stored desktop item shows "Label already exists" and keeps the
 * dialog open. Otherwise the label goes to the callback's navigateTo and the dialog is dismissed.
 */
package app.ui2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.Iterator;

import app.accessibility.AppUtils;
import app.launcher.storage.DesktopItemStore;
import app.model.LauncherItem;
import app.pcview.FolderCallback;
import kotlin.jvm.internal.Intrinsics;

public final class NewLabelClickListener implements View.OnClickListener {
    public final EditText labelInput;

    public final ActivityHolder owner;

    public final DesktopItemStore desktopHandler;

    public final FolderCallback onCompleteListener;

    public final Dialog dialog;

    public NewLabelClickListener(EditText labelInput, ActivityHolder owner, DesktopItemStore desktopHandler, FolderCallback onCompleteListener, Dialog dialog) {
        this.labelInput = labelInput;
        this.owner=owner;
        this.desktopHandler = desktopHandler;
        this.onCompleteListener = onCompleteListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final NewLabelClickListener newLabelClickListener = this;
        Intrinsics.checkNotNullParameter(newLabelClickListener.owner, "this$0");
        Intrinsics.checkNotNullParameter(newLabelClickListener.desktopHandler, "$desktopHandler");
        Intrinsics.checkNotNullParameter(newLabelClickListener.onCompleteListener, "$onTextInputCompleteListener");
        Intrinsics.checkNotNullParameter(newLabelClickListener.dialog, "$dialog");

        String label = newLabelClickListener.labelInput.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so a label made of spaces
        // passes this check.
        if (!TextUtils.isEmpty(label)) {
            Intrinsics.checkNotNullParameter(label, "label");
            final Iterator iterator = newLabelClickListener.desktopHandler.loadItems().iterator();

            // Linear scan of freshly loaded items that stops at the first exact, case-sensitive
            // name match; "Docs" and "docs" count as different labels.
            boolean usedTag = false;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                if (Intrinsics.areEqual(((LauncherItem) iterator.next()).name, label)) {
                    usedTag = true;
                    break;
                }
            }

            if (usedTag) {
                AppUtils.showToast(newLabelClickListener.owner.activity, "Label already exists");
                return;
            }

            // Runs before dismiss, so an exception thrown by the callback leaves the dialog open.
            newLabelClickListener.onCompleteListener.navigateTo(label);

            newLabelClickListener.dialog.dismiss();



        } else {
            AppUtils.showToast(newLabelClickListener.owner.activity, "Please enter name");
        }


    }

}
