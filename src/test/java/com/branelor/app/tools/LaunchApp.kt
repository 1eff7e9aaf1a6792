/*
 * launch runs one pass through the app. It resolves the launcher activity and builds it, then uses
 * waitFor to poll until the Compose semantics show a clickable "Sign in". It prints and saves the
 * screen, triggers that click through its semantics action, waits for the main navigation host to
 * attach and then three seconds more, prints and saves again, and tears everything down. waitFor
 * is what advances the main looper between polls. findText walks the view tree into each Compose
 * root's semantics tree, and dump and dumpSemantics follow the same walk for printing.
 */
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
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * "Start the app" without an emulator: starts the local backend (backend.LocalBackend), resolves the LAUNCHER
 * activity from the manifest, runs it under Robolectric, prints the onboarding screen, signs in through it, then
 * prints the main screen (views + Compose semantics) and writes a PNG of each.
 * Run: mvn -q test-compile exec:exec@run-app   (not picked up by surefire: name does not end in Test)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        println("backend at ${LocalBackend.start()}")
        // Three unread rooms are seeded before the app starts.
        LocalBackend.user("guardian").roomsUnread = 3
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val launch: Intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        // asSubclass throws if the manifest's launcher class is not an Activity.
        val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        println("launching ${cls.name}")
        // setup moves the activity through create, start, resume and becoming visible before the
        // window is read.
        val controller = Robolectric.buildActivity(cls, launch).setup()
        val root = controller.get().window.decorView
        val signIn = waitFor { findText(root, "Sign in") }
        println("== onboarding")
        dump(root, 0)
        screenshot(root, cls.simpleName + "-onboarding.png")
        // The click is made by invoking the node's semantics OnClick action directly, not by a
        // touch event.
        signIn.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { root.findViewById<View>(com.branelor.app.R.id.main_nav_host)?.takeIf { it.isAttachedToWindow } }
        // The main screen lands on its tab once the remote configuration is in, and the badges load.
        val landed = System.currentTimeMillis() + 3_000
        // The lambda returns Unit only after the deadline, so waitFor keeps idling the looper for
        // about 3 s and then stops, since Unit is non-null.
        waitFor { if (System.currentTimeMillis() > landed) Unit else null }
        println("== signed in: main screen")
        dump(root, 0)
        screenshot(root, cls.simpleName + ".png")
        // The activity is stepped back down through pause, stop and destroy before the backend is
        // stopped.
        controller.pause().stop().destroy()
        LocalBackend.stop()
    }

    /**
     * Each round idles the looper first and then calls find. The deadline is checked only after
     * find fails, so a result that appears on the last round is still returned.
     */
    private fun <T : Any> waitFor(timeoutMs: Long = 30_000, find: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Advances the looper clock too, so that Compose frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            find()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for the screen" }
            Thread.sleep(20)
        }
    }

    private fun findText(v: View, text: String): SemanticsNode? {
        // A Compose root's semantics are searched before its child views. The first non-null match
        // in this order wins.
        if (v is ViewRootForTest) findText(v.semanticsOwner.unmergedRootSemanticsNode, text)?.let { return it }
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun findText(n: SemanticsNode, text: String): SemanticsNode? {
        // A node matches when any of its text entries equals the text exactly.
        if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            // The clickable is the text's button: the nearest ancestor with an OnClick action.
            var node: SemanticsNode? = n
            // If no ancestor has an OnClick action, the result is null, and the search continues
            // with later siblings instead of this node's children.
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            return node
        }
        return n.children.firstNotNullOfOrNull { findText(it, text) }
    }

    private fun screenshot(root: View, name: String) {
        // The screenshot.dir system property overrides the default target/screenshots, and the
        // directory is created if it is missing.
        val out = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        val png = File(out, name)
        // Both sizes are kept at least 1, because createBitmap rejects zero dimensions, which
        // happens before the view has been laid out.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(png).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${bmp.width}x${bmp.height} -> ${png.absolutePath}")
    }

    private fun dump(v: View, depth: Int) {
        val pad = "  ".repeat(depth)
        // Only TextViews print text. Text inside Compose shows up through dumpSemantics.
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
            // main runs launch through JUnitCore, prints each failure's stack trace and exits with
            // 0 on success or 1 on failure.
            val r = JUnitCore.runClasses(LaunchApp::class.java)
            r.failures.forEach { println(it.trace) }
            exitProcess(if (r.wasSuccessful()) 0 else 1)
        }
    }
}
