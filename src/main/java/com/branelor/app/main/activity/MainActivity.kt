package com.branelor.app.main.activity

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.compose.ComposableNavHostFragment
import app.badges.BadgeNotifications
import app.onboarding.CheckNotificationsPermission
import app.onboarding.OnNotificationsPermissionResult
import app.onboarding.OnboardingViewModel
import app.onboarding.SignInWithFusionAuth
import app.onboarding.notificationsRequestCoroutine
import auth.AuthManager
import auth.AuthRepository
import bindings.MainBinding
import com.branelor.app.R
import com.google.android.gms.internal.measurement.l
import events.FreeProduct
import kotlinx.coroutines.launch
import languagedata.LanguageRepository
import okhttp3.OkHttpClient
import preferences.PreferenceStore
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionApi
import session.SessionRepository

/**
 * The launcher: the onboarding splash runs first, then the main layout, whose nav host runs the main navigation
 * graph with the launch extras.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: MainBinding
    lateinit var navController: NavController
    lateinit var authManager: AuthManager
    private var permissionChecked = false
    private val notificationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        getViewModel().onEvent(OnNotificationsPermissionResult(granted))
    }

    private val onboardingViewModel: OnboardingViewModel by viewModels {
        viewModelFactory { initializer { onboardingViewModel(applicationContext) } }
    }

    fun getViewModel(): OnboardingViewModel = onboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authManager = AuthManager(applicationContext)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().state.collect { state ->
                    // Once the splash is done, the notification permission is checked; a raised request is
                    // counted (at most 3 asks) and the system prompt shown.
                    if (!state.isSplashScreenVisible && !permissionChecked) {
                        permissionChecked = true
                        getViewModel().onEvent(CheckNotificationsPermission(NotificationManagerCompat.from(this@MainActivity).areNotificationsEnabled()))
                    }
                    if (state.requestNotificationsPermission == FreeProduct) {
                        notificationsRequestCoroutine(getViewModel())
                        notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
        setContent {
            MaterialTheme {
                l({ signIn() }, {}, {}, getViewModel()) {
                    AndroidView(factory = { inflateMain() }, modifier = Modifier.fillMaxSize())
                }
            }
        }
    }

    private fun inflateMain(): View {
        val root = layoutInflater.inflate(R.layout.main, null) as ConstraintLayout
        binding = MainBinding(root, root.requireViewById<View>(R.id.override_settings), root.requireViewById<View>(R.id.progress_bar), 0)
        val navHost = supportFragmentManager.findFragmentById(R.id.main_nav_host) as ComposableNavHostFragment
        navController = navHost.navController
        navController.setGraph(navController.navInflater.inflate(R.navigation.main_navigation), intent.extras)
        binding.overrideSettings.visibility = View.GONE
        return root
    }

    private fun signIn() {
        lifecycleScope.launch {
            val state = authManager.signIn("guardian")
            getViewModel().onAction(SignInWithFusionAuth(state))
        }
    }

    /** The minified ComponentActivity getters that the view-model delegates call. */
    fun h(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    fun k(): ViewModelStore = viewModelStore

    fun i(): CreationExtras = defaultViewModelCreationExtras
}

/** The backend base URL: the setting `branelor.backend.url` when given (the local backend sets it), else [default]. */
fun backendUrl(default: String): String = System.getProperty("branelor.backend.url") ?: default

private fun onboardingViewModel(context: Context): OnboardingViewModel {
    val preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)
    val authRepository = AuthRepository(preferences)
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        val token = authRepository.accessToken()
        val request = if (token == null) chain.request() else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        chain.proceed(request)
    }.build()
    val api = Retrofit.Builder().baseUrl(backendUrl("https://rooms-api.services.schoolapp.example/")).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(SessionApi::class.java)
    return OnboardingViewModel(
        PreferenceStore(PreferenceStore.Storage(preferences)),
        BadgeNotifications(),
        SessionRepository(api),
        LanguageRepository(preferences),
        authRepository
    )
}
