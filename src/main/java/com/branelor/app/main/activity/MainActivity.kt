package com.branelor.app.main.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.compose.ComposableNavHostFragment
import bindings.MainBinding
import com.branelor.app.R

/**
 * The launcher: hosts the main layout, whose nav host runs the main navigation graph with the launch extras.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: MainBinding
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.main, null) as ConstraintLayout
        setContentView(root)
        binding = MainBinding(root, root.requireViewById<View>(R.id.override_settings), root.requireViewById<View>(R.id.progress_bar), 0)
        val navHost = supportFragmentManager.findFragmentById(R.id.main_nav_host) as ComposableNavHostFragment
        navController = navHost.navController
        navController.setGraph(navController.navInflater.inflate(R.navigation.main_navigation), intent.extras)
    }

    /** The minified ComponentActivity getters that the view-model delegates call. */
    fun h(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    fun k(): ViewModelStore = viewModelStore

    fun i(): CreationExtras = defaultViewModelCreationExtras
}
