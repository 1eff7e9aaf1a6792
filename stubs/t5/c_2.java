// Stand-in for an image loader's lazily made component factory under its minified name: a() makes the component,
// type() names the data type it handles.
package t5;

import c5.f_2;
import kotlin.reflect.KClass;

public interface c_2 {
    f_2 a();

    KClass type();
}
