/*
 * Confirms a text-input dialog. Empty input shows a toast and leaves the dialog open for another
 * try. Any other text goes to the callback before the dialog closes.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.accessibility.AppUtils;
import app.pcview.FolderCallback;
import kotlin.jvm.internal.Intrinsics;

public final class RenameClickListener2 implements View.OnClickListener {

  public final FileManagerController fragment;

  public final EditText inputField;

  public final Dialog dialog;

  public final FolderCallback listener;


  public RenameClickListener2(EditText inputField,
      FileManagerController fragment,
      FolderCallback listener,
      Dialog dialog) {
    this.inputField = inputField;
    this.fragment = fragment;
    this.listener = listener;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    EditText inputField = this.inputField;
    FileManagerController fragment = this.fragment;
    FolderCallback listener = this.listener;
    Dialog dialog = this.dialog;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(listener, "$onTextInputCompleteListener");
    Intrinsics.checkNotNullParameter(dialog, "$dialog");
    CharSequence text = inputField.getText();
    String userInput = text.toString();
    // TextUtils.isEmpty rejects only zero-length text, so a name made of spaces, such as "  ", is
    // accepted and passed on unchanged.
    if (TextUtils.isEmpty(userInput)) {
      AppUtils.showToast(fragment.thisPC, "Please enter name");
    } else {
      // The callback runs before dismiss, so the dialog is still showing while it works.
      listener.navigateTo(userInput);
      dialog.dismiss();
    }
  }
}
