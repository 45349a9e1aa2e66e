package startmenu;

import android.view.View;

import com.prilazo.windix11launcherr22.thispc.ThisPC;

/**
 * The This PC toolbar's Up button: the file manager goes up one folder, as its back handler does,
 * and stops at the folder This PC opened.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ThisPC target;
    public final int kind;

    public ActionClickListener(ThisPC target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        target.getFileManager().navigateUp();
    }
}
