/*
 * Implements c_2 for android.media.MediaDataSource: type reports that class as a KClass, and each
 * call to a returns a new c5.a_2 built with 10.
 */
package v5;

import android.media.MediaDataSource;

import c5.f_2;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;

import t5.c_2;

public final class a_2 implements c_2 {
    @Override
    public final f_2 a() {
        return new c5.a_2(10);
    }

    @Override
    public final KClass type() {
        return Reflection.getOrCreateKotlinClass(MediaDataSource.class);
    }
}
