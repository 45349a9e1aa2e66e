/*
 * Gathers stateless helpers for the launcher UI: haptics, keyboard and orientation checks, file
 * opening and thumbnails, tinting, toasts, notifications, media-store lookups, and formatting of
 * sizes, dates and durations. Most helpers read from the Context or View passed in and keep no
 * state between calls. The one setting read is the vibration flag in the "LauncherSettings"
 * preferences. Several helpers build on each other: openFile falls back to showToastRes,
 * thumbnails for audio files query getAlbumArtUriByPath, getDeviceName uses capitalizeWords, and
 * the pixel helpers all go through dpToPx.
 */
package app.accessibility

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.StatFs
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.BaseColumns
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.prilazo.win11xlauncher.release.R

import app.model.FileEntry2

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.log2
import kotlin.math.pow

object AppUtils {

@JvmStatic fun vibrate(context: Context, milliseconds: Long?, amplitude: Int?) {
    val sharedPreferences = context.getSharedPreferences("LauncherSettings", Context.MODE_PRIVATE)
    // The flag defaults to true, so vibration stays on until the preference is written as false.
    val isVibrationEnabled = sharedPreferences.getBoolean("isVibrationEnabled", true)

    if (!isVibrationEnabled) return

    // The !! on the vibrator, duration and amplitude means a null for any of them throws
    // NullPointerException instead of skipping the vibration.
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // From API 26 the one-shot effect carries the amplitude. Older devices take only the
        // duration, so the amplitude is ignored there.
        vibrator!!.vibrate(VibrationEffect.createOneShot(milliseconds!!, amplitude!!))
    } else vibrator!!.vibrate(milliseconds!!)
}

@JvmStatic fun vibrateDefault(context : Context){
    // Gives a 50 ms pulse at amplitude 160, the same values that vibrateView uses as its defaults.
    vibrate(context, 50L, 160)
}

@JvmStatic fun vibrate(view: View, milliseconds: Long?, amplitude: Int?) {
    vibrate(view.context, milliseconds, amplitude)
}

@JvmStatic @JvmOverloads fun vibrateView(view: View, milliseconds: Long? = 50L, amplitude: Int? = 160) {
    vibrate(view, milliseconds, amplitude)
}

@JvmStatic fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmStatic fun isPackageInstalled(context: Context, packageName: String): Boolean {
    return try {
        // getPackageInfo throws NameNotFoundException for a missing package, and the catch turns
        // any exception into false.
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: Exception) {
        false
    }
}

@JvmStatic fun isPortrait(context: Context) : Boolean{
    return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

@JvmStatic fun isTablet(context: Context): Boolean {
    // The result comes from a boolean resource, so it follows whichever resource qualifier matches
    // the current screen.
    return context.resources.getBoolean(R.bool.isTablet)
}

@JvmStatic fun openFile(context: Context, filePath: String) = with(context) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
    var filePathEditable = filePath
    val map = MimeTypeMap.getSingleton()
    // Drops any query suffix before the extension is taken, so "/a/Song.MP3?x=1" becomes
    // "/a/Song.MP3", then "MP3", and finally "mp3".
    if (filePathEditable.contains("?")) {
        filePathEditable = filePathEditable.substring(0, filePathEditable.indexOf("?"))
    }
    val ext =
        if (filePathEditable.lastIndexOf(".") == -1) null else {
            // The last dot can sit in a folder name. For "/a.b/file" this gives "b/file", and the
            // cut at "/" below reduces it to "b".
            var extension = filePathEditable.substring(filePathEditable.lastIndexOf(".") + 1)
            if (extension.contains("%")) {
                extension = extension.substring(0, extension.indexOf("%"))
            }
            if (extension.contains("/")) {
                extension = extension.substring(0, extension.indexOf("/"))
            }
            extension.lowercase(Locale.getDefault())
        }
    // An unknown extension yields a null MIME type, and the intent is then sent with a null type.
    val type = map.getMimeTypeFromExtension(ext)
    val myFile = File(filePath)
    // The content URI is built from the unmodified filePath under the app's FileProvider
    // authority. A path outside the provider's configured roots makes getUriForFile throw
    // IllegalArgumentException.
    val uri = FileProvider.getUriForFile(
        this,
        "com.prilazo.windix11launcherr22.provider",
        myFile
    )
    intent.setDataAndType(uri, type)
    try {
        this.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
       // If no installed app handles the URI and type, a toast is shown instead of letting the
       // exception escape.
       showToastRes(R.string.no_handler_for_file, this)
    }
}

@JvmStatic fun loadCircleImage(view: ImageView, url: String) {
    Glide.with(view.context).applyDefaultRequestOptions(
        RequestOptions().circleCrop()
    ).load(url).into(view)
}

@JvmStatic fun loadImageRes(view: ImageView, resId: Int) {
    Glide.with(view.context).load(resId).into(view)
}

@JvmStatic fun loadFileThumbnail(view: ImageView, item: FileEntry2) {
    with(view) {
    // The scale type is set before the extension check, so it applies even when the extension
    // matches none of the cases and nothing is loaded.
    scaleType = ImageView.ScaleType.CENTER_CROP
    val context = this.context
    val ext = item.extension ?: return
    // Matching is exact and case-sensitive against these literals, and any other value leaves the
    // current image in place.
    when (ext) {
        "jpg", "png", "jpeg" -> {
            val path = item.path!!
            Glide.with(context).load(path).into(this)
        }
        "mp3" -> {
            val path = item.path
            val uri = getAlbumArtUriByPath(context, path!!)

            // The music-note drawable shows while the album-art URI loads. The chained second load
            // replaces the first URI with its string form.
            Glide.with(context).load(uri).thumbnail(Glide.with(context).load(R.drawable.ic_baseline_music_note_24)).load(
                getAlbumArtUriByPath(context, item.path!!).toString()
            ).into(this)
        }
        "mkv", "mp4", "3gp", "mov" -> {
            // Selects the video frame 7,000,000 microseconds in, which is 7 seconds.
            val microSecond = 7000000
            val requestOptions = RequestOptions().placeholder(R.drawable.start_bottom_videos)
                .frame(microSecond.toLong())
            Glide.with(context)
                .load(item.path)
                .apply(requestOptions)
                .thumbnail(Glide.with(context).load(R.drawable.start_bottom_videos))
                .into(this)
        }
        "apk" -> {
            val info = context.packageManager.getPackageArchiveInfo(item.path!!, PackageManager.GET_ACTIVITIES)
            try {
                val appInfo = info!!.applicationInfo
                // Pointing both source directories at the archive lets loadIcon read the icon from
                // the APK file itself.
                appInfo.sourceDir = item.path
                appInfo.publicSourceDir = item.path
                val logo = appInfo.loadIcon(context.packageManager)
                background = null
                Glide.with(context).load(logo).into(this)
            } catch (e: Exception) {
               Glide.with(context).load(R.drawable.ic_baseline_android_24).into(this)
                e.printStackTrace()
            }
        }
    }
    }
}

@JvmStatic fun clearImageTint(view: ImageView) {
    ImageViewCompat.setImageTintList(view, null)
}

@JvmStatic fun getAppLabel(context: Context, packageName: String): String {
    return try {
        val appInfo: ApplicationInfo = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        context.packageManager.getApplicationLabel(appInfo).toString()
    } catch (e: Exception) {
        e.printStackTrace()
        "-"
    }
}

@JvmStatic fun restartApp(activity: AppCompatActivity) = with(activity) {
    val packageManager = packageManager
    // The !! throws if the package has no launch intent.
    val intent: Intent = packageManager.getLaunchIntentForPackage(packageName)!!
    val componentName: ComponentName? = intent.component
    val restartIntent: Intent = Intent.makeRestartActivityTask(componentName)
    // The restart task must be started before the process exits, or nothing would come back up.
    startActivity(restartIntent)
    Runtime.getRuntime().exit(0)
}

@JvmStatic fun rotateUp(view: ImageView) {
    // Pairs with rotateDown: this turns 0 to 180 degrees in 200 ms and rotateDown reverses it, so
    // the two toggle an arrow.
    val rotate = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f)
    rotate.duration = 200
    rotate.start()
}
// show a notification via NotificationManager
@JvmStatic fun showNotification(activity: Activity) = with(activity) {
    // The target is named as a class string, so the intent resolves only if that activity exists
    // in this package.
    val intent = Intent().setClassName(this, "com.prilazo.windix11launcherr22.launcher.Launcher")
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    // PendingIntent.FLAG_IMMUTABLE is required for PendingIntents from Android 12 onward.
    val pendingIntent = PendingIntent.getActivity(
        this,
        0,
        intent,
        PendingIntent.FLAG_IMMUTABLE
    )
    val notificationChannelID = getString(R.string.notification_channel_id)
    val notificationChannelName = getString(R.string.app_name)
    val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Channels exist only from API 26. Creating a channel whose ID already exists does not change
    // its importance.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        mNotificationManager.createNotificationChannel(
            NotificationChannel(
                notificationChannelID,
                notificationChannelName,
                importance
            ).apply {
                enableLights(true)
                lightColor = Color.RED
            })
    }
    val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, notificationChannelID)

    builder.setAutoCancel(true)
        .setDefaults(Notification.DEFAULT_ALL)
        .setWhen(System.currentTimeMillis())
        .setSmallIcon(R.drawable.ic_baseline_email_24)
        .setContentIntent(pendingIntent)
        .setTicker(getString(R.string.first_notification_ticker))
        .setContentTitle(getString(R.string.first_notification_title))
        .setContentText(getString(R.string.first_notification_desc))
        .setContentInfo(getString(R.string.first_notification_info))

    // The fixed ID 2 makes each call replace the notification already shown instead of adding a
    // new one.
    mNotificationManager.notify(2, builder.build())
}

@JvmStatic fun rotateDown(view: ImageView) {
    val rotate = ObjectAnimator.ofFloat(view, "rotation", 180f, 0f)
    rotate.duration = 200
    rotate.start()
}

@JvmStatic fun parseArrayList(context: Context, string : String): ArrayList<*>{
    val type = AppListTypeToken().type
    // An empty string gives a fresh empty list without calling Gson. JSON that does not produce an
    // ArrayList makes the cast throw.
    return if (string.isEmpty()) ArrayList<Any?>() else Gson().fromJson<Any?>(string, type) as ArrayList<*>
}

@JvmStatic fun formatFileSize(size: Long): String {
    // Treating 0 as 1 keeps log2 finite, so 0 bytes reaches exp 0 and prints "0 B".
    val s = if (size == 0L) 1.0 else size.toDouble()
    // Each step of 10 binary powers moves one unit up. For 1536, log2 is about 10.58, which
    // truncates to 10, giving exp 1, and the result is "1.5 KB".
    val exp = log2(s).toInt() / 10
    // Bytes print with no decimals, KB with one and larger units with two. The decimal separator
    // comes from the default locale.
    return String.format("%." + (if (exp == 0) 0 else if (exp == 1) 1 else 2) + "f " + arrayOf("", "K", "M", "G", "T", "P", "E", "Z", "Y")[exp] + 'B', size / 2.0.pow(exp * 10.0))
}

/**
 * Uses the system display density and truncates the result, so 48 dp at density 2.75 gives 132 px.
 */
@JvmStatic fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

@JvmStatic fun showToastRes(res: Int, context: Context) {
    val toastText = context.getString(res)
    showToast(context, toastText)
}

@JvmStatic fun showToast(context: Context, toastText : String) {
    Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
}

@JvmStatic fun showCustomToast(context: Context) {
    // Inflate the custom layout/view
    val customToastroot = LayoutInflater.from(context).inflate(R.layout.cust_toast_layout, null)

    //Initialize the ImageView
    val launcherIcon = customToastroot.findViewById<ImageView>(R.id.icon)
    loadImageRes(launcherIcon, R.mipmap.app_icon_round)


    // Initiate the Toast instance.
    Toast(context).apply {
        // Set custom view in toast.
        setView(customToastroot)

        // Places the toast at the bottom, offset 40 pixels upward.
        setGravity(Gravity.BOTTOM, 0, 40)

        show()
    }
}

@JvmStatic fun setRadioTint(button: AppCompatRadioButton, color: String){
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    button.buttonTintList = ColorStateList.valueOf(Color.parseColor(color))
}

@JvmStatic fun setImageTintColor(view: ImageView, color : Int){
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
}

@JvmStatic fun setImageTintRes(view: ImageView, resId : Int){
    ImageViewCompat.setImageTintList(view,  ColorStateList.valueOf((ResourcesCompat.getColor(view.resources, resId, null))))
}

@JvmStatic fun capitalizeWords(str: String): String =
        if (TextUtils.isEmpty(str)) {
            str
        } else {
            val arr = str.toCharArray()
            // The flag is cleared only by a letter, so the first letter after whitespace is
            // uppercased even when digits come before it. For example, "3d printer" becomes "3D
            // Printer".
            var capitalizeNext = true

            val phrase = StringBuilder()
            for (c in arr) {
                when {
                    capitalizeNext && Character.isLetter(c) -> {
                        phrase.append(Character.toUpperCase(c))
                        capitalizeNext = false
                    }
                    // Runs of whitespace are kept as they are, and everything else passes through
                    // unchanged, so "a-b" stays "A-b".
                    Character.isWhitespace(c) -> {
                        phrase.append(c)
                        capitalizeNext = true
                    }
                    else -> phrase.append(c)
                }
            }
            phrase.toString()
        }

@JvmStatic fun formatBytes(bytes: Float): String {
    return when {
        // The GB and MB thresholds are strict. Exactly 1048576 bytes therefore falls through to
        // the KB branch and prints "1024 KB".
        bytes > 1073741824f -> DecimalFormat("##.##").format(bytes / 1024f / 1024f / 1024f) + " GB"
        bytes > 1048576f -> DecimalFormat("##.##").format(bytes / 1024f / 1024f) + " MB"
        bytes >= 1024f -> DecimalFormat("##").format(bytes / 1024) + " KB"
        // Below 1024 the raw float is printed, for example "512.0 BYTES". A NaN fails every
        // comparison and reaches the empty-string branch.
        bytes < 1024f -> bytes.toString() + " BYTES"
        else -> ""
    }
}

@JvmStatic fun deleteRecursively(file: File?): Boolean {
    var ret = true
    if (file != null) {
        if (file.isDirectory) {
            // Deletes depth-first, because a directory can only be deleted once its children are
            // gone, and stops at the first child that fails.
            for (child in file.list()) {
                ret = ret and deleteRecursively(File(file, child))
                if(!ret) return false
            }
            ret = ret and file.delete()
        } else if (file.isFile) ret = ret and file.delete()
        else ret = false
    } else ret = false
    return ret
}

@JvmStatic fun getAppName(context: Context, packageName: String): String {
    val packageManager = context.packageManager
    return try {
        val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}

@JvmStatic fun getAlbumArtUri(context: Context, file: File): Uri {
    // Stays as an empty Uri when the query returns no cursor, no row, or no ALBUM_ID column.
    var albumArtUri: Uri? = Uri.parse("")

    //initialize "_id" and "Album_id" constants to projection array
    val projection = arrayOf(BaseColumns._ID, MediaStore.Audio.AudioColumns.ALBUM_ID)

    /* query the audio media store for the track with the given file path */
    val cursor = context.contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        projection,
        MediaStore.Audio.Media.DATA + "=? ",
        arrayOf(file.path),
        null
    )

    //if the cursor is not null
    if (cursor != null) {
        //move cursor to the first/top
        if (cursor.moveToFirst()) {
            //get the album_ID column index
            val albumIdColumnIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID) //get the index
            // getColumnIndex returns -1 when the column is absent, so the id is read only for a
            // real column.
            if (albumIdColumnIndex >= 0) {
                //get album_id from the column
                val albumId =
                    cursor.getLong(albumIdColumnIndex)
                val upi = "content://media/external/audio/albumart"
                val uri = Uri.parse(upi)

                // Appends the track's album ID to the media album-art base URI, which gives one
                // URI for each album.
                albumArtUri = ContentUris.withAppendedId(uri, albumId)
            }
        }
        cursor.close()


        //return the albumArtUri for the track
        return albumArtUri!!

    } else return albumArtUri!!
}

@JvmStatic fun getAlbumArtUriByPath(context: Context, path: String): Uri {
    val albumArtUri: Uri

    // audio media store content Uri
    val contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    // initialize "_id" and "Album_id" constants to projection array
    val projection = arrayOf(BaseColumns._ID, MediaStore.Audio.AudioColumns.ALBUM_ID)

    /* query the audio media store for the track with the given file path */
    val selection = MediaStore.Audio.Media.DATA + "=? "
    val selectionArgs = arrayOf(path)
    var albumId: Long = 0
    // Looks up the audio row whose DATA column equals the path exactly, and only the first
    // matching row is used.
    val cursor = context.contentResolver.query(contentUri, projection, selection, selectionArgs, null)

    //if the cursor is not null
    if (cursor != null) {

        //move cursor to the first/top
        if (cursor.moveToFirst()) {
            //get the album_ID column index
            val albumIdColumnIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID) //get the index
            //get album_id from the column
            albumId = cursor.getLong(albumIdColumnIndex)

            val upi = "content://media/external/audio/albumart"
            val uri = Uri.parse(upi)

            albumArtUri = ContentUris.withAppendedId(uri, albumId)
        } else albumArtUri = Uri.parse("")
        cursor.close()

        //return the albumArtUri for the track
        return albumArtUri
    } else {
        albumArtUri = Uri.parse("")
        //return the albumArtUri for the track
        return albumArtUri
    }
}

@JvmStatic fun getAvailableSpace(file: File): Long {
    val stat: StatFs
    try {
        stat = StatFs(file.path)
    } catch (e: Exception) {
        e.printStackTrace()
        // StatFs throws for a path it cannot stat, and that case is reported as 0 bytes available.
        return 0
    }

    val blockSize = stat.blockSizeLong
    // Counts only blocks available to the app, which can be fewer than the free blocks.
    return stat.availableBlocksLong * blockSize
}

@JvmStatic fun getFileExtension(file: File): String {
    // Keeps the dot and uses the last one, so "a.tar.gz" gives ".gz".
    return if (file.name.contains(".")) file.name.substring(file.name.lastIndexOf(".")) else ""
}

@JvmStatic fun getExtension(name: String): String {
    return if (name.contains(".")) name.substring(name.lastIndexOf(".")) else ""
}

@JvmStatic fun getFileNameWithoutExtension(file: File): String {
    // Cuts at the first dot, so "a.tar.gz" gives "a". This is not the complement of
    // getFileExtension for names with several dots.
    return if (file.name.contains(".")) file.name.substring(0, file.name.indexOf(".")) else file.name
}

@JvmStatic fun getTimeAgo(context: Context, timestamp: Long): String {
    val seconds = (System.currentTimeMillis() - timestamp) / 1000
    if (seconds < 60) {
        return seconds.toString() + "2131952199"
    }

    // Each unit truncates on the way up. For example, 5400 seconds gives 90 minutes, then 1 hour,
    // which is returned as "1" plus the hour string.
    val minutes = seconds / 60
    if (minutes < 60) {
        return if (minutes == 1L) {
            "$minutes ${context.getString(R.string.minute_ago)}"
        } else {
            "$minutes ${context.getString(R.string.minute_ago)}"
        }
    }

    val hours = minutes / 60
    if (hours < 24) {
        return if (hours == 1L) {
            "$hours ${context.getString(R.string.hr_ao_)}"
        } else {
            "$hours ${context.getString(R.string.hr_ao_)}"
        }
    }

    val days = hours / 24
    if (days < 30) {
        return if (days == 1L) {
            "$days ${context.getString(R.string.day_ago)}"
        } else {
            "$days ${context.getString(R.string.day_ago)}"
        }
    }

    // Months are fixed 30-day blocks and years are 12 such months, so 365 days counts as 12 months
    // and returns "1" year.
    val months = days / 30
    if (months < 12) {
        return if (months == 1L) {
            "$months ${context.getString(R.string.month_ago)}"
        } else {
            "$months ${context.getString(R.string.month_ago)}"
        }
    }

    val years = months / 12
    return if (years == 1L) {
        "$years ${context.getString(R.string._years_ago_)}"
    } else {
        "$years ${context.getString(R.string._years_ago_)}"
    }
}

@JvmStatic fun getAvailableHeight(context: Context) : Int{
    // Leaves 48 dp off the raw display height. At 1920 px and density 3 this gives 1920 - 144 =
    // 1776.
    return getScreenHeight(context) - dpToPx(48)
}

@JvmStatic fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // The prefix check is case-sensitive. It avoids repeating a manufacturer that the model string
    // already starts with, otherwise "acme" and "X1" give "Acme X1".
    return if (model.startsWith(manufacturer)) {
        capitalizeWords(model)
    } else {
        capitalizeWords(manufacturer) + " " + model
    }
}

@JvmStatic fun getVideoDuration(filePath: String): String {
    var retriever : MediaMetadataRetriever? = null
    val time : Long
    val hours : Long
    val left_minutes : Long
    val left_seconds : Long

    try {
        retriever = MediaMetadataRetriever()
        retriever.setDataSource(filePath)
        // The duration metadata is in milliseconds and is truncated to whole seconds. A missing
        // value makes the !! throw, and the catch handles it.
        time = java.lang.Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!)/1000
        hours = time/3600
        left_minutes = (time - (hours*3600))/60
        // For 3,725,000 ms: 3725 s gives 1 hour, 2 minutes and 5 seconds, so "02:05" is returned
        // because the hours are dropped.
        left_seconds = time - ((hours*3600) + (left_minutes*60))

        // minutes and seconds only, zero-padded
        return if(left_minutes < 10 && left_seconds < 10) {
            "0$left_minutes:0$left_seconds"
        } else if(left_minutes < 10){
            "0$left_minutes:$left_seconds"
        } else if(left_seconds < 10){
            "$left_minutes:0$left_seconds"
        } else {
            "$left_minutes:$left_seconds"
        }
    }catch (e : Exception){
        e.printStackTrace()
    } finally {
        // The finally block releases the retriever on both the successful return and the failure
        // path.
        retriever?.release()
    }

    // Reached only after an exception, so an unreadable file yields an empty string.
    return ""
}

@JvmStatic fun getPackageIconRes(packageName: String): Int {
    // These pseudo-package names stand for the launcher's built-in desktop entries, and any other
    // name gets the generic APK icon.
    return when(packageName){
        "com.launcher.thispc" -> R.drawable.this_pc2

        "com.launcher.documents" -> R.drawable.documents2

        "com.launcher.controlpanel" -> R.drawable.windows_settings

        "com.launcher.recyclebin" -> R.drawable.recycle_bin2

        "com.launcher.premium" -> R.drawable.go_premium

        else -> R.drawable.file_type_apk
    }
}

//method to get latest (max) date from list
@JvmStatic fun getLatestDate(datesList : ArrayList<Long>): String {
    // An empty list returns "-". For one element, the range 1..0 is empty and that element is
    // formatted.
    return if(datesList.size == 0) "-"
    else{
        // Despite its name, this variable ends up holding the largest timestamp, because the loop
        // keeps any later value.
        var minDate: Long = datesList[0]

        for (i in 1..datesList.size - 1) {
            if (datesList[i] > minDate) minDate = datesList[i]
        }

        // "hh" and "aa" give 12-hour time with an AM/PM marker, in the default locale and time
        // zone.
        val date:String = SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.getDefault()).format(Date(minDate))
        date
    }
}

//method to get earliest (min) date from list
@JvmStatic fun getEarliestDate(datesList : ArrayList<Long>): String {
    return if(datesList.size == 0) "-"
    else{
        // Despite its name, this variable ends up holding the smallest timestamp, because the loop
        // keeps any earlier value.
        var max: Long = datesList[0]

        for (i in 1..datesList.size - 1) {
            if (datesList[i] < max) max = datesList[i]
        }

        val date:String = SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.getDefault()).format(Date(max))
        date
    }
}

@JvmStatic fun getScreenHeight(context : Context):Int {
    // This is the display metric of the context's resources, which can differ from the full
    // physical screen height.
    return context.resources.displayMetrics.heightPixels
}

@JvmStatic fun getScreenWidth(context: Context):Int {
    return context.resources.displayMetrics.widthPixels
}

@JvmStatic fun getTotalSpace(file: File): Long {
    val stat: StatFs
    try {
        stat = StatFs(file.path)
    } catch (e: Exception) {
        e.printStackTrace()
        return 0
    }

    val blockSize = stat.blockSizeLong
    // Counts every block on the filesystem, not just the free ones, so the result is at least
    // getAvailableSpace for the same path.
    return stat.blockCountLong * blockSize
}

/**
 * This line and the ones below are aliases that delegate unchanged to dpToPx, loadImageRes and
 * setImageTintRes.
 */
@JvmStatic fun dp(dp: Int): Int = dpToPx(dp)

@JvmStatic fun calculatePopupWidth(dp: Int): Int = dpToPx(dp)

@JvmStatic fun loadImageResource(view: ImageView, resId: Int) = loadImageRes(view, resId)

@JvmStatic fun setImageResource(view: ImageView, resId: Int) = loadImageRes(view, resId)

@JvmStatic fun setImageViewTint(view: ImageView, resId: Int) = setImageTintRes(view, resId)

/**
 * A shortcut's target is available while its package is installed.
 */
@JvmStatic fun isTargetAvailable(context: Context, packageName: String?): Boolean =
    packageName != null && isPackageInstalled(context, packageName)
}
