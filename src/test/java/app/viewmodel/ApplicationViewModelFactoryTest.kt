/*
 * These tests check that ApplicationViewModelFactory builds view models with the Application taken
 * from the creation extras, or from its constructor when no extras are given. They also check that
 * it rejects a model that needs an Application when none is available. AppModel and PlainModel
 * give the two paths a target: the first takes an Application, the second takes nothing. The last
 * test follows closeables added to a model before and after it is cleared.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

class AppModel(application: Application) : ApplicationViewModel(application)

class PlainModel : CloseableViewModel()

@RunWith(RobolectricTestRunner::class)
class ApplicationViewModelFactoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun createsModelsWithTheApplicationFromTheExtras() {
        // Only the application key is set, and the factory is built with null, so the extras are
        // the only place the Application can come from.
        val extras = MutableCreationExtras().apply { set(ApplicationViewModelFactory.APPLICATION_KEY, app) }
        val factory = ApplicationViewModelFactory(null)
        assertSame(app, factory.create(AppModel::class, extras).application)
        // The Class overload with empty extras still works here, because PlainModel takes no
        // Application.
        assertTrue(factory.create(PlainModel::class.java, MutableCreationExtras()) is PlainModel)
    }

    @Test(expected = IllegalArgumentException::class)
    fun applicationModelWithoutApplicationIsRejected() {
        // Neither the constructor nor the extras supply an Application, so this create is expected
        // to throw IllegalArgumentException.
        ApplicationViewModelFactory(null).create(AppModel::class.java, MutableCreationExtras())
    }

    @Test(expected = UnsupportedOperationException::class)
    fun createWithoutExtrasNeedsAnApplication() {
        // The overload without extras is expected to throw UnsupportedOperationException when the
        // factory holds no Application, even for a model that does not need one.
        ApplicationViewModelFactory(null).create(PlainModel::class.java)
    }

    @Test
    fun clearingClosesHeldCloseablesAndLaterOnesAtOnce() {
        val closed = mutableListOf<String>()
        val model = ApplicationViewModelFactory(app).create(AppModel::class.java)
        model.addCloseable("a") { closed += "a" }
        // Adding a second closeable under key "a" closes the first at once, which is why closed is
        // ["a"] before clearing. After clearCloseables runs "a2", the closeable added under "b" is
        // closed as soon as it is added.
        model.addCloseable("a") { closed += "a2" }
        assertEquals(listOf("a"), closed)
        model.clearCloseables()
        model.addCloseable("b") { closed += "b" }
        assertEquals(listOf("a", "a2", "b"), closed)
    }
}
