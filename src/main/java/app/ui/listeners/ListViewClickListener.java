/*
 * With kind 0, switches the file manager to the list view style and refreshes it. Any other kind
 * handles a tap on a file row of a directory adapter. Folders are navigated into by path, and
 * image files go to the preview listener and close the adapter's dialog. Any other file does
 * nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.files.adapter.DirectoryAdapter;

import java.io.File;
import java.net.URLConnection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which of the captured actions runs.
 */
public final class ListViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object subject;

    /**
     * Argument order is kind, target, subject. Kind 0 expects a PopupWindow and a
     * FileManagerController; other kinds expect a DirectoryAdapter and a File.
     */
    public ListViewClickListener(int kind, Object target, Object subject) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PopupWindow popupWindow = (PopupWindow) this.target;
                FileManagerController controller = (FileManagerController) this.subject;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                popupWindow.dismiss();
                controller.getLauncherSettings().setFileManagerViewStyle("list");
                controller.getFileManager().refresh();
                controller.viewRefresher.refresh();
                return;
            }
            default: {
                DirectoryAdapter adapter = (DirectoryAdapter) this.target;
                File file = (File) this.subject;
                adapter.getClass();
                // The directory check comes first, so a folder named like an image, such as
                // shots.png, is navigated into, not previewed.
                if (file.isDirectory()) {
                    adapter.navigationListener.onNavigate(file.getPath());
                } else {
                    // Only image files can be previewed
                    boolean isImage;
                    try {
                        // The type is guessed from the file name only, not its contents. A null
                        // guess counts as not an image; for example, a guess of text/plain leaves
                        // the tap ignored.
                        String mimeType = URLConnection.guessContentTypeFromName(file.getPath());
                        isImage = mimeType != null && mimeType.startsWith("image");
                    } catch (Exception ex) {
                        isImage = false;
                    }
                    if (isImage) {
                        adapter.previewListener.onPreview(file.getPath());
                        // The dialog closes only after a preview is requested; taps on other files
                        // leave it open.
                        adapter.dialog.dismiss();
                    }
                }
                return;
            }
        }
    }
}
