/*
 * Gathers view and file helpers whose companion fields are shared across all instances. Once
 * canUseAlphaApi turns false, both alpha methods go straight to View.alpha for every instance. The
 * reflective lookup of the view flags field happens at most once, and a failed lookup leaves
 * setViewFlagsBits doing nothing. The file helpers work only through the qv.n_2 abstraction, and
 * the descriptor helpers map parameter types through G_2.O.
 */
package app.util2

import Js.h_2
import android.util.Log
import android.view.View
import bu.y_2
import com.launchdarkly.sdk.android.G_2
import et.L_2
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Field
import java.nio.charset.Charset
import nt.b0_2
import qt.T_2
import qv.A_2
import r2.k0_2

abstract class ViewUtils {
    /**
     * Uses u4.A_2.a while the shared flag is set. A NoSuchMethodError clears the flag, and this
     * call and all later calls read View.alpha.
     */
    open fun getAlphaCompat(
        view: View,
    ): Float =
        if (canUseAlphaApi) {
            try {
                u4.A_2.a(view)
            } catch (e: NoSuchMethodError) {
                canUseAlphaApi = false
                view.alpha
            }
        } else {
            view.alpha
        }

    /**
     * The early return after a successful u4.A_2.b call keeps the plain property write from
     * running as well.
     */
    open fun setAlphaCompat(view: View, alpha: Float) {
        if (canUseAlphaApi) {
            try {
                u4.A_2.b(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                canUseAlphaApi = false
            }
        }
        view.alpha = alpha
    }

    /**
     * fetchedViewFlags is set even when the field is missing, so the lookup is never repeated and
     * later calls do nothing. An IllegalAccessException leaves the flags unchanged.
     */
    open fun setViewFlagsBits(view: View, flags: Int) {
        if (!fetchedViewFlags) {
            try {
                val viewFlags = View::class.java.getDeclaredField("mViewFlags")
                mViewFlagsField = viewFlags
                viewFlags.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            fetchedViewFlags = true
        }
        val field = mViewFlagsField
        if (field != null) {
            try {
                // 0xc.inv() clears bits 2 and 3 of the current value. For example, current 0x1C
                // with flags 0x4 gives 0x10 or 0x4 = 0x14. flags itself is not masked.
                val current = field.getInt(view)
                // Replace only the visibility bits of the view flags.
                field.setInt(view, flags or (current and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    companion object {
        @JvmField
        var canUseAlphaApi = true

        @JvmField
        var mViewFlagsField: Field? = null

        @JvmField
        var fetchedViewFlags = false

        /**
         * A view that is VISIBLE but has alpha 0 is reported as INVISIBLE. Any value other than
         * the three visibility constants throws IllegalArgumentException.
         */
        @JvmStatic
        fun getComposeVisibility(
            view: View,
        ): k0_2 =
            when (
                val visibility =
                    if (view.alpha == 0f && view.visibility == View.VISIBLE) View.INVISIBLE else view.visibility
            ) {
                View.VISIBLE -> k0_2.VISIBLE
                View.GONE -> k0_2.GONE
                View.INVISIBLE -> k0_2.INVISIBLE
                else ->
                    throw IllegalArgumentException(
                        j2.a_2.i(visibility, "Unknown visibility "),
                    )
            }

        @JvmStatic
        fun charset(contentType: ps.e_2): Charset? {
            val name = contentType.x("charset")
            var charset: Charset? = null
            if (name != null) {
                try {
                    charset = Charset.forName(name)
                } catch (e: IllegalArgumentException) {
                    // Unknown or illegal charset names yield null.
                }
            }
            return charset
        }

        @JvmStatic
        fun <K, V> containsEntry(map: h_2<K, V>, element: Map.Entry<K, V>): Boolean {
            val value = map[element.key]
            return if (value != null) {
                value == element.value
            } else {
                element.value == null && map.containsKey(element.key)
            }
        }

        // Creates the file by opening and closing a sink on it.
        @JvmStatic
        fun createFile(fileSystem: qv.n_2, file: A_2, mustCreate: Boolean) {
            if (mustCreate) {
                val closeable: Closeable = fileSystem.M(file, true)
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                }
                return
            }
            if (!fileSystem.j(file)) {
                val closeable: Closeable = fileSystem.M(file, false)
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                }
            }
        }

        // Deletes everything below the directory; the first failure is thrown after all children were tried.
        @JvmStatic
        fun deleteContents(fileSystem: qv.n_2, directory: A_2) {
            val children: List<A_2> =
                try {
                    fileSystem.n(directory)
                } catch (e: FileNotFoundException) {
                    return
                }
            var exception: IOException? = null
            for (child in children) {
                try {
                    if (fileSystem.s(child).c) {
                        deleteContents(fileSystem, child)
                    }
                    fileSystem.a(child)
                } catch (e: IOException) {
                    if (exception == null) {
                        exception = e
                    }
                }
            }
            if (exception != null) {
                throw exception
            }
        }

        @JvmStatic
        fun hasDifferentPrimitiveParameters(superDescriptor: nt.b_2, subDescriptor: nt.b_2): Boolean {
            if (subDescriptor is yt.e_2 && superDescriptor is nt.w_2) {
                subDescriptor.W().size
                superDescriptor.W().size
                val subParameters = subDescriptor.a_5().W()
                val superParameters = superDescriptor.a_5().W()
                for (pair in Js.z_2.y1(subParameters, superParameters)) {
                    val subParameter = pair.A as b0_2
                    val superParameter = pair.B as b0_2
                    val isSubPrimitive =
                        mapValueParameterType(subDescriptor as nt.w_2, subParameter) is Et.j_2
                    if (isSubPrimitive != (mapValueParameterType(superDescriptor, superParameter) is Et.j_2)) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun mapValueParameterType(f: nt.w_2, valueParameter: b0_2): Et.k_2 {
            var parameterClass: nt.f_2? = null
            if ((f as qt.l_2).name.b() == "remove" && f.W().size == 1) {
                if (St.e_2.k(f).g_3() !is yt.c_2 && !kt.k_2.z(f)) {
                    val parameters = f.a_5().W()
                    val firstType: y_2 = (Js.z_2.f1(parameters) as T_2).type
                    val mapped = G_2.O(firstType)
                    val primitive = if (mapped is Et.j_2) mapped else null
                    if (primitive?.i == Tt.b_2.INT) {
                        val overridden = wt.e_2.a(f)
                        if (overridden != null) {
                            val overriddenParameters = overridden.a_5().W()
                            val overriddenType: y_2 = (Js.z_2.f1(overriddenParameters) as T_2).type
                            val overriddenMapped = G_2.O(overriddenType)
                            val container = overridden.g_3()
                            if (St.e_2.h(container) == kt.q_2.K.i() &&
                                overriddenMapped is Et.i_2 &&
                                overriddenMapped.i == "java/lang/Object"
                            ) {
                                return G_2.O(L_2.h0((valueParameter as T_2).type))
                            }
                        }
                    }
                }
            }
            if (f.W().size != 1) {
                return G_2.O((valueParameter as T_2).type)
            }
            val container = f.g_3()
            val containingClass = if (container is nt.f_2) container else null
            if (containingClass == null) {
                return G_2.O((valueParameter as T_2).type)
            }
            val parameters = f.W()
            val descriptor = (Js.z_2.f1(parameters) as T_2).type.D().g()
            if (descriptor is nt.f_2) {
                parameterClass = descriptor
            }
            if (parameterClass == null ||
                kt.k_2.t(containingClass) == null ||
                St.e_2.g(containingClass) != St.e_2.g(parameterClass)
            ) {
                return G_2.O((valueParameter as T_2).type)
            }
            return G_2.O(L_2.h0((valueParameter as T_2).type))
        }

        @JvmStatic
        fun createWrapper(source: o1.h_2): o1.k_2? {
            if (!o1.k_2.b) {
                return null
            }
            return o1.k_2(source.a)
        }
    }
}
