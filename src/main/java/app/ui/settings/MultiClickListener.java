/*
 * Routes clicks by the constructor's type, with three untyped slots cast per case. Type 0 takes a
 * TextInputCallback, an AppCompatEditText and a Dialog, trims the typed text, passes it to the
 * callback and closes the dialog. Any other type takes a PreferenceAdapter, a SimplePrefBinding
 * and an Option and forwards the click to the WindowsSettings' preference handler.
 */
package app.ui.settings;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.prilazo.windix11launcherr22.settings.WindowsSettings;
import com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView;

import app.binding.SimplePrefBinding;
import app.model2.Option;
import app.settings.adapter.PreferenceAdapter;
import app.settings2.TextInputCallback;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The type is the third argument, between the second and third objects.
     */
    public MultiClickListener(Object first, Object second, int type, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                TextInputCallback onTextEnteredListener = (TextInputCallback) this.first;
                AppCompatEditText editText = (AppCompatEditText) this.second;
                Dialog dialog = (Dialog) this.third;
                String text = String.valueOf(editText.getText());
                // Strips leading and trailing characters up to ' '
                int end = text.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Walks start forward to the first non-blank char, then end backward; for "  ab "
                // start stops at 2 and end at 3, giving "ab", while empty or all-blank text leaves
                // start past end and yields "".
                while (start <= end) {
                    boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
                onTextEnteredListener.onTextEntered(text.subSequence(start, end + 1).toString());
                dialog.dismiss();
                return;
            }
            default: {
                PreferenceAdapter adapter = (PreferenceAdapter) this.first;
                SimplePrefBinding simplePrefBinding = (SimplePrefBinding) this.second;
                Option simplePrefObj = (Option) this.third;
                WindowsSettings windowsSettings = adapter.windowsSettings;
                SimplePrefView prefView = simplePrefBinding.prefView;
                windowsSettings.getPrefClickHandler().onPrefClicked(prefView, simplePrefObj);
                return;
            }
        }
    }
}
