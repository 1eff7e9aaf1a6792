package theme

import androidx.compose.ui.graphics.Color

/** The background of a message snackbar (an alert one takes the theme's error colour). */
val SnackbarBackground = Color(0xFF323232)
