/*
 * Creates view models by reflection. Subclasses of ApplicationViewModel get an Application through
 * their constructor, and other classes go to the default factory. The application comes from this
 * factory's constructor when set, and otherwise from the creation extras under APPLICATION_KEY.
 * The one-argument create works only when the constructor was given an application.
 */
package app.viewmodel

import android.app.Application
import app.athletics.AthleticsUIMapper
import viewmodel.CreationExtras
import java.lang.reflect.InvocationTargetException

class ApplicationViewModelFactory(private val application: Application?) : DefaultViewModelFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : CloseableViewModel> create(modelClass: Class<T>): T {
        // A factory built without an application can only create models through the overload that
        // takes extras.
        application ?: throw UnsupportedOperationException(
            "AndroidViewModelFactory constructed with " +
            "empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras)."
        )
        return createWithApplication(modelClass, application)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : CloseableViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (application != null) {
            // An application given to the constructor wins over any application in the extras.
            return create(modelClass)
        }
        val app1 = extras[APPLICATION_KEY] as Application?
        if (app1 != null) {
            return createWithApplication(modelClass, app1)
        } else {
            // With no application from either source, only non-application models can be created;
            // an ApplicationViewModel subclass throws here.
            if (ApplicationViewModel::class.java.isAssignableFrom(modelClass)) {
                throw IllegalArgumentException("CreationExtras must have an application by `APPLICATION_KEY`")
            }
            return super.create(modelClass)
        }
    }

    fun <T : CloseableViewModel> createWithApplication(modelClass: Class<T>, app: Application): T {
        if (ApplicationViewModel::class.java.isAssignableFrom(modelClass)) {
            return try {
                // The class needs a public constructor taking exactly one Application, since
                // getConstructor finds only public constructors.
                val ctor = modelClass.getConstructor(Application::class.java)
                ctor.newInstance(app)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }
        return super.create(modelClass)
    }

    companion object {
        var sInstance: ApplicationViewModelFactory? = null

        /**
         * The key under which the creation extras carry the Application.
         */
        val APPLICATION_KEY = AthleticsUIMapper(26)
    }
}
