/*
 * Static helpers for the launcher UI: text capitalisation, device and version labels, hotspot
 * state, store and share intents, random wallpapers and screen brightness. Every helper that
 * starts an activity goes through safeStartActivity. That method skips a null intent but lets
 * startActivity failures reach the caller, so openStore can fall back to the web link, shareApp
 * swallows the failure and shareAppDefault passes it on. No state is kept between calls.
 */
package app.ui

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.launcher.storage.LauncherSettings
import app.accessibility.AppUtils.showToast
import com.prilazo.win11xlauncher.release.R
import com.safedk.android.utils.Logger
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Random

object AppUtils {

    /**
     * Upper-cases only the first character, so "pixel phone" becomes "Pixel phone", "Abc" comes
     * back unchanged and "" gives "".
     */
    @JvmStatic
    fun capitalize(str: String): String {
        if (str.isEmpty()) {
            return ""
        }
        val first = str[0]
        return if (Character.isUpperCase(first)) {
            str
        } else {
            Character.toUpperCase(first).toString() + str.substring(1)
        }
    }

    /**
     * Parses each "key: value" line of /proc/cpuinfo into a local map, turning spaces in keys into
     * underscores and storing Hardware under cpu_model; use closes the reader even when reading
     * throws.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readCpuInfo() {
        BufferedReader(FileReader("/proc/cpuinfo")).use { buffer ->
            var line: String?
            val map = HashMap<String, String>()
            while ((buffer.readLine().also { line = it }) != null) {
                // A line without a colon gives one token and is skipped, and the value is only the
                // text between the first and second colon.
                val tokens = line!!.split(":").toTypedArray()
                if (tokens.size > 1) {
                    val name = tokens[0].trim { it <= ' ' }.replace(" ", "_")
                    map[if (name == "Hardware") "cpu_model" else name] = tokens[1].trim { it <= ' ' }
                }
            }
        }
    }

    /**
     * Avoids repeating the maker when the model already starts with it, ignoring case:
     * manufacturer "abc" with model "ABC X1" gives "ABC X1", and with model "X1" gives "Abc X1".
     */
    @JvmStatic
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) capitalize(
            model
        ) else capitalize(manufacturer) + " " + model
    }

    /**
     * Prefixes versionName with "v", so "2.3" gives "v2.3"; if the package lookup fails, "v1.0.0"
     * is returned.
     */
    @JvmStatic
    fun getAppVersion(context: Context): String {
        var version = "v1.0.0"
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val str2 = packageInfo.versionName
            version = "v$str2"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

    /**
     * getWifiApState is found and called by reflection, and the method is true only when it
     * returns 13; each of the three reflection failures is printed and gives false.
     */
    @JvmStatic
    fun isHotspotEnabled(context: Context): Boolean {
        val wm0 = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return try {
            val method = wm0.javaClass.getMethod("getWifiApState")
            val state = method.invoke(wm0) as Int
            state == 13
        } catch (ignore: IllegalAccessException) {
            ignore.printStackTrace()
            false
        } catch (ignore: InvocationTargetException) {
            ignore.printStackTrace()
            false
        } catch (ignore: NoSuchMethodException) {
            ignore.printStackTrace()
            false
        }
    }

    /**
     * Any exception while starting the market: link, such as no app handling it, leads to the web
     * link, which has no catch of its own.
     */
    @JvmStatic
    fun openStore(context: Context, packageName: String) {
        try {
            val intent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("market://details?id=$packageName")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            safeStartActivity(context, intent)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            val fallbackIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            safeStartActivity(context, fallbackIntent)
        }
    }

    @JvmStatic
    fun shareApp(context: AppCompatActivity, subject: String?, packageName: String) {
        try {
            // trimIndent drops the blank first and last lines of the literal; the message lines
            // have no indent, so nothing is cut from them.
            val intent = Intent("android.intent.action.SEND")
                .setType("text/plain")
                .putExtra("android.intent.extra.SUBJECT", subject)
                .putExtra("android.intent.extra.TEXT", "\n                \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=$packageName\n                \n                \n                ".trimIndent())
            safeStartActivity(
                context,
                Intent.createChooser(intent,
                "choose one"))
        } catch (ignore: Exception) {
        }
    }

    /**
     * Takes its texts from resources and puts this app's own package in the link; with no catch, a
     * failure to start the chooser reaches the caller.
     */
    @JvmStatic
    fun shareAppDefault(context: Context) {
        val intent = Intent("android.intent.action.SEND")
            .setType("text/plain")
            .putExtra("android.intent.extra.SUBJECT", context.getString(R.string.share_app_extra_subject))
            .putExtra("android.intent.extra.TEXT", context.getString(R.string.share_app_extra_text) + "\nhttps://play.google.com/store/apps/details?id=" + context.packageName)
        safeStartActivity(context,
            Intent.createChooser(intent,
            context.getString(R.string.share_app_via)))
    }

    @JvmStatic
    fun setRandomWallpaper(context: Context, settings: LauncherSettings) {
        var wallFiles: MutableList<File?>
        val wallpaperDirectory = File(settings.getWallpapersFolder())
        wallpaperDirectory.toString()
        // listFiles gives null when the path is not a readable directory, and then nothing is set
        // and no toast is shown.
        val imageList = wallpaperDirectory.listFiles()

        if (imageList != null) {
            wallFiles = ArrayList()
            for (wallFile in imageList) {
                // The whole path is lowercased with Locale.ROOT, so "IMG.JPG" matches like
                // "img.jpg"; only entries directly in the folder are checked.
                if (wallFile.absolutePath.lowercase(Locale.ROOT).run {
                        endsWith(".ani") || endsWith(".bmp") || endsWith(".bpg") || endsWith(".exif") ||
                                endsWith(".gif") || endsWith(".heif") || endsWith(".jpg") || endsWith(".jpe") ||
                                endsWith(".jfif") || endsWith(".jpeg") || endsWith(".jbg") || endsWith(".mac") ||
                                endsWith(".pct") || endsWith(".psd") || endsWith(".pcd") || endsWith(".pnm") ||
                                endsWith(".ppm") || endsWith(".pbm") || endsWith(".pcd") || endsWith(".png") ||
                                endsWith(".pgm") || endsWith(".ras") || endsWith(".tga") || endsWith(".tiff") ||
                                endsWith(".wmf")
                    }) {
                    wallFiles.add(wallFile)
                }
            }
            if (wallFiles.size > 0) {
                // The bound works out to the list size, so with three files nextInt(3) yields
                // index 0, 1 or 2.
                val chosen_random = wallFiles[Random().nextInt(wallFiles.size - 1 - 0 + 1) + 0]
                chosen_random.toString()
                val myWallpaperManager =
                    WallpaperManager.getInstance(context)
                val bitmap = BitmapFactory.decodeFile(chosen_random!!.absolutePath)
                try {
                    myWallpaperManager.setBitmap(bitmap)
                } catch (ignore: IOException) {
                    ignore.printStackTrace()
                }
            } else {
                // Shown only when the folder was readable but held no file with a listed
                // extension.
                showToast(context, "No backgrounds found")
            }
        }
    }

    /**
     * Writing Settings.System needs the WRITE_SETTINGS permission; a value of 300 is stored as 255
     * and -5 as 0.
     */
    @JvmStatic
    fun setScreenBrightness(value: Int, activity: Context) {
        // clamped to the 0..255 range of the system setting
        var brightness = value
        if (brightness < 0) {
            brightness = 0
        } else if (brightness > 255) {
            brightness = 255
        }
        Settings.System.putInt(activity.applicationContext.contentResolver, "screen_brightness", brightness)
    }

    /**
     * Every call logs a fixed line first, even for a null intent; startActivity exceptions are not
     * caught here.
     */
    @JvmStatic
    fun safeStartActivity(context: Context, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        context.startActivity(intent)
    }
}
