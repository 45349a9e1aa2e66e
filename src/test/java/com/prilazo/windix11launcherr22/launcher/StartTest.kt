package com.prilazo.windix11launcherr22.launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import app.launcher.TestApps
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.HomeScreen.cell
import com.prilazo.windix11launcherr22.launcher.HomeScreen.idle
import com.prilazo.windix11launcherr22.launcher.HomeScreen.launch
import com.prilazo.windix11launcherr22.launcher.HomeScreen.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The start (README): starts the Launcher as the manifest declares it, opens each screen through the Launcher's own
 * control and writes a screenshot of it to target/screens/<screen>.png. -Dscreen=<name> picks one screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
class StartTest {
    private val screens: Map<String, (Launcher) -> Activity> = linkedMapOf(
        "home" to { launcher -> launcher },
        "startmenu" to { launcher -> opened(launcher) { it.findViewById<View>(R.id.startIcon).performClick() } },
        "search" to { launcher -> opened(launcher) { it.findViewById<View>(R.id.search).performClick() } },
        "thispc" to { launcher -> opened(launcher) { it.findViewById<View>(R.id.fileManager).performClick() } },
        "recyclebin" to { launcher -> opened(launcher) { it.cell("Recycle bin").tap() } },
        "settings" to { launcher -> opened(launcher) { it.cell("Control Panel").tap() } },
        "pro" to { launcher -> opened(launcher) { it.cell("Go Premium").tap() } },
        "widgets" to { launcher -> opened(launcher) { it.findViewById<View>(R.id.widgets).performClick() } },
        "notifications" to { launcher -> launcher.findViewById<View>(R.id.dateTimeContainer).performClick(); idle(1000); launcher },
        // the smart panel is the drawer's start side, which opens by a swipe from the edge
        "smartpanel" to { launcher -> launcher.baseBinding.rightDrawer.openDrawer(GravityCompat.START); idle(1000); launcher },
    )

    /** Runs the Launcher's control, then starts the activity it asked for with the intent it sent. */
    private fun opened(launcher: Launcher, control: (Launcher) -> Unit): Activity {
        val app = shadowOf(launcher.application)
        while (app.nextStartedActivity != null) continue
        control(launcher)
        idle(400)
        val intent = app.nextStartedActivity ?: shadowOf(launcher).nextStartedActivity
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(500) }
    }

    @Test
    fun theLauncherOpensEveryScreenAndEachShowsItsContent() {
        val chosen = System.getProperty("screen")?.takeIf { it.isNotEmpty() }
        // the host's shared storage, as a device has it
        ShadowEnvironment.addExternalDir("storage")
        // two installed apps with their icons (192 px, as a launcher icon on a device)
        for ((pkg, label, color) in listOf(Triple("com.whatsapp", "WhatsApp", Color.rgb(37, 211, 102)),
                Triple("com.android.vending", "Google Play", Color.rgb(66, 133, 244)))) {
            TestApps.install(pkg, label)
            val icon = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            shadowOf(TestApps.context.packageManager).setApplicationIcon(pkg, BitmapDrawable(TestApps.context.resources, icon))
        }
        TestApps.reloadApps()
        for ((name, open) in screens.filterKeys { chosen == null || it == chosen }) {
            val activity = open(launch())
            // lets the icons that Glide decodes on its own threads arrive
            repeat(10) { Thread.sleep(50); idle(50) }
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            assertTrue("$name shows nothing", content.childCount > 0 && content.getChildAt(0).width > 0)
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$name.png").absoluteFile.apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("$name (${activity.javaClass.simpleName}): $file")
        }
    }
}
