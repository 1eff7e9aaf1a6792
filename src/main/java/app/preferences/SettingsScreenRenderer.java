/*
 * Picks one settings destination by the index fixed at construction and builds it each time invoke
 * runs with a composer and change flags, unless the skip path is taken. A built branch first
 * obtains ClickActionHandler objects bound to the NavController, making a new one only when the
 * changed result from composerImpl.h is true or the stored slot holds e0.j_2.a, and writing it
 * back with k0. Every branch except case 8 then resolves a ViewModel through the current
 * ViewModelStoreOwner and passes handlers and ViewModel to a page function; every branch returns
 * the kotlin.Unit value Is.z_2.a.
 */
package app.preferences;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import app.chat.ui2.ChatUiUtils;
import app.chatui.ChatUiKt;
import app.util.ChatUtilsKt;
import chat.ui.compose.ChatComposeKt;
import com.branelor.media.settings.ui.ConsultTermsOfUsePageKt;
import com.branelor.media.settings.ui.TimeZonePageKt;

public final class SettingsScreenRenderer implements Zs.p_2 {
    /**
     * Selects the switch case in invoke. Values 0 to 8 each have their own branch; any other
     * value, including negatives, falls to default, which shows the time zone page again with a
     * different handler index. The field is final, so one instance always builds the same
     * destination.
     */
    public final int screen;
    /**
     * Passed both to composerImpl.h, whose result decides whether a handler is rebuilt, and to
     * every ClickActionHandler constructor; since the field is final, a different controller needs
     * a new renderer.
     */
    public final NavController navController;

    /**
     * Argument order is controller then index, the reverse of the field declaration order.
     */
    public SettingsScreenRenderer(NavController navController, int screen) {
        this.screen = screen;
        this.navController = navController;
    }

    // Each case renders one settings destination; the first check skips recomposition when nothing changed.
    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        // Handler indices by case: 0 uses 0, 1 uses 1, 2 uses 2, 3 uses 3, 4 uses 4, 5 uses 6, 6
        // uses 7, 7 uses 8 to 12, 8 uses 13 to 15, and default uses 22. From case 5 on, the index
        // differs from the case number, so a new destination needs its handler index chosen
        // explicitly rather than copied from the case value.
        switch (screen) {
            case 0:
                {
                    // composerArg must be an e0.o_2 reachable through e0.k_2 and changedFlags must
                    // be a Number; otherwise these casts throw ClassCastException, in every
                    // branch.
                    e0.k_2 composer = (e0.k_2) composerArg;
                    e0.o_2 skippingComposer;
                    // Only the low two bits of changedFlags are tested. With flags 6, 6 & 3 is 2,
                    // so A() is consulted and T() runs alone if it returns true. With flags 7 or 0
                    // the result is 3 or 0, A() is never called because && short-circuits, and the
                    // page is built.
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (skippingComposer = (e0.o_2) composer).A()) {
                        skippingComposer.T();
                    } else {
                        e0.o_2 composerImpl = (e0.o_2) composer;
                        // Every Z or a0 call in a branch is later followed by one p(false). Here
                        // one Z pairs with the p(false) after the handler, and two a0 calls pair
                        // with the two p(false) calls after the ViewModel lookup; keep the counts
                        // equal when adding or moving steps.
                        composerImpl.Z(-1434210103);
                        NavController controller = navController;
                        boolean changed = composerImpl.h(controller);
                        Object remembered = composerImpl.L();
                        // A new handler is made when changed is true or the stored value is the
                        // e0.j_2.a object, and it is written back with k0 before use. Otherwise
                        // the object L() returned is passed on as is, and no new handler is made.
                        if (changed || remembered == e0.j_2.a) {
                            // Index 0 is this destination's handler; the default branch builds the
                            // same page with index 22.
                            remembered = new ClickActionHandler(controller, 0);
                            composerImpl.k0(remembered);
                        }
                        Zs.a_2 onAction = (Zs.a_2) remembered;
                        composerImpl.p(false);
                        composerImpl.a0(1890788296);
                        ViewModelStoreOwner owner = C2.b_2.a(composerImpl);
                        // A missing owner aborts the whole invoke with IllegalStateException
                        // before any page call, so this destination cannot be shown where C2.b_2.a
                        // yields null.
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        // The factory and the extras chosen next both come from this same owner,
                        // and both go together into yv.g_2.h0.
                        ViewModelProvider.Factory factory = lq.a_2.b(owner, composerImpl);
                        composerImpl.a0(1729797275);
                        // Owners that are HasDefaultViewModelProviderFactory supply their own extras through i(). Any other
                        // owner gets the fixed B2.a_2.b.
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : B2.a_2.b;
                        // The result is cast to TimeZoneViewModel at the page call, so this class
                        // literal and that cast are kept in step. The null argument appears in
                        // every branch that resolves a ViewModel.
                        ViewModel viewModel = yv.g_2.h0(TimeZoneViewModel.class, owner, null, factory, extras, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                        // Passes the handler first, null second, the ViewModel third, then the
                        // composer and the ints 0 and 2; the default branch passes 512 and 2
                        // instead.
                        TimeZonePageKt.TimeZonePage(onAction, null, (TimeZoneViewModel) viewModel, composerImpl, 0, 2);
                    }
                    // Returned on both the skip path and the build path; every branch ends the
                    // same way.
                    return Is.z_2.a;
                }
            case 1:
                {
                    e0.k_2 composer = (e0.k_2) composerArg;
                    e0.o_2 skippingComposer;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (skippingComposer = (e0.o_2) composer).A()) {
                        skippingComposer.T();
                    } else {
                        e0.o_2 composerImpl = (e0.o_2) composer;
                        composerImpl.Z(-1937685422);
                        NavController controller = navController;
                        boolean changed = composerImpl.h(controller);
                        Object remembered = composerImpl.L();
                        if (changed || remembered == e0.j_2.a) {
                            // Handler index 1; the controller check and the reuse rule are the
                            // same as in case 0.
                            remembered = new ClickActionHandler(controller, 1);
                            composerImpl.k0(remembered);
                        }
                        Zs.a_2 onAction = (Zs.a_2) remembered;
                        composerImpl.p(false);
                        composerImpl.a0(1890788296);
                        ViewModelStoreOwner owner = C2.b_2.a(composerImpl);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        ViewModelProvider.Factory factory = lq.a_2.b(owner, composerImpl);
                        composerImpl.a0(1729797275);
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : B2.a_2.b;
                        // NotificationSettingsViewModel2 is the same class that
                        // StateUpdateCollector and ViewEventCollector hold and dispatch their
                        // events to.
                        ViewModel viewModel = yv.g_2.h0(NotificationSettingsViewModel2.class, owner, null, factory, extras, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                        // Pairs that ViewModel with ChatUiKt.ThreadSearchScreen and passes one
                        // trailing int, where cases 0, 2 and 3 pass two.
                        ChatUiKt.ThreadSearchScreen(onAction, null, (NotificationSettingsViewModel2) viewModel, composerImpl, 512);
                    }
                    return Is.z_2.a;
                }
            case 2:
                {
                    e0.k_2 composer = (e0.k_2) composerArg;
                    e0.o_2 skippingComposer;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (skippingComposer = (e0.o_2) composer).A()) {
                        skippingComposer.T();
                    } else {
                        e0.o_2 composerImpl = (e0.o_2) composer;
                        composerImpl.Z(-834937441);
                        NavController controller = navController;
                        boolean changed = composerImpl.h(controller);
                        Object remembered = composerImpl.L();
                        if (changed || remembered == e0.j_2.a) {
                            // Handler index 2, for the terms-of-use page.
                            remembered = new ClickActionHandler(controller, 2);
                            composerImpl.k0(remembered);
                        }
                        Zs.a_2 onAction = (Zs.a_2) remembered;
                        composerImpl.p(false);
                        composerImpl.a0(1890788296);
                        ViewModelStoreOwner owner = C2.b_2.a(composerImpl);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        ViewModelProvider.Factory factory = lq.a_2.b(owner, composerImpl);
                        composerImpl.a0(1729797275);
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : B2.a_2.b;
                        // Resolved through the same owner, factory and extras steps as the cases
                        // above.
                        ViewModel viewModel = yv.g_2.h0(TermsOfUseViewModel.class, owner, null, factory, extras, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                        // The argument order differs from the other pages: the ViewModel comes
                        // second and null third, so moving this call into a shared helper must
                        // keep that order.
                        ConsultTermsOfUsePageKt.ConsultTermsOfUsePage(onAction, (TermsOfUseViewModel) viewModel, null, composerImpl, 0, 4);
                    }
                    return Is.z_2.a;
                }
            case 3:
                {
                    e0.k_2 composer = (e0.k_2) composerArg;
                    e0.o_2 skippingComposer;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (skippingComposer = (e0.o_2) composer).A()) {
                        skippingComposer.T();
                    } else {
                        e0.o_2 composerImpl = (e0.o_2) composer;
                        composerImpl.Z(-1205191110);
                        NavController controller = navController;
                        boolean changed = composerImpl.h(controller);
                        Object remembered = composerImpl.L();
                        if (changed || remembered == e0.j_2.a) {
                            // Handler index 3; it feeds MessageNotificationRoute below.
                            remembered = new ClickActionHandler(controller, 3);
                            composerImpl.k0(remembered);
                        }
                        Zs.a_2 onAction = (Zs.a_2) remembered;
                        composerImpl.p(false);
                        composerImpl.a0(1890788296);
                        ViewModelStoreOwner owner = C2.b_2.a(composerImpl);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        ViewModelProvider.Factory factory = lq.a_2.b(owner, composerImpl);
                        composerImpl.a0(1729797275);
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : B2.a_2.b;
                        // SchoolListViewModel2 is a different class from the SchoolListViewModel
                        // resolved in case 6; the two are looked up separately.
                        ViewModel viewModel = yv.g_2.h0(SchoolListViewModel2.class, owner, null, factory, extras, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                        // Gets the handler, null, the ViewModel and the composer, then 512 and 2,
                        // the same trailing pair that case 6 and default use.
                        MessageNotificationScreens.MessageNotificationRoute(onAction, null, (SchoolListViewModel2) viewModel, composerImpl, 512, 2);
                    }
                    return Is.z_2.a;
                }
            case 4:
                {
                    e0.k_2 composer = (e0.k_2) composerArg;
                    e0.o_2 skippingComposer;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (skippingComposer = (e0.o_2) composer).A()) {
                        skippingComposer.T();
                    } else {
                        e0.o_2 composerImpl = (e0.o_2) composer;
                        composerImpl.Z(-134466987);
                        NavController controller = navController;
                        boolean changed = composerImpl.h(controller);
                        Object remembered = composerImpl.L();
                        if (changed || remembered == e0.j_2.a) {
                            // Handler index 4, the last case where the index matches the case
                            // number.
                            remembered = new ClickActionHandler(controller, 4);
                            composerImpl.k0(remembered);
                        }
                        Zs.a_2 onAction = (Zs.a_2) remembered;
                        composerImpl.p(false);
                        composerImpl.a0(1890788296);
                        ViewModelStoreOwner owner = C2.b_2.a(composerImpl);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        ViewModelProvider.Factory factory = lq.a_2.b(owner, composerImpl);
                        composerImpl.a0(1729797275);
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : B2.a_2.b;
                        // NotificationSettingsViewModel here is a separate class from the
                        // NotificationSettingsViewModel2 used in case 1.
                        ViewModel viewModel = yv.g_2.h0(NotificationSettingsViewModel.class, owner, null, factory, extras, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                        // The group notification page (editable; its modifier the default).
                        NotificationPreferencesScreenKtKt.NotificationPreferencesScreen(true, onAction, null, (NotificationSettingsViewModel) viewModel, composerImpl, 0, 4);
                    }
                    return Is.z_2.a;
                }
            case 5:
                {
                    e0.k_2 composer = (e0.k_2) composerArg;
                    e0.o_2 skippingComposer;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (skippingComposer = (e0.o_2) composer).A()) {
                        skippingComposer.T();
                    } else {
                        e0.o_2 composerImpl = (e0.o_2) composer;
                        composerImpl.Z(-650015752);
                        NavController controller = navController;
                        boolean changed = composerImpl.h(controller);
                        Object remembered = composerImpl.L();
                        if (changed || remembered == e0.j_2.a) {
                            // Index 6, not 5: from this case on, the handler index and the case
                            // number no longer coincide, so copy the index rather than the case
                            // value when editing.
                            remembered = new ClickActionHandler(controller, 6);
                            composerImpl.k0(remembered);
                        }
                        Zs.a_2 onAction = (Zs.a_2) remembered;
                        composerImpl.p(false);
                        composerImpl.a0(1890788296);
                        ViewModelStoreOwner owner = C2.b_2.a(composerImpl);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        ViewModelProvider.Factory factory = lq.a_2.b(owner, composerImpl);
                        composerImpl.a0(1729797275);
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : B2.a_2.b;
                        // NotificationsPreferencesViewModel feeds ChatComposeKt.NavigationScreen
                        // below.
                        ViewModel viewModel = yv.g_2.h0(NotificationsPreferencesViewModel.class, owner, null, factory, extras, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                        // Takes the same single trailing int as case 1.
                        ChatComposeKt.NavigationScreen(onAction, null, (NotificationsPreferencesViewModel) viewModel, composerImpl, 512);
                    }
                    return Is.z_2.a;
                }
            case 6:
                {
                    e0.k_2 composer = (e0.k_2) composerArg;
                    e0.o_2 skippingComposer;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (skippingComposer = (e0.o_2) composer).A()) {
                        skippingComposer.T();
                    } else {
                        e0.o_2 composerImpl = (e0.o_2) composer;
                        composerImpl.Z(1967842032);
                        NavController controller = navController;
                        boolean changed = composerImpl.h(controller);
                        Object remembered = composerImpl.L();
                        if (changed || remembered == e0.j_2.a) {
                            // Handler index 7, passed to ChatUiUtils.PollRoute.
                            remembered = new ClickActionHandler(controller, 7);
                            composerImpl.k0(remembered);
                        }
                        Zs.a_2 onAction = (Zs.a_2) remembered;
                        composerImpl.p(false);
                        composerImpl.a0(1890788296);
                        ViewModelStoreOwner owner = C2.b_2.a(composerImpl);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        ViewModelProvider.Factory factory = lq.a_2.b(owner, composerImpl);
                        composerImpl.a0(1729797275);
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : B2.a_2.b;
                        // SchoolListViewModel is the class that ListUpdateCollector dispatches
                        // SchoolListReceived2 events to.
                        ViewModel viewModel = yv.g_2.h0(SchoolListViewModel.class, owner, null, factory, extras, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                        // Trailing ints 512 and 2, as in case 3.
                        ChatUiUtils.PollRoute(onAction, null, (SchoolListViewModel) viewModel, composerImpl, 512, 2);
                    }
                    return Is.z_2.a;
                }
            case 7:
                {
                    e0.k_2 composer = (e0.k_2) composerArg;
                    e0.o_2 skippingComposer;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (skippingComposer = (e0.o_2) composer).A()) {
                        skippingComposer.T();
                    } else {
                        e0.o_2 composerImpl = (e0.o_2) composer;
                        composerImpl.Z(1766960119);
                        NavController controller = navController;
                        boolean changed = composerImpl.h(controller);
                        Object remembered = composerImpl.L();
                        // The sentinel is read once into empty and compared against all five
                        // stored slots below, instead of reading e0.j_2.a again each time.
                        compose.runtime.W empty = e0.j_2.a;
                        if (changed || remembered == empty) {
                            remembered = new ClickActionHandler(controller, 8);
                            composerImpl.k0(remembered);
                        }
                        // First of five handlers with indices 8 to 12. Each is built in its own Z
                        // group with its own composerImpl.h check and stored slot, so each one is
                        // decided separately.
                        Zs.a_2 firstAction = (Zs.a_2) remembered;
                        composerImpl.p(false);
                        composerImpl.Z(1766962138);
                        // composerImpl.h is called once per handler group, so this branch calls it
                        // five times for the same controller.
                        boolean changedSecond = composerImpl.h(controller);
                        Object rememberedSecond = composerImpl.L();
                        if (changedSecond || rememberedSecond == empty) {
                            rememberedSecond = new ClickActionHandler(controller, 9);
                            composerImpl.k0(rememberedSecond);
                        }
                        Zs.a_2 secondAction = (Zs.a_2) rememberedSecond;
                        composerImpl.p(false);
                        composerImpl.Z(1766968640);
                        boolean changedThird = composerImpl.h(controller);
                        Object rememberedThird = composerImpl.L();
                        if (changedThird || rememberedThird == empty) {
                            // Index 10 for the third slot; in this branch each slot's index is 7
                            // plus its position, so the third slot gets 10.
                            rememberedThird = new ClickActionHandler(controller, 10);
                            composerImpl.k0(rememberedThird);
                        }
                        Zs.a_2 thirdAction = (Zs.a_2) rememberedThird;
                        composerImpl.p(false);
                        composerImpl.Z(1766976453);
                        boolean changedFourth = composerImpl.h(controller);
                        Object rememberedFourth = composerImpl.L();
                        if (changedFourth || rememberedFourth == empty) {
                            // Index 11, for the fourth slot.
                            rememberedFourth = new ClickActionHandler(controller, 11);
                            composerImpl.k0(rememberedFourth);
                        }
                        Zs.a_2 fourthAction = (Zs.a_2) rememberedFourth;
                        composerImpl.p(false);
                        composerImpl.Z(1766984190);
                        boolean changedFifth = composerImpl.h(controller);
                        Object rememberedFifth = composerImpl.L();
                        if (changedFifth || rememberedFifth == empty) {
                            rememberedFifth = new ClickActionHandler(controller, 12);
                            composerImpl.k0(rememberedFifth);
                        }
                        Zs.a_2 fifthAction = (Zs.a_2) rememberedFifth;
                        composerImpl.p(false);
                        // The ViewModel lookup starts only after all five handler groups have each
                        // been followed by their p(false).
                        composerImpl.a0(1890788296);
                        ViewModelStoreOwner owner = C2.b_2.a(composerImpl);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        ViewModelProvider.Factory factory = lq.a_2.b(owner, composerImpl);
                        composerImpl.a0(1729797275);
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : B2.a_2.b;
                        // SettingsViewModel2 must match the cast at the SettingsScreen call.
                        ViewModel viewModel = yv.g_2.h0(SettingsViewModel2.class, owner, null, factory, extras, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                        // Position carries meaning: firstAction to fifthAction hold indices 8, 9,
                        // 10, 11 and 12 in that order, so reordering these arguments changes which
                        // handler index each parameter of SettingsScreen receives.
                        ChatUtilsKt.SettingsScreen(firstAction, secondAction, thirdAction, fourthAction, fifthAction, null, (SettingsViewModel2) viewModel, composerImpl, 2097152);
                    }
                    return Is.z_2.a;
                }
            case 8:
                {
                    e0.k_2 composer = (e0.k_2) composerArg;
                    e0.o_2 skippingComposer;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (skippingComposer = (e0.o_2) composer).A()) {
                        skippingComposer.T();
                    } else {
                        e0.o_2 composerImpl = (e0.o_2) composer;
                        composerImpl.Z(511020273);
                        NavController controller = navController;
                        boolean changed = composerImpl.h(controller);
                        Object remembered = composerImpl.L();
                        // The sentinel is read once, as in case 7, and shared by three handler
                        // groups with indices 13, 14 and 15.
                        compose.runtime.W empty = e0.j_2.a;
                        if (changed || remembered == empty) {
                            remembered = new ClickActionHandler(controller, 13);
                            composerImpl.k0(remembered);
                        }
                        Zs.a_2 firstAction = (Zs.a_2) remembered;
                        composerImpl.p(false);
                        composerImpl.Z(511023187);
                        boolean changedSecond = composerImpl.h(controller);
                        Object rememberedSecond = composerImpl.L();
                        if (changedSecond || rememberedSecond == empty) {
                            rememberedSecond = new ClickActionHandler(controller, 14);
                            composerImpl.k0(rememberedSecond);
                        }
                        Zs.a_2 secondAction = (Zs.a_2) rememberedSecond;
                        composerImpl.p(false);
                        composerImpl.Z(511029175);
                        boolean changedThird = composerImpl.h(controller);
                        Object rememberedThird = composerImpl.L();
                        if (changedThird || rememberedThird == empty) {
                            rememberedThird = new ClickActionHandler(controller, 15);
                            composerImpl.k0(rememberedThird);
                        }
                        Zs.a_2 thirdAction = (Zs.a_2) rememberedThird;
                        composerImpl.p(false);
                        // This branch resolves no ViewModel and makes no a0 calls, so it needs no
                        // ViewModelStoreOwner and the IllegalStateException path of the other
                        // branches cannot occur. The three handlers and null go to
                        // com.bumptech.glide.c_2.A with a single trailing 0.
                        com.bumptech.glide.c_2.A(firstAction, secondAction, thirdAction, null, composerImpl, 0);
                    }
                    return Is.z_2.a;
                }
            // Reached for any screen value outside 0 to 8. It repeats case 0's page and ViewModel
            // class, but with handler index 22 and trailing ints 512 and 2, so the two branches
            // are not interchangeable.
            default:
                {
                    e0.k_2 composer = (e0.k_2) composerArg;
                    e0.o_2 skippingComposer;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (skippingComposer = (e0.o_2) composer).A()) {
                        skippingComposer.T();
                    } else {
                        e0.o_2 composerImpl = (e0.o_2) composer;
                        composerImpl.Z(-337007985);
                        NavController controller = navController;
                        boolean changed = composerImpl.h(controller);
                        Object remembered = composerImpl.L();
                        if (changed || remembered == e0.j_2.a) {
                            // Within this class, index 22 is built only by this branch.
                            remembered = new ClickActionHandler(controller, 22);
                            composerImpl.k0(remembered);
                        }
                        Zs.a_2 onAction = (Zs.a_2) remembered;
                        composerImpl.p(false);
                        composerImpl.a0(1890788296);
                        ViewModelStoreOwner owner = C2.b_2.a(composerImpl);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        ViewModelProvider.Factory factory = lq.a_2.b(owner, composerImpl);
                        composerImpl.a0(1729797275);
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : B2.a_2.b;
                        ViewModel viewModel = yv.g_2.h0(TimeZoneViewModel.class, owner, null, factory, extras, composerImpl, 0);
                        composerImpl.p(false);
                        composerImpl.p(false);
                        // Same page function as case 0; only the final two ints differ from that
                        // branch.
                        TimeZonePageKt.TimeZonePage(onAction, null, (TimeZoneViewModel) viewModel, composerImpl, 512, 2);
                    }
                    return Is.z_2.a;
                }
        }
    }
}
