// Stand-in for kotlin.jvm.functions.Function2 under its minified name.
package Zs;

public interface p_2<P1,P2,R> extends kotlin.jvm.functions.Function2<P1,P2,R> {
}
