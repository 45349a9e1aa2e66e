/*
 * Holds the settings screen, its injected LauncherSettings and a usage counter built from that
 * screen. It also builds a text-entry dialog tinted with the accent color. The init block creates
 * the counter and then passes this instance to the object from AppModule.getInjector.
 * launcherSettings is a lateinit field, so showEditDialog throws
 * UninitializedPropertyAccessException if it runs before that field is set. In the dialog, the
 * done button gets a MultiClickListener that carries the callback, the edit field and the dialog.
 * The cancel button gets a BottomBarClickListener.
 */
package app.ui.settings

import app.settings2.accentColor
import analytics.UsageCounterHandler
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.injection.AppModule
import app.launcher.storage.LauncherSettings
import app.settings2.TextInputCallback
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import javax.inject.Inject

class UserAccountDialog(
    @JvmField
    val windowsSettings: WindowsSettings
) {
    @Inject
    lateinit var launcherSettings: LauncherSettings

    @JvmField
    var themeHelper: UsageCounterHandler

    init {
        themeHelper = UsageCounterHandler(windowsSettings)
        // Runs after themeHelper is assigned, so the instance passed on already has its counter.
        AppModule.getInjector(windowsSettings).onThemeChanged(this)
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    fun showEditDialog(message: String?, text: String?, owner: TextInputCallback) {
        val dialog = Dialog(windowsSettings)
        dialog.setContentView(R.layout.dialog_enter_text_edittext)
        val editText = dialog.findViewById<AppCompatEditText>(R.id.edittext)
        editText.setText(text)
        // Color.parseColor throws IllegalArgumentException when accentColor is not a parseable
        // color string.
        editText.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(launcherSettings.accentColor))
        // textCursorDrawable and setTextCursorDrawable exist only from API 29, so older devices
        // keep the default cursor color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The cursor drawable is cast straight to InsetDrawable, so the layout and theme must
            // supply that type.
            val drawable = editText.textCursorDrawable as InsetDrawable
            drawable.setColorFilter(
                Color.parseColor(launcherSettings.accentColor),
                PorterDuff.Mode.SRC_ATOP
            )
            editText.setTextCursorDrawable(drawable)
        }
        val dialogTitle = dialog.findViewById<TextView>(androidx.media.R.id.title)
        val dialogMessage = dialog.findViewById<TextView>(com.applovin.sdk.R.id.message)
        dialogTitle.text = "User account"
        dialogMessage.text = message
        dialog.findViewById<View>(R.id.doneBtn).setOnClickListener(
            MultiClickListener(owner, editText, 0, dialog)
        )
        dialog.findViewById<View>(R.id.cancelBtn).setOnClickListener(BottomBarClickListener(dialog, 0))
        val window = dialog.window
        // The dialog spans the full width and its height fits the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
}
