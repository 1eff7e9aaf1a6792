/*
 * Tests the terms-of-use view model against the local backend, and defines signedInApi, which the
 * other test files here import to get an API for a user. The terms load when the view model is
 * built. acceptTerms records the acceptance at the backend and sets a navigation target, or, with
 * no session, sets error and leaves navigation null. The view model exposes message, isLoading,
 * termsAccepted, navigation and error as separate values.
 */
package app.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.GetTermsOfUseUseCase
import app.messages.sync.AuthUserUseCase
import app.navigation.deeplink.waitUntil
import app.rooms.InitRoomsUseCase
import app.terms.AcceptTermsOfUseUseCase
import backend.LocalBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionApi
import session.SessionRepository

@RunWith(RobolectricTestRunner::class)
class TermsOfUseViewModelTest {
    @After
    fun stopBackend() = LocalBackend.stop()

    /** The view model on the backend's API, signed in as [user] when given. */
    private fun viewModel(user: String?): TermsOfUseViewModel {
        val api = signedInApi(user)
        val sessions = SessionRepository(api)
        return TermsOfUseViewModel(
            GetTermsOfUseUseCase(api), AcceptTermsOfUseUseCase(api), ApplicationProvider.getApplicationContext<Context>(),
            AuthUserUseCase(sessions), InitRoomsUseCase(sessions), CoroutineScope(Dispatchers.Main),
        )
    }

    @Test
    fun termsLoadAndAcceptingThemRecordsItAndMovesOn() {
        LocalBackend.start()
        LocalBackend.termsOfUse = "<p>Be kind</p>"
        // The user starts with the flag set, so the test can see acceptance clear it at the
        // backend.
        LocalBackend.user("ann").mustAcceptTerms = true
        val vm = viewModel("ann")
        // Loading counts as done only once the message is set and isLoading is false.
        waitUntil("terms loaded") { vm.message.value.isNotEmpty() && !vm.isLoading.value }
        assertEquals("<p>Be kind</p>", vm.message.value)

        vm.acceptTerms()
        waitUntil("moved on") { vm.navigation.value != null }
        assertTrue(vm.termsAccepted.value)
        assertFalse(LocalBackend.user("ann").mustAcceptTerms)
        assertNull(vm.error.value)
    }

    @Test
    fun acceptingWithoutASessionFailsAndStays() {
        val vm = viewModel(null)
        // Loading ends even without a user, so acceptTerms is called once loading is over.
        waitUntil("terms loaded") { !vm.isLoading.value }
        vm.acceptTerms()
        waitUntil("accept failed") { vm.error.value != null }
        assertNotNull(vm.error.value)
        assertNull(vm.navigation.value)
        assertFalse(vm.termsAccepted.value)
        // After the failed accept, nothing is marked accepted, there is no navigation, and loading
        // is off.
        assertFalse(vm.isLoading.value)
    }
}

/** The backend's API (the backend started), signed in as [user] when given. */
internal fun signedInApi(user: String?): SessionApi {
    // start returns the base URL. It must end in a slash, because the token path is added to it
    // directly and Retrofit rejects a base URL without one.
    val url = LocalBackend.start()
    // With a user, a form holding only the username is posted to the token endpoint, and
    // access_token is read from the JSON reply. use closes the response, and a null body throws.
    // With no user, the token stays null.
    val token = user?.let {
        val body = FormBody.Builder().add("username", it).build()
        OkHttpClient().newCall(Request.Builder().url(url + "oauth2/token").post(body).build()).execute()
            .use { response -> JSONObject(response.body!!.string()).getString("access_token") }
    }
    // The interceptor adds the bearer header to every request when there is a token and otherwise
    // passes the request on unchanged.
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        chain.proceed(if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build())
    }.build()
    // Gson turns the JSON replies into SessionApi's return types.
    return Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(GsonConverterFactory.create()).build()
        .create(SessionApi::class.java)
}
