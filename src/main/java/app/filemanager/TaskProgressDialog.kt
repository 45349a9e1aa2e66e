/*
 * Shows a non-cancelable progress dialog for a batch file operation on a list of source files, and
 * keeps its counters while a subclass does the work in runTask. Construction inflates and binds
 * the task layout and injects dependencies. It then walks every source tree once to fill fileCount
 * and totalBytes, builds a one-line summary from the task type, wires the buttons and shows the
 * dialog unless the activity is finishing. During the task, doneBytes and doneCount advance, and
 * updateProgress, updateDone, updateRemaining and setCurrentFile refresh the views from those
 * shared fields. startWork runs the job off the main thread and reports back on it, and
 * onCancelled or onFailed close the dialog and notify the callback.
 */
package app.filemanager

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.TaskLayoutBinding
import app.core.Logger2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.injection.AppModule
import app.injection2.FieldInjector
import app.iap.ui.ButtonClickListener
import app.iap.ui.UiUpdateRunnable
import app.launcher.base.BaseLauncherActivity
import app.launcher.storage.LauncherDataStore
import app.ui.DialogWindowHelper
import app.util.UnboxedEnums
import actions.DispatchClickListener
import com.prilazo.win11xlauncher.release.R
import java.io.File
import java.io.IOException
import java.util.Stack
import widgets.ToolbarClickListener

/**
 * Subclasses supply the operation in runTask. The sources list must not be empty, because the
 * summary reads sourceFiles[0]. The type value selects the summary wording through its ordinal.
 */
abstract class TaskProgressDialog(
    baseActivity: BaseLauncherActivity,
    sources: ArrayList<File>,
    task: FileTaskListener?,
    dest: File?,
    type: Int
) : Dialog(baseActivity) {

    /**
     * Declared lateinit, so any read before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var taskHandler: LauncherDataStore
    /**
     * Highest whole percent shown so far. updateProgress only moves the bar when a new percent
     * exceeds it, so the bar never steps back.
     */
    var lastPercent: Long = 0
    /**
     * Holds the most recent confirmation dialog built by showCancelConfirm. onCancelled and
     * onFailed dismiss it only if it is still showing.
     */
    var cancelDialog: Dialog? = null
    /**
     * Bytes finished so far. They are compared with totalBytes for the percent and for the
     * remaining size.
     */
    var doneBytes: Long = 0
    /**
     * onCancelled and onFailed both reset this to false before closing the dialog.
     */
    var cancelled: Boolean = false

    private val activity: Activity = baseActivity
    private val taskType: Int = type

    /**
     * When false, onCancelled and onFailed skip the toast and the status text, and only close the
     * dialogs and notify the callback.
     */
    @JvmField
    var started: Boolean = false
    /**
     * Must be non-null by the time onCancelled or onFailed runs, because both call it through !!.
     */
    val callback: FileTaskListener? = task
    private val destination: File? = dest
    private val sourceFiles: ArrayList<File> = sources

    /**
     * Assembled in init from views looked up by ID in the inflated layout.
     */
    val viewHolder: TaskLayoutBinding
    /**
     * Files finished so far, paired with fileCount in updateDone and updateRemaining.
     */
    var doneCount: Long = 0

    val logger: Logger2 = Logger2("BaseManager")
    /**
     * Receives the subscription from startWork, so it can be disposed together with anything else
     * added here.
     */
    @JvmField
    val disposables = CompositeDisposable()
    /**
     * Counts the regular files found under all sources by the walk in init; directories themselves
     * are not counted.
     */
    var fileCount: Long = 0
    /**
     * Sum of File.length() over those same files. It is the denominator in updateProgress and the
     * base of the remaining size.
     */
    var totalBytes: Long = 0

    init {
            // Inflated without a parent. The dialog receives this view through setContentView
            // further down.
            val inflateView = LayoutInflater.from(baseActivity).inflate(R.layout.task_layout, null, false)

            // Every view of the layout must be present, otherwise the binding fails
            fun <T : View> requireView(id: Int): T =
                ViewBindings.findChildViewById<T>(inflateView, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflateView.resources.getResourceName(id)
                    )

            // The result is unused: the call only makes construction fail early with a named ID if
            // this view is missing from the layout.
            requireView<ImageView>(R.id.MinimiseActivity)
            val cancelTask = requireView<ImageView>(R.id.cancelTask)
            val closeActivity = requireView<ImageView>(R.id.closeActivity)
            val currentDoneLength = requireView<TextView>(R.id.currentDoneLength)
            val currentFileInOperation = requireView<TextView>(R.id.currentFileInOperation)
            val currentPastingRemainingInSize = requireView<TextView>(R.id.currentPastingRemainingInSize)
            // Checked for presence only, like MinimiseActivity above; the binding below does not
            // take this view.
            requireView<ImageView>(R.id.maximiseMinimiseActivity)
            val taskPercent = requireView<TextView>(R.id.taskPercent)
            val taskProgress = requireView<SeekBar>(R.id.taskProgress)
            val taskStatus = requireView<TextView>(R.id.taskStatus)
            val taskSummary = requireView<TextView>(R.id.taskSummary)
            val titleTaskPercent = requireView<TextView>(R.id.titleTaskPercent)
            val titleTaskStatus = requireView<TextView>(R.id.titleTaskStatus)
            val toggleCurrentView = requireView<ImageView>(R.id.toggleCurrentView)
            val toggleCurrentViewPanel = requireView<LinearLayout>(R.id.toggleCurrentViewPanel)
            val toggleCurrentViewStatus = requireView<TextView>(R.id.toggleCurrentViewStatus)
            requireView<TextView>(R.id.txtTimeRemaining)

            // The layout root must be a CardView or the cast throws ClassCastException. The
            // arguments must stay in the binding constructor's parameter order, since several
            // share a type and a swap would still compile.
            viewHolder = TaskLayoutBinding(
                inflateView as CardView,
                cancelTask,
                closeActivity,
                currentDoneLength,
                currentFileInOperation,
                currentPastingRemainingInSize,
                taskPercent,
                taskProgress,
                taskStatus,
                taskSummary,
                titleTaskPercent,
                titleTaskStatus,
                toggleCurrentView,
                toggleCurrentViewPanel,
                toggleCurrentViewStatus
            )

           // The injector must be a FieldInjector or the cast throws. Injection runs before the
           // window setup and the file walk below.
           val injector=AppModule.getInjector(baseActivity) as FieldInjector
            injector.injectDependencies3(this)

            setContentView(inflateView)
            // Back presses and outside touches do not close the dialog; the back key is routed to
            // KeyBackHandler further down.
            setCancelable(false)
            // A null background removes the default window frame, so only the card's own shape
            // shows.
            window!!.setBackgroundDrawable(null)
            window!!.setGravity(Gravity.CENTER)
            // Full screen width, with the height fitting the card, centered by the gravity set
            // above.
            window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // Disabled so the user cannot move the bar, with a TouchBlocker also attached to its
            // touch events; the code sets its progress.
            viewHolder.taskProgress.isEnabled = false
            viewHolder.taskProgress.setOnTouchListener(TouchBlocker())

            // Depth-first walk with an explicit stack, so deep trees need no recursion. Example: a
            // source folder holding a.txt (10 bytes) and sub/b.txt (30 bytes) gives fileCount 2
            // and totalBytes 40. It runs on whatever thread constructs the dialog, before the
            // dialog is shown.
            for (file in sourceFiles) {
                val dirs = Stack<File>()
                dirs.push(file)

                while (!dirs.isEmpty()) {
                    val createFile = dirs.pop()
                    // Entries that are neither a directory nor a regular file, such as a path that
                    // no longer exists, add nothing.
                    if (createFile.isDirectory) {
                        // listFiles returns null for an unreadable directory or on an I/O error,
                        // and such a directory then contributes no files.
                        for (i in createFile.listFiles() ?: emptyArray()) {
                            dirs.push(i)
                        }
                    } else if (createFile.isFile) {
                        fileCount++
                        totalBytes += createFile.length()
                    }

                }
            }


            // The ordinal of taskType picks the wording. Each branch uses the singular item_from_
            // string for exactly one source and items_from_ otherwise. Any ordinal outside 0 to 7
            // throws NoWhenBranchMatchedException.
            val newValue: String =
                when (UnboxedEnums.ordinal(taskType)) {
                    // Example: two sources in /sdcard/docs copied to /sdcard/backup give the
                    // coppying string, " 2 ", items_from_, " docs ", _to_, " backup".
                    0 -> {
                        if (sourceFiles.size == 1) {
                            val builder = StringBuilder()
                            builder.append(baseActivity.getString(R.string.coppying)).append(' ')
                            builder.append(sourceFiles.size)
                            builder.append(' ')
                            builder.append(baseActivity.getString(R.string.item_from_)).append(' ')
                            // Only the first source's parent folder is named, whatever the other
                            // sources' parents are.
                            builder.append(sourceFiles[0].parentFile.name)
                            builder.append(' ').append(baseActivity.getString(R.string._to_))
                                .append(' ')
                            // Only the last path segment of destination appears in the text.
                            builder.append(
                                File(
                                    destination.toString()
                                ).name
                            ).toString()
                        } else {
                            val builder2 = StringBuilder()
                            builder2.append(baseActivity.getString(R.string.coppying)).append(' ')
                            builder2.append(sourceFiles.size)
                            builder2.append(' ')
                            builder2.append(baseActivity.getString(R.string.items_from_))
                                .append(' ')
                            builder2.append(sourceFiles[0].parentFile.name)
                            builder2.append(' ').append(baseActivity.getString(R.string._to_))
                                .append(' ')
                            builder2.append(
                                File(
                                    destination.toString()
                                ).name
                            ).toString()
                        }
                    }

                    // Same layout as the copy branch, using the moving string.
                    1 -> {
                        if (sourceFiles.size == 1) {
                            val builder3 = StringBuilder()
                            builder3.append(baseActivity.getString(R.string.moving)).append(' ')
                            builder3.append(sourceFiles.size)
                            builder3.append(' ')
                            builder3.append(baseActivity.getString(R.string.item_from_)).append(' ')
                            builder3.append(sourceFiles[0].parentFile.name)
                            builder3.append(' ').append(baseActivity.getString(R.string._to_))
                                .append(' ')
                            builder3.append(
                                File(
                                    destination.toString()
                                ).name
                            ).toString()
                        } else {
                            val builder4 = StringBuilder()
                            builder4.append(baseActivity.getString(R.string.moving)).append(' ')
                            builder4.append(sourceFiles.size)
                            builder4.append(' ')
                            builder4.append(baseActivity.getString(R.string.items_from_)).append(' ')
                            builder4.append(sourceFiles[0].parentFile.name)
                            builder4.append(' ').append(baseActivity.getString(R.string._to_))
                                .append(' ')
                            builder4.append(
                                File(
                                    destination.toString()
                                ).name
                            ).toString()
                        }
                    }

                    // Has no destination part. The text ends with the parent folder name followed
                    // by a space.
                    2 -> {
                        if (sourceFiles.size == 1) {
                            val builder5 = StringBuilder()
                            builder5.append(baseActivity.getString(R.string.perm_deleting))
                                .append(' ')
                            builder5.append(sourceFiles.size)
                            builder5.append(' ')
                            builder5.append(baseActivity.getString(R.string.item_from_)).append(' ')
                            builder5.append(sourceFiles[0].parentFile.name)
                                .append(' ').toString()
                        } else {
                            val builder6 = StringBuilder()
                            builder6.append(baseActivity.getString(R.string.perm_deleting))
                                .append(' ')
                            builder6.append(sourceFiles.size)
                            builder6.append(' ')
                            builder6.append(baseActivity.getString(R.string.items_from_))
                                .append(' ')
                            builder6.append(sourceFiles[0].parentFile.name)
                                .append(' ').toString()
                        }
                    }

                    // Names neither a parent nor a destination. The literal " Recycle Bin" follows
                    // the item string directly.
                    3 -> {
                        if (sourceFiles.size == 1) {
                            val builder7 = StringBuilder()
                            builder7.append(baseActivity.getString(R.string.deleting_)).append(' ')
                            builder7.append(sourceFiles.size).append(' ')
                            builder7.append(baseActivity.getString(R.string.item_from_))
                                .append(" Recycle Bin").toString()
                        } else {
                            val builder8 = StringBuilder()
                            builder8.append(baseActivity.getString(R.string.deleting_)).append(' ')
                            builder8.append(sourceFiles.size).append(' ')
                            builder8.append(baseActivity.getString(R.string.items_from_))
                                .append(" Recycle Bin").toString()
                        }
                    }

                    // Same layout as branch 2, using the prp_to_del string.
                    4 -> {
                        if (sourceFiles.size == 1) {
                            val builder9 = StringBuilder()
                            builder9.append(baseActivity.getString(R.string.prp_to_del))
                                .append(' ')
                            builder9.append(sourceFiles.size)
                            builder9.append(' ')
                            builder9.append(baseActivity.getString(R.string.item_from_)).append(' ')
                            builder9.append(sourceFiles[0].parentFile.name)
                                .append(' ').toString()
                        } else {
                            val builder10 = StringBuilder()
                            builder10.append(baseActivity.getString(R.string.prp_to_del))
                                .append(' ')
                            builder10.append(sourceFiles.size)
                            builder10.append(' ')
                            builder10.append(baseActivity.getString(R.string.items_from_))
                                .append(' ')
                            builder10.append(sourceFiles[0].parentFile.name)
                                .append(' ').toString()
                        }
                    }

                    // Names no folder. The file_from_rb or files_from_rb string carries the rest
                    // of the phrase after the count.
                    5 -> {
                        if (sourceFiles.size == 1) {
                            val builder11 = StringBuilder()
                            builder11.append(baseActivity.getString(R.string.recycling))
                                .append(' ')
                            builder11.append(sourceFiles.size).append(' ')
                            builder11.append(baseActivity.getString(R.string.file_from_rb))
                                .toString()
                        } else {
                            val builder12 = StringBuilder()
                            builder12.append(baseActivity.getString(R.string.recycling))
                                .append(' ')
                            builder12.append(sourceFiles.size).append(' ')
                            builder12.append(baseActivity.getString(R.string.files_from_rb))
                                .toString()
                        }
                    }

                    // Same layout as the copy branch, using the zipping string.
                    6 -> {
                        if (sourceFiles.size == 1) {
                            val builder13 = StringBuilder()
                            builder13.append(
                                baseActivity.getString(
                                    R.string.zipping
                                )
                            ).append(' ')
                            builder13.append(sourceFiles.size)
                            builder13.append(' ')
                            builder13.append(baseActivity.getString(R.string.item_from_)).append(' ')
                            builder13.append(sourceFiles[0].parentFile.name)
                            builder13.append(' ').append(baseActivity.getString(R.string._to_))
                                .append(' ')
                            builder13.append(
                                File(
                                    destination.toString()
                                ).name
                            ).toString()
                        } else {
                            val builder14 = StringBuilder()
                            builder14.append(
                                baseActivity.getString(
                                    R.string.zipping
                                )
                            ).append(' ')
                            builder14.append(sourceFiles.size)
                            builder14.append(' ')
                            builder14.append(baseActivity.getString(R.string.items_from_))
                                .append(' ')
                            builder14.append(sourceFiles[0].parentFile.name)
                            builder14.append(' ').append(baseActivity.getString(R.string._to_))
                                .append(' ')
                            builder14.append(
                                File(
                                    destination.toString()
                                ).name
                            ).toString()
                        }
                    }

                    // Same layout as the copy branch, using the unzipping string.
                    7 -> {
                        if (sourceFiles.size == 1) {
                            val builder15 = StringBuilder()
                            builder15.append(
                                baseActivity.getString(
                                    R.string.unzipping
                                )
                            ).append(' ')
                            builder15.append(sourceFiles.size)
                            builder15.append(' ')
                            builder15.append(baseActivity.getString(R.string.item_from_)).append(' ')
                            builder15.append(sourceFiles[0].parentFile.name)
                            builder15.append(' ').append(baseActivity.getString(R.string._to_))
                                .append(' ')
                            builder15.append(
                                File(
                                    destination.toString()
                                ).name
                            ).toString()
                        } else {
                            val builder16 = StringBuilder()
                            builder16.append(
                                baseActivity.getString(
                                    R.string.unzipping
                                )
                            ).append(' ')
                            builder16.append(sourceFiles.size)
                            builder16.append(' ')
                            builder16.append(baseActivity.getString(R.string.items_from_))
                                .append(' ')
                            builder16.append(sourceFiles[0].parentFile.name)
                            builder16.append(' ').append(baseActivity.getString(R.string._to_))
                                .append(' ')
                            builder16.append(
                                File(
                                    destination.toString()
                                ).name
                            ).toString()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            viewHolder.taskSummary.text = newValue
            // Both status lines start hidden, but setSummary still writes their text.
            viewHolder.titleTaskStatus.visibility = View.GONE
            viewHolder.taskStatus.visibility = View.GONE
            viewHolder.detailsText.text = baseActivity.getString(R.string.more_details)
            viewHolder.toggleCurrentView.setImageResource(R.drawable.keyboard_up_white)
            // Toggle clicks go to a DispatchClickListener built with this dialog and 2.
            viewHolder.toggleCurrentView.setOnClickListener(
                DispatchClickListener(
                    this, 2
                )
            )
            // Because the dialog is not cancelable, back keys reach only this handler. Cancel and
            // close clicks each get a listener holding this dialog and a number.
            setOnKeyListener(KeyBackHandler(this))
            viewHolder.cancelTask.setOnClickListener(ToolbarClickListener(this, 1))
            viewHolder.closeActivity.setOnClickListener(ActionClickListener(this, 0))

            val attrs = window!!.attributes
            window!!.attributes = attrs
            // The dialog is shown while FLAG_NOT_FOCUSABLE is set. The activity's
            // systemUiVisibility is copied onto it, and only then is the flag cleared. This order
            // keeps the dialog's appearance from resetting the activity's system bar state.
            window!!.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            // Showing is skipped for a finishing activity, whose window may already be going away.
            // The dialog is then fully built but never displayed.
            if (!baseActivity.isFinishing) {
                show()
                window!!.decorView.systemUiVisibility =
                    baseActivity.window.decorView.systemUiVisibility
                window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            }

    }

    /**
     * The percent is whole and truncated: doneBytes 250 of 1000 gives 25, and 999 of 1000 gives
     * 99. Since the bar moves only when the percent rises above lastPercent, repeated calls within
     * one percent do nothing, and 0 percent never triggers an update. After setting the bar, a
     * UiUpdateRunnable built with this dialog and 1 is passed to activity.runOnUiThread.
     */
    fun updateProgress() {
        val pos = (doneBytes.toDouble() / totalBytes * 100.0).toLong()
        if (pos > lastPercent) {
            lastPercent = pos
            logger.log("onProgressUpdate : $lastPercent")
            viewHolder.taskProgress.progress = lastPercent.toInt()
            activity.runOnUiThread(
                UiUpdateRunnable(this, 1)
            )
        }
    }

    /**
     * Ends the task as cancelled. The toast and status text appear only if started is set. It then
     * closes any open confirmation and this dialog, and reports to the callback through onStarted.
     */
    fun onCancelled() {
        logger.log("onTaskCancelled")
        cancelled = false
        if (started) {
            AppUtils.showToast(activity, "Cancelled Task")
            logger.log("inside cancelTask")
            this.setSummary(activity.getString(R.string.cancelled) + " ")
        }
        if (cancelDialog != null && cancelDialog!!.isShowing) {
            cancelDialog!!.dismiss()
        }
        dismiss()
        callback!!.onStarted()
    }

    /**
     * Same closing sequence as onCancelled, but with the failed text. The message is wrapped in a
     * Throwable passed to onError, and a null message gives a Throwable with no message.
     */
    fun onFailed(str: String?) {
        logger.log("onTaskFailed")
        cancelled = false
        if (started) {
            AppUtils.showToast(activity, "Failed Task")
            logger.log("inside cancelTask")
            this.setSummary(activity.getString(R.string.failed) + " ")
        }
        if (cancelDialog != null && cancelDialog!!.isShowing) {
            cancelDialog!!.dismiss()
        }
        dismiss()
        callback!!.onError(Throwable(str))
    }

    /**
     * Shows a failure that does not end the task, in the status lines.
     */
    fun showError(message: String?) = setSummary(message)

    /**
     * Each call builds a fresh dialog and replaces cancelDialog, so onCancelled and onFailed only
     * ever dismiss the latest one. It is not cancelable, so back presses and outside touches leave
     * it open. cancelBackPress goes to a ButtonClickListener and confirmCancelTask to a
     * CancelClickListener, both bound to this dialog.
     */
    fun showCancelConfirm() {
        cancelDialog = Dialog(activity)
        cancelDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        cancelDialog!!.setCancelable(false)
        cancelDialog!!.setContentView(R.layout.confirm_cancel_layout)
        val cancel = cancelDialog!!.findViewById<View>(R.id.cancelBackPress)
        cancel.setOnClickListener(ButtonClickListener(this, 1))
        val confirmCancelTask: View =
            cancelDialog!!.findViewById<View>(R.id.confirmCancelTask)
        confirmCancelTask.setOnClickListener(CancelClickListener(this, 0))
        DialogWindowHelper.applyWindowStyle(cancelDialog!!, activity, false)
    }

    fun startWork() {
        // The MediaScanTask callable runs on the io scheduler. Its result goes to
        // TaskResultHandler and any error to ErrorConsumer, both delivered on the main thread.
        val observer = Single.fromCallable(MediaScanTask(this, 0)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaskResultHandler(this, 0), ErrorConsumer(this))
        // Keeping the subscription in disposables lets it be disposed if the dialog's work must
        // stop before the callable finishes.
        disposables.add(observer)
    }

    /**
     * Shows what is left as "count (size)". Example: fileCount 10, doneCount 4, totalBytes 1000
     * and doneBytes 400 give "6 (", then the formatted size of 600 bytes, then ")".
     */
    fun updateRemaining() {
        viewHolder.currentPastingRemainingInSize.text =
            java.lang.StringBuilder().append(fileCount - doneCount).append(" (").append(
                AppUtils.formatFileSize(
                    totalBytes - doneBytes
                )
            ).append(")").toString()
    }

    /**
     * Shows finished work in the same "count (size)" form. Example: doneCount 4 and doneBytes 400
     * give "4 (", then the formatted 400 bytes, then ")".
     */
    fun updateDone() {
        viewHolder.currentDoneLength.text =
            StringBuilder().append(doneCount).append(" (").append(AppUtils.formatFileSize(doneBytes))
                .append(")")
                .toString()
    }

    fun setCurrentFile(str: String?) {
        // A null name leaves the field empty.
        viewHolder.fileNameText.text = str
    }

    /**
     * The same text goes into both the title status line and the status line, whether or not they
     * are visible.
     */
    fun setSummary(summary: String?) {
        viewHolder.titleTaskStatus.text = summary
        viewHolder.taskStatus.text = summary
    }

    /**
     * The operation itself. It may throw IOException, which any caller of this method has to
     * handle.
     */
    @Throws(IOException::class)
    abstract fun runTask()

    companion object {

        const val DEFAULT_TYPE: Int = 0

    }
}
