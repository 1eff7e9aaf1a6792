// Stand-in for a minified class of merged static helpers; t is the view-model NewInstanceFactory's
// reflective creation (androidx.lifecycle JvmViewModelProviders.createViewModel); O is kotlin-reflect's mapToJvmType;
// H is Hilt's DefaultViewModelFactories.getFragmentFactory (the activity component's Hilt view-model factory), F its
// getActivityFactory.
package com.launchdarkly.sdk.android;

public final class G_2 {
    private G_2() {}

    /** Creates modelClass through its public no-argument constructor. */
    public static <T> T t(Class<T> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    /** Maps a Kotlin type to its JVM type (kotlin-reflect's mapToJvmType). */
    public static kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType O(kotlin.reflect.jvm.internal.impl.types.KotlinType type) {
        return kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt.mapToJvmType(type);
    }

    /** The Hilt view-model factory of activity's component, with delegate for the view models it does not name. */
    public static androidx.lifecycle.ViewModelProvider.Factory F(androidx.activity.ComponentActivity activity, androidx.lifecycle.ViewModelProvider.Factory delegate) {
        return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(activity, delegate);
    }

    /** The Hilt view-model factory of fragment's activity component, with delegate for the view models it does not name. */
    public static viewmodel.AddingMembersState H(androidx.fragment.app.Fragment fragment, androidx.lifecycle.ViewModelProvider.Factory delegate) {
        androidx.lifecycle.ViewModelProvider.Factory factory =
            dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(fragment.requireActivity(), delegate);
        return new viewmodel.AddingMembersState() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
