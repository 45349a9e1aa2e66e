package app.properties

import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton

/**
 * Marks the name field as filled, so Apply renames the file to the text in it.
 */
class NameWatcher(private val dialog: PropertiesDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        dialog.isLoaded = true
    }
}

/**
 * The Hidden box of a file: Apply then hides or unhides it by its leading dot.
 */
class HiddenChangeListener(private val dialog: PropertiesDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        dialog.isMixedSelection = true
    }
}

/**
 * The Hidden box of a folder, handled as for a file.
 */
class FolderHiddenListener(private val dialog: PropertiesDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        dialog.isMixedSelection = true
    }
}

/**
 * The Read-only box of a file: sets the file read-only or writable.
 */
class ReadOnlyChangeListener(private val dialog: PropertiesDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        dialog.targetFiles[0].setWritable(!isChecked)
    }
}

/**
 * The Read-only box of a folder, handled as for a file.
 */
class FolderReadOnlyListener(private val dialog: PropertiesDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        dialog.targetFiles[0].setWritable(!isChecked)
    }
}
