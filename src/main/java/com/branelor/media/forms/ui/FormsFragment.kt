/*
 * Inflates this screen's layout, checks each required view in a fixed order and keeps the found
 * views in a binding that exists only from onCreateView to onDestroyView. onViewCreated then
 * connects the view model to those views. The vertical offset sets the app bar's activated state,
 * the refreshing value drives fadeBackground, the title flow fills the title text, and the
 * deep-link error flag shows or hides the error text. fadeBackground runs one animator set that
 * fades the overlay's color and the button's alpha in parallel. It shows the overlay before fading
 * in and hides it after fading out.
 */
package com.branelor.media.forms.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import forms.FormsViewModel
import formsbinding.AttributionBindingB
import kotlinx.coroutines.launch
import themes.resolveThemeColor
import viewlookup.ViewLookup

@AndroidEntryPoint
class FormsFragment : Hilt_FormsFragment() {

    var actionButton: MaterialButton? = null

    /**
     * Non-null only between a successful onCreateView and onDestroyView, so every callback reads
     * it with ?. and does nothing once the view is gone.
     */
    private var binding: AttributionBindingB? = null

    /**
     * Scoped to this fragment through viewModels(), so the instance is kept while the fragment
     * exists, even when its view is destroyed and created again.
     */
    val viewModel: FormsViewModel by viewModels()

    // Binds the layout's views and fails on the first required view that is missing.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558516, container, false)
        // Holds the ID of the lookup in progress and is overwritten before each step, so a null
        // result reports the resource name of the view that failed.
        var id = 2131361963
        val appBarLayout = ViewLookup.findChildView(2131361963, view) as AppBarLayout?
        if (appBarLayout != null) {
            id = 2131362014
            val button = ViewLookup.findChildView(2131362014, view) as MaterialButton?
            if (button != null) {
                id = 2131362151
                val overlay = ViewLookup.findChildView(2131362151, view) as ConstraintLayout?
                if (overlay != null) {
                    id = 2131362153
                    val frameLayout = ViewLookup.findChildView(2131362153, view) as FrameLayout?
                    if (frameLayout != null) {
                        // The layout's top view must be a CoordinatorLayout, or this cast throws
                        // ClassCastException before the remaining lookups run.
                        val root = view as CoordinatorLayout
                        id = 2131362186
                        // This view and the next one are only checked for presence and are not
                        // stored in the binding.
                        if ((ViewLookup.findChildView(2131362186, view) as ConstraintLayout?) != null) {
                            id = 2131362976
                            if ((ViewLookup.findChildView(2131362976, view) as NestedScrollView?) != null) {
                                id = 2131363163
                                val titleText = ViewLookup.findChildView(2131363163, view) as TextView?
                                if (titleText != null) {
                                    id = 2131363164
                                    val subtitleText = ViewLookup.findChildView(2131363164, view) as TextView?
                                    if (subtitleText != null) {
                                        id = 2131363226
                                        val errorText = ViewLookup.findChildView(2131363226, view) as TextView?
                                        if (errorText != null) {
                                            // Stored before returning so that onViewCreated, which
                                            // runs next, finds a non-null binding.
                                            binding = AttributionBindingB(
                                                root,
                                                appBarLayout,
                                                button,
                                                overlay,
                                                frameLayout,
                                                titleText,
                                                subtitleText,
                                                errorText
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; id then names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every observer below is tied to viewLifecycleOwner, so it stops receiving values when
        // the view is destroyed.
        binding?.let { binding ->
            viewModel.verticalOffset.observe(
                viewLifecycleOwner,
                Observer {
                    // Any non-zero offset, such as -12 or 40, activates the app bar, and only 0
                    // clears it; the field is read again here instead of the captured binding.
                    this@FormsFragment.binding?.appBarLayout?.isActivated = it != 0
                }
            )

            viewModel.refreshing.observe(
                viewLifecycleOwner,
                Observer {
                    // true fades the overlay in to the mostly opaque color, and false fades it out
                    // to transparent.
                    fadeBackground(it)
                }
            )

            // Collection runs in the view lifecycle's scope and is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.title.collect {
                    binding.titleText.text = it
                }
            }

            viewModel.showDeepLinkError.observe(
                viewLifecycleOwner,
                Observer {
                    binding.apply {
                        // GONE, unlike INVISIBLE, also removes the error text from the layout so
                        // it takes no space.
                        errorText.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Builds a new set on each call. Fading in runs 300 ms from transparent to the overlay color
     * while the button's alpha goes from 0 to 1. Fading out runs 250 ms and goes the other way,
     * then hides the overlay in the end listener. The overlay color is the theme's colorBackground
     * with its alpha replaced.
     */
    fun fadeBackground(fadeToBlack: Boolean) {
        val duration = if (fadeToBlack) {
            FADE_DURATION_BLACK
        } else {
            FADE_DURATION_TRANSPARENT
        }

        val animSet = AnimatorSet()
        // A duration set on an AnimatorSet is applied to every child animation, so both fades
        // share it.
        animSet.duration = duration

        animSet.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Fading out hides the overlay only once the animation has finished. Fading
                    // in makes it visible before the animation starts, not here.
                    if (!fadeToBlack) {
                        binding?.apply {
                            overlay.visibility = View.GONE
                        }
                    }
                }
            }
        )

        val transparentColor = requireContext().resolveThemeColor(
            android.R.attr.colorBackground
        )

        // Keeps the theme color's red, green and blue and sets alpha to 230 of 255; a white
        // background 0xFFFFFFFF becomes 0xE6FFFFFF.
        val opaqueColor = Color.argb(
            FADE_BACKGROUND_ALPHA,
            Color.red(transparentColor),
            Color.green(transparentColor),
            Color.blue(transparentColor)
        )

        val backgroundAnim = ValueAnimator()

        backgroundAnim.apply {
            // The endpoints swap with the direction, so a fade out starts from the same color a
            // fade in ends on.
            setIntValues(
                if (fadeToBlack) Color.TRANSPARENT else opaqueColor,
                if (fadeToBlack) opaqueColor else Color.TRANSPARENT
            )
            // ArgbEvaluator blends each channel, alpha included. Plain integer blending of packed
            // colors would produce unrelated colors between the endpoints.
            setEvaluator(ArgbEvaluator())
            addUpdateListener {
                // Runs once per frame; after the view is destroyed the null binding makes it a
                // no-op.
                binding?.overlay?.setBackgroundColor(it.animatedValue as Int)
            }
        }

        val elevationAnim = AnimatorSet()
        elevationAnim.play(
            ObjectAnimator.ofFloat(
                binding?.button,
                View.ALPHA,
                if (fadeToBlack) FADE_ALPHA_TRANSPARENT else FADE_ALPHA_OPAQUE,
                if (fadeToBlack) FADE_ALPHA_OPAQUE else FADE_ALPHA_TRANSPARENT
            )
        )

        // Made visible before start so the first frames of the fade in are drawn; a fade out
        // leaves it visible until the end listener hides it.
        if (fadeToBlack) {
            binding?.overlay?.visibility = View.VISIBLE
        }

        // Both run in parallel, and the set's end listener fires once, after both have ended.
        animSet.playTogether(backgroundAnim, elevationAnim)
        animSet.start()
    }

    companion object {
        private const val FADE_DURATION_BLACK = 300L
        private const val FADE_DURATION_TRANSPARENT = 250L
        /**
         * Alpha on the 0 to 255 scale used by Color.argb.
         */
        private const val FADE_BACKGROUND_ALPHA = 230

        private const val FADE_ALPHA_TRANSPARENT = 0.0f
        private const val FADE_ALPHA_OPAQUE = 1.0f
    }
}
