package app.launcher

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import app.accessibility.AppListLoader
import com.android.internal.hidden_from_bootclasspath.android.content.pm.FakeFeatureFlagsImpl
import com.android.internal.hidden_from_bootclasspath.android.content.pm.FeatureFlagsImpl
import com.android.internal.hidden_from_bootclasspath.android.content.pm.Flags as LabelFlags
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Test helpers standing in for the device: installed launchable apps (package manager and
 * LauncherApps) and the system media store. Tests using them set RxJava's io scheduler to run in
 * place, so loads land after one idle of the main looper.
 */
object TestApps {
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun install(pkg: String, label: String, installTime: Long = 0L) {
        // LauncherActivityInfo.getLabel trims "invisible" characters through Paint.hasGlyph, which
        // Robolectric's legacy graphics answers false for every letter, leaving the package name;
        // the platform's own test flags turn that trimming off.
        ReflectionHelpers.setStaticField(LabelFlags::class.java, "FEATURE_FLAGS", FakeFeatureFlagsImpl(FeatureFlagsImpl()).apply {
            setFlag(LabelFlags.FLAG_LIGHTWEIGHT_INVISIBLE_LABEL_DETECTION, false)
        })
        val pm = shadowOf(context.packageManager)
        val appInfo = ApplicationInfo().apply {
            packageName = pkg; nonLocalizedLabel = label; sourceDir = "/data/app/$pkg.apk"; publicSourceDir = sourceDir
        }
        val activity = ActivityInfo().apply {
            packageName = pkg; name = "$pkg.Main"; applicationInfo = appInfo; nonLocalizedLabel = label; exported = true
        }
        pm.installPackage(PackageInfo().apply {
            packageName = pkg; firstInstallTime = installTime; applicationInfo = appInfo
        })
        val component = ComponentName(pkg, "$pkg.Main")
        pm.addOrUpdateActivity(activity)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val internal = LauncherActivityInfoInternal(activity, IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle())
        val info = ReflectionHelpers.callConstructor(
            LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, context),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, internal)
        )
        shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), info)
    }

    /** Lists the installed apps again, as the application does at its start. */
    fun reloadApps() {
        AppListLoader.instance!!.loadApps()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A media store holding the given file paths, each under the collection its extension names. */
    fun mediaStore(vararg paths: String) {
        MediaProvider.paths = paths.toList()
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
    }

    class MediaProvider : ContentProvider() {
        companion object {
            var paths = listOf<String>()
        }

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val extensions = when (uri.pathSegments.getOrNull(1)) {
                "audio" -> listOf("mp3")
                "images" -> listOf("jpg", "png")
                "video" -> listOf("mp4")
                else -> listOf("pdf", "txt", "docx")
            }
            return MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)).apply {
                paths.filter { it.substringAfterLast('.') in extensions }.forEach { addRow(arrayOf(it, it.substringAfterLast('/'))) }
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
