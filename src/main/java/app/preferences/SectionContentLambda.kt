/*
 * Builds Compose content for a preferences section from two click callbacks and an integer
 * variant, and is invoked with an untyped scope argument. Variant 0 reads that scope as scaffold
 * padding and lays out a column of two entries made clickable with the primary and secondary
 * callbacks. Any other variant ignores the scope and draws a centered card with an icon, a title,
 * body text and two full-width buttons. Both layouts reach the same two actions.
 */
package app.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.components.ButtonLabels
import app.ui.common.AppColors
import app.ui.theme.BrandColors
import app.util2.TextStyleProvider
import com.bumptech.glide.d_2
import com.google.crypto.tink.shaded.protobuf.n0_2

class SectionContentLambda(
   private val onPrimaryClick: () -> Unit,
   private val onSecondaryClick: () -> Unit,
   private val variant: Int,
) {
   // Variant 0 draws the screen body inside the scaffold padding, any other variant the card content.
   @Composable
   operator fun invoke(scope: Any) {
      when (variant) {
         0 -> {
            // The cast throws ClassCastException if variant is 0 but the scope is not
            // PaddingValues.
            val innerPadding = scope as PaddingValues
            // With zero spacing the children touch, so the only gaps come from their own
            // modifiers.
            Column(
               modifier = Modifier.fillMaxSize().padding(innerPadding),
               verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
               horizontalAlignment = Alignment.Start,
            ) {
               // clickable comes before padding, so the 16.dp top padding is part of the touch
               // area.
               n0_2.m(2132017344, Modifier.clickable { onPrimaryClick() }.padding(top = 16.dp))
               d_2.d()
               // This entry has no padding, so its touch area is only its own bounds.
               n0_2.m(2132018200, Modifier.clickable { onSecondaryClick() })
               d_2.d()
            }
         }
         else -> {
            Column(
               modifier = Modifier.padding(24.dp).fillMaxWidth(),
               horizontalAlignment = Alignment.CenterHorizontally,
            ) {
               // Color.Unspecified draws the painter's own colors, and a null contentDescription
               // makes the icon decorative for accessibility services.
               Icon(
                  painter = painterResource(2131231062),
                  contentDescription = null,
                  modifier = Modifier.size(48.dp),
                  tint = Color.Unspecified,
               )
               // Inside 24.dp padding, the gaps run 8, 16, 32 and 8 dp between icon, title, body
               // and the two buttons.
               Spacer(Modifier.height(8.dp))
               Text(
                  text = stringResource(2132017591),
                  color = AppColors.textColor,
                  textAlign = TextAlign.Center,
                  style = TextStyleProvider.titleStyle,
               )
               Spacer(Modifier.height(16.dp))
               Text(
                  text = stringResource(2132017590),
                  color = AppColors.textColor,
                  textAlign = TextAlign.Center,
                  style = TextStyleProvider.bodyStyle,
               )
               Spacer(Modifier.height(32.dp))
               // Both buttons share 56.dp height and 12.dp corners; only the container color and
               // label differ.
               Button(
                  onClick = onPrimaryClick,
                  modifier = Modifier.fillMaxWidth().height(56.dp),
                  shape = RoundedCornerShape(12.dp),
                  colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonColor),
                  content = ButtonLabels.primaryLabel,
               )
               Spacer(Modifier.height(8.dp))
               // The accent at 0.1f alpha gives the secondary button a faint tint.
               Button(
                  onClick = onSecondaryClick,
                  modifier = Modifier.fillMaxWidth().height(56.dp),
                  shape = RoundedCornerShape(12.dp),
                  colors = ButtonDefaults.buttonColors(containerColor = BrandColors.accent.copy(alpha = 0.1f)),
                  content = ButtonLabels.secondaryLabel,
               )
            }
         }
      }
   }
}
