package com.branelor.app.tools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * "Start the app" without an emulator: resolves the LAUNCHER activity from the manifest, runs it under
 * Robolectric, prints the screen (views + Compose semantics) and writes a PNG.
 * Run: mvn -q test-compile exec:exec@run-app   (not picked up by surefire: name does not end in Test)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val launch: Intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        println("launching ${cls.name}")
        val controller = Robolectric.buildActivity(cls, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val root = activity.window.decorView
        dump(root, 0)
        val out = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        val png = File(out, cls.simpleName + ".png")
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        FileOutputStream(png).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${bmp.width}x${bmp.height} -> ${png.absolutePath}")
        controller.pause().stop().destroy()
    }

    private fun dump(v: View, depth: Int) {
        val pad = "  ".repeat(depth)
        val text = (v as? TextView)?.text?.let { " text=\"$it\"" } ?: ""
        println("$pad${v.javaClass.simpleName}$text")
        if (v is ViewRootForTest) dumpSemantics(v.semanticsOwner.unmergedRootSemanticsNode, depth + 1)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun dumpSemantics(n: SemanticsNode, depth: Int) {
        val t = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        println("${"  ".repeat(depth)}[compose] node#${n.id}${if (t != null) " text=\"$t\"" else ""} bounds=${n.boundsInRoot}")
        n.children.forEach { dumpSemantics(it, depth + 1) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val r = JUnitCore.runClasses(LaunchApp::class.java)
            r.failures.forEach { println(it.trace) }
            exitProcess(if (r.wasSuccessful()) 0 else 1)
        }
    }
}
