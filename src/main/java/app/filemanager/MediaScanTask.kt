/*
 * Runs one of two background jobs behind a Callable: with type 0 it hands off to a
 * TaskProgressDialog's runTask, and with any other type it builds search results for a
 * SearchViewModel. The search path fills one HashMap keyed by category name, in the order Apps,
 * Document, Music, Photos, Settings, Videos, and returns it. Apps come from the application-wide
 * app list loader. When that list is still empty, the loader instead gets a sink wrapping the same
 * map as a listener. Each media category runs a MediaStore query and wraps every DATA path in a
 * FileWrapper, while Settings is a fixed list of system settings actions paired with readable
 * labels.
 */
package app.filemanager

import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.MimeTypeMap
import app.launcher.AppsResultSink
import app.launcher.FileWrapper
import app.launcher.InstalledAppsLoader
import app.launcher.PrefPair
import app.launcher.SearchViewModel
import com.prilazo.windix11launcherr22.MyApplication
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable

/**
 * call casts obj according to type, so the two must agree: type 0 needs a TaskProgressDialog, and
 * every other value needs a SearchViewModel whose appLoader is set. Otherwise call throws
 * ClassCastException or NullPointerException.
 */
class MediaScanTask(val obj: Any ,val type : Int) : Callable<Any>
{
    @Throws(IOException::class)
    override fun call(): Any {
        // Type 0 returns whatever runTask returns, unchanged.
        return if (type == 0) (obj as TaskProgressDialog).runTask() else {
            val searchViewModel =  (obj as SearchViewModel)
            // appLoader is used only for its context, which supplies the ContentResolver for every
            // query below.
            val appLoader : InstalledAppsLoader = searchViewModel.appLoader!!
            val before = System.currentTimeMillis()
            // Each category list is stored as a fresh ArrayList copy, so later edits to the local
            // lists do not reach the returned map.
            val resultsHashMap = HashMap<String, ArrayList<Any>>()
            val apps = ArrayList<Any>()
            // Putting an empty Apps list first means the key exists even when no apps are loaded
            // yet.
            resultsHashMap.put("Apps", apps)
            val list = MyApplication.instance!!.appListLoader.apps
            // Snapshot of the loader's current apps: if that list holds 5 entries, Apps gets a
            // copy of those 5 and no listener is added.
            val threadAppList = ArrayList<Any>(list)
            if (threadAppList.size > 0) {
                resultsHashMap.put("Apps", ArrayList<Any>(threadAppList))
            } else {

                // With no apps loaded yet, the map itself is handed to an AppsResultSink on the
                // loader's listener list. The unchecked cast only views the same map object with
                // Parcelable values rather than copying it, and Apps is still the empty list from
                // above when call returns.
                @Suppress("UNCHECKED_CAST")
                MyApplication.instance!!.appListLoader
                    .listeners.add(AppsResultSink(resultsHashMap as HashMap<String, ArrayList<Parcelable>>))
            }
            val loadFinished = System.currentTimeMillis()

            val documentsWrapperList = ArrayList<FileWrapper>()
            val mimeTypeMapInstance = MimeTypeMap.getSingleton()
            // Each extension is mapped to its registered MIME type through the platform table, and
            // the results become the bound selection arguments in this order.
            val pdfMime = mimeTypeMapInstance.getMimeTypeFromExtension("pdf")
            val docMime = mimeTypeMapInstance.getMimeTypeFromExtension("doc")
            val docxMime = mimeTypeMapInstance.getMimeTypeFromExtension("docx")
            val xlsMime = mimeTypeMapInstance.getMimeTypeFromExtension("xls")
            val xlsxMime = mimeTypeMapInstance.getMimeTypeFromExtension("xlsx")
            val pptMime = mimeTypeMapInstance.getMimeTypeFromExtension("ppt")
            val pptxMime = mimeTypeMapInstance.getMimeTypeFromExtension("pptx")
            val txtMime = mimeTypeMapInstance.getMimeTypeFromExtension("txt")

            mimeTypeMapInstance.getMimeTypeFromExtension("rtx")
            mimeTypeMapInstance.getMimeTypeFromExtension("rtf")

            // The external Files URI covers all indexed files on the primary external volume, not
            // only media, so the MIME filter does the narrowing.
            val uri = MediaStore.Files.getContentUri("external")

            val projection = arrayOf(MediaStore.Files.FileColumns.DATA,MediaStore.Files.FileColumns.DISPLAY_NAME)
            val documentPaths = arrayOf(pdfMime, docMime, docxMime, xlsMime,xlsxMime,pptMime,pptxMime,txtMime)

            // Each =? in the selection is bound in order to an entry of documentPaths, and the
            // clauses are joined with OR, so a row matches if its MIME_TYPE equals any of them. No
            // sort order is given.
            val cursor = appLoader.context.contentResolver.query(uri, projection,
                MediaStore.Files.FileColumns.MIME_TYPE +"=? OR " +
                        MediaStore.Files.FileColumns.MIME_TYPE +"=? OR " +
                        MediaStore.Files.FileColumns.MIME_TYPE +"=? OR " +
                        MediaStore.Files.FileColumns.MIME_TYPE +"=? OR " +
                        MediaStore.Files.FileColumns.MIME_TYPE +"=? OR " +
                        MediaStore.Files.FileColumns.MIME_TYPE +"=? OR " +
                        MediaStore.Files.FileColumns.MIME_TYPE +"=? OR " +
                        MediaStore.Files.FileColumns.MIME_TYPE +"=? OR " +
                        MediaStore.Files.FileColumns.MIME_TYPE +"=?",documentPaths, null)



            try {
                // A null cursor makes the !! throw NullPointerException, and the close in the
                // finally block hits the same null. In that case call ends with that exception and
                // builds no later category. Only the DATA path is read; DISPLAY_NAME is projected
                // but never read.
                val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                while (cursor!!.moveToNext()) {
                    val absolutePathOfImage = cursor!!.getString(columnIndex)
                    // The wrapper is built with null and then given a File for the row's absolute
                    // path, without checking that the file exists.
                    val fileWrapper = FileWrapper(null)
                    fileWrapper.file = File(absolutePathOfImage)
                    documentsWrapperList.add(fileWrapper)
                }
            } finally {
                cursor!!.close()
            }
            val beforeDocs = System.currentTimeMillis()
            resultsHashMap.put("Document",ArrayList(documentsWrapperList))
            val documentLoadFinished = System.currentTimeMillis()

            val audioFileWrapperList = ArrayList<FileWrapper>()
            val audiosUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            // MediaStore.Video.Media.DATA and MediaStore.Audio.Media.DATA are both the inherited
            // MediaColumns.DATA column, so the lookup by the Audio constant below finds this
            // projected column.
            val audiosProjection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME)

            // Null selection and arguments return every row of the external audio table, and the
            // null-cursor behaviour matches the document query.
            val audiosCursor = appLoader.context.contentResolver.query(audiosUri, audiosProjection, null, null, null)
            try {
                val audiosColumnIndex = audiosCursor!!.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                while (audiosCursor!!.moveToNext()) {
                    val absolutePathOfImage = audiosCursor!!.getString(audiosColumnIndex)
                    val fileWrapper = FileWrapper(null)
                    fileWrapper.file = File(absolutePathOfImage)
                    audioFileWrapperList.add(fileWrapper)
                }
            } finally {
                audiosCursor!!.close()
            }
            val beforeMusics = System.currentTimeMillis()
            resultsHashMap.put("Music", ArrayList(audioFileWrapperList))
            val musicLoadFinished = System.currentTimeMillis()

            val photoFileWrapperList = ArrayList<FileWrapper>()
            val photosUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // As with audio, the Video DATA constant names the same column that the Images
            // constant looks up below.
            val photosProjection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)

            val photosCursor = appLoader.context.contentResolver.query(photosUri, photosProjection, null, null, null)
            try {
                val photosColumnIndex = photosCursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                while (photosCursor!!.moveToNext()) {
                    val absolutePathOfImage = photosCursor!!.getString(photosColumnIndex)
                    val fileWrapper = FileWrapper(null)
                    fileWrapper.file = File(absolutePathOfImage)
                    (photoFileWrapperList.add(fileWrapper))
                }
            } finally {
                photosCursor!!.close()
            }
            val beforePhotos = System.currentTimeMillis()
            resultsHashMap.put("Photos", ArrayList(photoFileWrapperList))
            val photoLoadFinished = System.currentTimeMillis()

            // Settings entries are built from constants rather than queried, so this step touches
            // no cursor.
            val settingsList = ArrayList<PrefPair>()

            val actions = ArrayList<String>()

            actions.add(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            actions.add(Settings.ACTION_ADD_ACCOUNT)
            actions.add(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
            actions.add(Settings.ACTION_APN_SETTINGS)
            actions.add(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            actions.add(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
            actions.add(Settings.ACTION_BLUETOOTH_SETTINGS)
            actions.add(Settings.ACTION_DATA_ROAMING_SETTINGS)
            actions.add(Settings.ACTION_DATE_SETTINGS)
            actions.add(Settings.ACTION_DISPLAY_SETTINGS)
            actions.add(Settings.ACTION_INPUT_METHOD_SETTINGS)
            actions.add(Settings.ACTION_LOCALE_SETTINGS)
            actions.add(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            actions.add(Settings.ACTION_MEMORY_CARD_SETTINGS)
            actions.add(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            actions.add(Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
            actions.add(Settings.ACTION_NFC_SETTINGS)
            actions.add(Settings.ACTION_NFCSHARING_SETTINGS)
            actions.add(Settings.ACTION_PRIVACY_SETTINGS)
            actions.add(Settings.ACTION_QUICK_LAUNCH_SETTINGS)
            actions.add(Settings.ACTION_SECURITY_SETTINGS)
            actions.add(Settings.ACTION_SOUND_SETTINGS)
            actions.add(Settings.ACTION_SYNC_SETTINGS)
            actions.add(Settings.ACTION_USER_DICTIONARY_SETTINGS)
            actions.add(Settings.ACTION_WIFI_IP_SETTINGS)
            actions.add(Settings.ACTION_WIFI_SETTINGS)
            actions.add(Settings.ACTION_WIRELESS_SETTINGS)

            actions.add(Settings.ACTION_DREAM_SETTINGS)

            actions.add(Settings.ACTION_NFC_PAYMENT_SETTINGS)

            actions.add(Settings.ACTION_PRINT_SETTINGS)

            actions.add(Settings.ACTION_CAST_SETTINGS)
            actions.add(Settings.ACTION_HOME_SETTINGS)
            actions.add(Settings.ACTION_VOICE_INPUT_SETTINGS)

            actions.add(Settings.ACTION_USAGE_ACCESS_SETTINGS)

            // Actions from later API levels are appended only when the device's SDK_INT reaches
            // that level, so the list's length and order depend on the running Android version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                actions.add(Settings.ACTION_BATTERY_SAVER_SETTINGS)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                actions.add(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                actions.add(Settings.ACTION_HARD_KEYBOARD_SETTINGS)
                actions.add(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
                actions.add(Settings.ACTION_VPN_SETTINGS)
                actions.add(Settings.ACTION_WEBVIEW_SETTINGS)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                actions.add(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                actions.add(Settings.ACTION_NIGHT_DISPLAY_SETTINGS)
                actions.add(Settings.ACTION_ZEN_MODE_PRIORITY_SETTINGS)
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                actions.add(Settings.ACTION_DATA_USAGE_SETTINGS)
                actions.add(Settings.ACTION_FINGERPRINT_ENROLL)
                actions.add(Settings.ACTION_STORAGE_VOLUME_ACCESS_SETTINGS)
            }

            // Build a title-cased label from each action name
            for (action in actions) {
                val separators = arrayOf(" ")
                // The longer android.settings.action. prefix is removed before android.settings.,
                // since the shorter one alone would leave action. at the front. Example:
                // android.settings.WIFI_SETTINGS becomes WIFI_SETTINGS, then the underscores turn
                // into spaces, and the split yields WIFI and SETTINGS.
                val split = action.replace("android.settings.action.", "").replace("android.settings.", "").replace("_", " ").replace("ACTION ", "").split(*separators)
                val word = split.toTypedArray()
                val builder = StringBuilder()
                for (s in word) {
                    // Each word must be non-empty, since substring(0, 1) throws on an empty
                    // string, which two adjacent underscores would produce.
                    val substring = s.substring(0, 1)
                    val locale = Locale.getDefault()
                    val upperCase = substring.toUpperCase(locale)
                    val substring2 = s.substring(1)
                    val locale2 = Locale.getDefault()
                    builder.append(upperCase + substring2.toLowerCase(locale2))
                    builder.append(" ")
                }
                val sb = builder.toString()

                // PrefPair pairs the raw action string with its label, so each entry keeps the
                // exact Settings constant beside the text built from it.
                val settingsObject = PrefPair(action,sb)
                settingsList.add(settingsObject)
            }
            val beforeSettings = System.currentTimeMillis()
            resultsHashMap.put("Settings", ArrayList(settingsList))
            val SettingsLoadFinished = System.currentTimeMillis()

            val videoFileWrapperList = ArrayList<FileWrapper>()
            val videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val videosProjection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME)

            // Same pattern as the audio and photo queries: all rows, DATA paths only, and a null
            // cursor ends call with NullPointerException.
            val videosCursor = appLoader.context.contentResolver.query(videosUri, videosProjection, null, null, null)
            try {
                val videosColumnIndex = videosCursor!!.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                while (videosCursor!!.moveToNext()) {
                    val absolutePathOfImage = videosCursor!!.getString(videosColumnIndex)
                    val fileWrapper = FileWrapper(null)
                    fileWrapper.file = File(absolutePathOfImage)
                    videoFileWrapperList.add(fileWrapper)
                }
            } finally {
                videosCursor!!.close()
            }
            val beforeVideos = System.currentTimeMillis()
            resultsHashMap.put("Videos",ArrayList(videoFileWrapperList))
            val videoLoadFinished = System.currentTimeMillis()

            // The map is returned as Any, so callers must cast it back to HashMap<String,
            // ArrayList<Any>> and read it by the six category names.
            resultsHashMap
        }

    }
}

/**
 * File-private shim that makes the toUpperCase(locale) calls above resolve to uppercase with that
 * explicit locale. Being private and top-level, it is visible only in this file.
 */
private fun String.toUpperCase(locale: Locale): String = uppercase(locale)

/**
 * Companion shim for toLowerCase(locale), delegating to lowercase with the given locale.
 */
private fun String.toLowerCase(locale: Locale): String = lowercase(locale)
