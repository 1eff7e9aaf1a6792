// Stand-in for kotlin.jvm.functions.Function0 under its minified name.
package Zs;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
