/*
 * Creates ViewModels for ViewModelProvider along one of three paths chosen by index, and each path
 * treats key as a different type. Path 0 searches an array of ViewModelInitializer for the entry
 * whose clazz matches the requested class, then runs its lambda with the CreationExtras. Path 1
 * builds a FormsServiceFactory from the WorkDatabaseHolder's components and a SavedStateHandle,
 * then maps class-name strings to that factory's providers. It resolves the ViewModel through a
 * provider or through an assisted factory with a creation callback, and ties a retained
 * lifecycle's clearing to the new ViewModel. Any other index builds a RetainedComponentViewModel
 * from the activity's application component.
 */
package viewmodel

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.bridge.TaggedDelegate
import app.di.AppComponent
import app.di.FormsServiceFactory
import app.di.ModuleHolder
import app.forms.remote.AnnouncementsMapper
import app.forms.remote.EventMapper
import app.hilt.AppEntryPoint
import app.hilt.RetainedComponentViewModel
import app.shared.WorkDatabaseHolder
import app.subscriptions.AttachmentsHelper
import app.subscriptions.BadgeSubscriptionHelper
import app.subscriptions.MimeTypeResolver
import app.subscriptions.SharedHelper
import athletics.AthleticsUIMapper
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import formsv2.FormsV2Mapper
import if_.AppMappingUtils
import modules.ViewModelModule
import java.io.Closeable
import javax.inject.Provider

// index 0: key holds the initializers, 1: key is a WorkDatabaseHolder, otherwise key is the activity
public class ViewModelFactory(public val key: Any, public val index: Int) : ViewModelProvider.Factory {
    
    /**
     * Stores the vararg array itself as key with index 0, so create can cast key back to
     * Array<ViewModelInitializer>; the same array serves every create call on this factory.
     */
    constructor(vararg initializers: ViewModelInitializer) : this(initializers, 0) 
    
    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Each branch casts key to the type its index expects, so a key and index that don't match
        // fail with ClassCastException inside create, not when the factory is constructed.
        return when(index) {
            0 -> {
                val ret = run {
                    val initializers = key as Array<ViewModelInitializer>
                    val kClass = modelClass.kotlin
                    // Matches by equality of Kotlin class objects, so a subclass or supertype of a
                    // registered class finds no entry; if two entries share a class, the earlier
                    // one in the array wins because firstOrNull stops at the first hit.
                    val first = initializers.copyOf().firstOrNull { element ->
                        element.clazz == kClass
                    }

                    // With no matching entry the elvis throws; a matching lambda receives the same
                    // extras given to create, so it can read values such as saved state from them.
                    first?.initializer?.invoke(extras)
                        ?: throw IllegalArgumentException("No initializer set for given class ${kClass.qualifiedName}")
                }

                // The cast to T is unchecked because of erasure, so an initializer that returns a
                // different ViewModel type fails only where the caller uses the result.
                ret as T

            }
            1 -> {
                // A fresh retained lifecycle for each ViewModel; the Closeable added below
                // dispatches its clearing when that ViewModel is cleared.
                val lifecycle = RetainedLifecycleImpl()
                val holder = key as WorkDatabaseHolder
                // Reads the owner entries from this request's extras; createSavedStateHandle
                // throws if the extras lack the saved-state registry owner or ViewModelStore owner
                // keys.
                val savedStateHandle = extras.createSavedStateHandle()
                // Rebuilt on every create call around this request's savedStateHandle, so each
                // ViewModel gets its own factory instance while the holder's appComponent and
                // moduleHolder are shared.
                val formsMigrationModule = FormsServiceFactory(
                    holder.appComponent,
                    holder.moduleHolder,
                    AttachmentsHelper(23),
                    EventMapper(0),
                    EventMapper(0),
                    BadgeSubscriptionHelper(27),
                    AthleticsUIMapper(11),
                    ViewModelModule(),
                    BadgeSubscriptionHelper(14),
                    FormsV2Mapper(0),
                    MimeTypeResolver(26),
                    AthleticsUIMapper(20),
                    SharedHelper(7),
                    AttachmentsHelper(25),
                    AnnouncementsMapper(0),
                    ViewModelModule(),
                    AppMappingUtils(0),
                    AnnouncementsMapper(0),
                    SharedHelper(11),
                    savedStateHandle,
                ) 
                
                // Builds a map from class-name strings to the factory's Provider fields and looks
                // up modelClass.name; an absent name yields null here, and the checks below turn
                // that into an exception.
                val provider = (EntryPoints.get(formsMigrationModule, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) as FormsServiceFactory).let { formsServiceFactory ->
                    ImmutableMap.builderWithExpectedSize<String, Provider<*>>(87).let { mapBuilder ->
                        with(formsServiceFactory) {
                            // Lookup uses Class.name, the binary name of the requested class, so a
                            // key must equal that string exactly; the Guava builder throws on
                            // build if one key is put twice.
                            mapBuilder.put("Id.j", providerL)
                            mapBuilder.put("je.i", providerO)
                            mapBuilder.put("of.a", providerP)
                            mapBuilder.put("Id.C", providerQ)
                            mapBuilder.put("Id.F", providerR)
                            mapBuilder.put("ha.n", providerS)
                            mapBuilder.put("Y9.J0", providerT)
                            mapBuilder.put("eb.t", providerW)
                            mapBuilder.put("R6.b", providerX)
                            mapBuilder.put("R6.T", providerY)
                            mapBuilder.put("ie.m", providerZ)
                            mapBuilder.put("qd.p", providerA)
                            mapBuilder.put("Zd.w", providerB)
                            mapBuilder.put("w8.g", providerC)
                            mapBuilder.put("Ee.t", providerD)
                            mapBuilder.put("xe.t", providerF)
                            mapBuilder.put("w8.F", providerI)
                            mapBuilder.put("z8.s", providerK)
                            mapBuilder.put("Id.d0", providerL2)
                            mapBuilder.put("Id.q0", providerM)
                            mapBuilder.put("of.j", providerN)
                            mapBuilder.put("zb.z", providerP2)
                            mapBuilder.put("Ua.j", providerQ2)
                            mapBuilder.put("Xa.u", providerS2)
                            mapBuilder.put("Ra.Q", providerT2)
                            mapBuilder.put("Yb.i", providerV)
                            mapBuilder.put("Kb.D", providerX2)
                            mapBuilder.put("qb.t", providerY2)
                            mapBuilder.put("w9.e", providerZ2)
                            mapBuilder.put("Yb.U", providerA0)
                            mapBuilder.put("t9.t", providerC0)
                            mapBuilder.put("lc.o", providerD0)
                            mapBuilder.put("Vb.u", providerG0)
                            mapBuilder.put("Ne.j", providerH0)
                            mapBuilder.put("Id.A0", providerI0)
                            mapBuilder.put("ja.E", providerJ0)
                            mapBuilder.put("vc.x", providerL0)
                            mapBuilder.put("va.x", providerM0)
                            mapBuilder.put("d7.h", providerN0)
                            mapBuilder.put("Id.I0", providerO0)
                            mapBuilder.put("d7.v", providerP0)
                            mapBuilder.put("Fc.A", providerQ0)
                            mapBuilder.put("G6.b0", providerR0)
                            mapBuilder.put("J6.F", providerS0)
                            mapBuilder.put("X9.T0", providerV0)
                            mapBuilder.put("k8.B", providerW0)
                            mapBuilder.put("Id.q1", providerX0)
                            mapBuilder.put("n8.w", providerY0)
                            mapBuilder.put("p8.w", providerZ0)
                            mapBuilder.put("k8.r0", providerA1)
                            mapBuilder.put("k8.K1", providerB1)
                            mapBuilder.put("H6.C", providerC1)
                            mapBuilder.put("Id.D1", providerD1)
                            mapBuilder.put("Qc.A", providerF1)
                            mapBuilder.put("ke.w", providerH1)
                            mapBuilder.put("Id.Z1", providerI1)
                            mapBuilder.put("ee.j", providerJ1)
                            mapBuilder.put("qb.S", providerK1)
                            mapBuilder.put("qd.P", providerL1)
                            mapBuilder.put("le.p", providerM1)
                            mapBuilder.put("yd.r", providerN1)
                            mapBuilder.put("k8.k2", providerO1)
                            mapBuilder.put("na.O", providerP1)
                            mapBuilder.put("w9.K", providerQ1)
                            mapBuilder.put("t9.T", providerR1)
                            mapBuilder.put("bd.t", providerS1)
                            mapBuilder.put("qd.e0", providerT1)
                            mapBuilder.put("W9.z1", providerW1)
                            mapBuilder.put("ea.B", providerX1)
                            mapBuilder.put("Id.x2", providerY1)
                            mapBuilder.put("W8.w", providerZ1)
                            mapBuilder.put("ta.J", providerA2)
                            mapBuilder.put("d7.A", providerB2)
                            mapBuilder.put("Td.x", providerD2)
                            mapBuilder.put("pf.e0", providerF2)
                            mapBuilder.put("zf.s", providerH2)
                            mapBuilder.put("zf.T", providerK2)
                            mapBuilder.put("d7.S", providerL3)
                            mapBuilder.put("t8.s", providerM2)
                            mapBuilder.put("pa.G1", providerN2)
                            mapBuilder.put("ra.L", providerO2)
                            mapBuilder.put("Id.M2", providerP3)
                            mapBuilder.put("Id.O2", providerQ3)
                            mapBuilder.put("d7.g0", providerR2)
                            mapBuilder.put("ta.H1", providerS3)
                            mapBuilder.put("Id.r3", providerT3)
                            mapBuilder.put("m9.m", providerU2)
                        }
                        // The size passed to the builder is only a capacity hint; the built map
                        // holds exactly the entries put above and is rebuilt on each create call.
                        mapBuilder.build()
                    }.let { extensionBinds ->
                        if (modelClass != null) {
                            extensionBinds[modelClass.name]
                        } else {
                            throw IllegalArgumentException("Key must be a class")
                        }
                    }
                }
                
                // Read before resolving so that a callback supplied for a class without an
                // assisted factory can be rejected below.
                val creationCallback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]
                EntryPoints.get(formsMigrationModule, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)
                // this component binds no assisted factories
                val assistedFactory = ImmutableMap.of<Class<*>, Any>()[modelClass]
                // Four cases follow: no assisted factory and no callback uses the provider; no
                // assisted factory with a callback throws; an assisted factory together with a
                // provider is an error; an assisted factory needs a callback. The assisted map
                // above is empty, so only the first two cases occur.
                val viewModel: ViewModel = if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class ${modelClass.getCanonicalName()} does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider != null) {
                        // The instance is whatever the provider's get returns from the factory's
                        // bindings.
                        provider.get() as ViewModel
                    } else {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class ${modelClass.getCanonicalName()} to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.getCanonicalName()} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback != null) {
                        creationCallback.invoke(assistedFactory)
                    } else {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class ${modelClass.getCanonicalName()} using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                }
                // When the ViewModel is cleared its added closeables are closed, and closing this
                // one calls dispatchOnCleared on the lifecycle created for it.
                val closeable = Closeable(lifecycle::dispatchOnCleared)
                viewModel.addCloseable(closeable)
                viewModel as T

            }
            else -> {
                // The delegate carries this request's extras into the RetainedComponentViewModel
                // built below.
                val arg = TaggedDelegate(5, false)
                arg.extras = extras
                // Requires key to be a ComponentActivity; Contexts.getApplication unwraps its
                // application context to reach the application-level entry point.
                val context: Context = key as ComponentActivity
                val appComponent = (EntryPoints.get(Contexts.getApplication(context.applicationContext), AppEntryPoint::class.java) as AppComponent).self
                // A new ModuleHolder wraps the app component on every create along this path, so
                // each RetainedComponentViewModel gets its own holder.
                val moduleHolder = ModuleHolder(appComponent)
                RetainedComponentViewModel(moduleHolder, arg) as T
            }
            
        }
    }
}
