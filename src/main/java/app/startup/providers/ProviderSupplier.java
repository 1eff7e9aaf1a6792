/*
 * A single Function0 whose result depends on the index fixed at construction. It covers unrelated
 * lazy values: a reflected beginTransaction method, fresh empty lists, lists of built-in provider
 * and factory services, constants, the current time, a snackbar controller, the chat client and
 * one of its fields, and a user id. Index 9 always throws when invoked.
 */
package app.startup.providers;

import app.collections.ListCopies;
import app.contentsource.ContentSourceProvider;
import app.filesource.FileSourceProvider;
import app.imagesource.ImageSourceFactory;
import app.mediasource.MediaSourceFactory;
import app.mediasource.MediaSourceProvider;
import app.sequences.SequenceOps;
import app.services.FactoryService;
import app.services.ProviderService;
import app.settings.ChatUtils;
import app.snackbar2.SnackbarHostController;
import app.state.StateAction;
import app.ui.factories.HostState;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import io.getstream.chat.android.models.User;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import jo.B0_2;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
    public final int index0;

    public ProviderSupplier(int index0) {
        this.index0 = index0;
    }

    /**
     * Only the index is kept, and the other supplier argument is not read.
     */
    public ProviderSupplier(ProviderSupplier other, int index0) {
        this.index0 = index0;
    }

    @Override
    public final Object invoke() {
        // Any index above 11, and any negative index, falls through to the default branch, which
        // returns a user id.
        switch (this.index0) {
            case 0:
                try {
                    // Case 0 reflects a beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) method on the return type of the lazily resolved session
                    // method. It returns null if the session method is missing, if the return type
                    // is null, or if any Throwable occurs, such as NoSuchMethodException, so
                    // callers must handle null.
                    Method sessionMethod = (Method)((Lazy) TransactionReflection.sessionMethod).getValue();
                    if (sessionMethod != null) {
                        Class<?> returnType = sessionMethod.getReturnType();
                        if (returnType != null) {
                            Method beginTransaction = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                            return beginTransaction;
                        }
                    }
                    return null;
                } catch (Throwable error) {
                    return null;
                }
            case 1:
                // Cases 1 and 2 return a new empty list on every call, so no two callers share
                // one.
                return new ArrayList();
            case 2:
                return new ArrayList();
            case 3:
                Iterator<ProviderService> providers;
                try {
                    // The three providers are built in a fixed order, and the resulting list keeps
                    // that order. Any error while building them is rethrown as
                    // ServiceConfigurationError, the same error type ServiceLoader uses.
                    providers = Arrays
                            .asList(new ProviderService[]{(ProviderService)(new MediaSourceProvider()), (ProviderService)(new ContentSourceProvider()), (ProviderService)(new FileSourceProvider())})
                            .iterator();
                } catch (Throwable error) {
                    throw new ServiceConfigurationError(error.getMessage(), error);
                }

                // The iterator is drained into a list, and a copy of that list is returned.
                return ListCopies.copyOf(SequenceOps.toList(SequenceOps.asSequence(providers)));
            case 4:
                Iterator<FactoryService> factories;
                try {
                    factories = Arrays
                            .asList(new FactoryService[]{(FactoryService)(new ImageSourceFactory()), (FactoryService)(new MediaSourceFactory())})
                            .iterator();
                } catch (Throwable error) {
                    throw new ServiceConfigurationError(error.getMessage(), error);
                }

                return ListCopies.copyOf(SequenceOps.toList(SequenceOps.asSequence(factories)));
            case 5:
                float defaultValue = StateAction.defaultValue;
                return Boolean.TRUE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Case 7 reads the wall-clock time in milliseconds afresh on every call and
                // returns it boxed as a Long.
                return System.currentTimeMillis();
            case 8:
                return new SnackbarHostController(new HostState());
            case 9:
                // Case 9 never produces a value, because invoking it always throws
                // IllegalStateException with this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 10:
                ChatUtils companion = B0_2.E;
                return ChatUtils.getChatClient();
            case 11:
                companion = B0_2.E;
                return ChatUtils.getChatClient().r;
            default:
                companion = B0_2.E;
                B0_2 client = ChatUtils.getChatClient();
                // If the first user lookup gives a non-null id, that id is returned. Otherwise the
                // id from the second lookup is returned, or null if that lookup finds no user.
                User user = client.o();
                if (user != null) {
                    String id = user.getId();
                    if (id != null) {
                        return id;
                    }
                }

                user = client.t();
                return user != null ? user.getId() : null;
        }
    }
}
