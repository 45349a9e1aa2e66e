/*
 * Shows a full-screen dialog for browsing external storage, listing sub-directories and image
 * files by name in a RecyclerView. onCreate binds the views, loads the external storage root, then
 * attaches click handlers. loadDirectory writes to currentPathView and recyclerView, so it can
 * only run after onCreate has bound them. The up button's ShortcutClickListener reads the
 * currentPath and currentDirectory that loadDirectory leaves behind. Which of cancel and confirm
 * get handlers depends on whether a selection listener or a chooser config was passed in.
 */
package filebrowser;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prilazo.win11xlauncher.release.R;

import app.launcher.base.AdSupportedActivity;
import app.launcher.ui.DialogClickHandler;
import app.launcher.ui.ViewClickHandler;
import app.startmenu.ChooserConfirmListener;
import app.filesort.FileNameComparator;
import app.chooser.ChooserConfigProvider;
import app.files.adapter.DirectoryAdapter;
import app.metrics.DisclosureDialog;
import callbacks.DirectoryListener;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

public final class DirectoryChooserDialog extends Dialog {
    public static final int MODE_DIRECTORY = 0;
    public final DirectoryListener selectionListener;
    public final ChooserConfigProvider chooserConfig;
    public View cancelButton;
    public View confirmButton;
    public File currentDirectory;
    public String currentPath;
    public TextView currentPathView;
    /**
     * Holds File objects for the shown directory; each loadDirectory clears and refills it, and
     * the same list is handed to the adapter.
     */
    public ArrayList entries = new ArrayList();
    public View newFolderButton;
    public RecyclerView recyclerView;
    public View upButton;

    public DirectoryChooserDialog(@NonNull AdSupportedActivity activity,
        @Nullable DirectoryListener selectionListener,
        @Nullable ChooserConfigProvider chooserConfig) {
        super(activity);
        this.selectionListener = selectionListener;
        this.chooserConfig = chooserConfig;
    }

    // Lists the sub-directories and image files of the given path.
    public final void loadDirectory(String path) {
        // Path state is set before listing so that the up button can move from here even when the
        // listing fails.
        this.currentPathView.setText(path);
        this.entries.clear();
        this.currentPath = path;
        this.currentDirectory = new File(path);
        // listFiles returns null when the path is not a readable directory; the list then stays
        // empty but an adapter is still attached.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                boolean image = false;
                // Directories are kept whatever their name, so the user can always navigate into
                // them.
                if (file.isDirectory()) {
                    this.entries.add(file);
                    continue;
                }
                try {
                    // The type is guessed from the file extension only: "photo.jpg" gives
                    // "image/jpeg" and is kept, "notes.txt" gives "text/plain" and is dropped, and
                    // an unknown extension gives null and is dropped.
                    String fileType = URLConnection.guessContentTypeFromName(file.getPath());
                    if (fileType != null && fileType.startsWith("image")) {
                        image = true;
                    }
                } catch (Exception ex) {
                }

                if (image) {
                    this.entries.add(file);
                }

            }
        }

        Collections.sort(this.entries, new FileNameComparator());
        // A new adapter is built on every load rather than notifying the old one.
        DirectoryAdapter adapter = new DirectoryAdapter(this.getContext(),
            this.entries,
            this,
            this.chooserConfig);
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.directory_chooser);
        this.recyclerView = this.findViewById(R.id.recyclerView);
        this.upButton = this.findViewById(R.id.upBtn);
        this.newFolderButton = this.findViewById(R.id.newFolderBtn);
        this.cancelButton = this.findViewById(R.id.cancelBtn);
        this.confirmButton = this.findViewById(R.id.confirmBtn);
        this.currentPathView = this.findViewById(R.id.currentPath);
        this.currentPathView.setSelected(true);
        // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
        this.getWindow().setLayout(-1, -1);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.loadDirectory(Environment.getExternalStorageDirectory().toString());
        this.upButton.setOnClickListener(new ShortcutClickListener(this, 0));
        this.newFolderButton.setOnClickListener(new ViewClickHandler(this, 1));
        // With a listener, both buttons are wired; with only a config, confirm is hidden (8 is
        // View.GONE) and cancel gets another handler; with neither, both buttons keep no handler.
        if (this.selectionListener != null) {
            this.cancelButton.setOnClickListener((new DialogClickHandler(this, 1)));
            this.confirmButton.setOnClickListener(new ChooserConfirmListener(this, 1));
        } else if (this.chooserConfig != null) {
            this.confirmButton.setVisibility(8);
            this.cancelButton.setOnClickListener(new DisclosureDialog(this, 0));
        }
    }
}
