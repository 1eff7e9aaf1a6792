// Stand-in for a minified scaffold composable of the app's chat pages (cq.ChatScaffolds): a Material 3 Scaffold whose
// content gets the scaffold's padding. The thread info content gives it no bars, buttons or colours (all null).
package cq

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

@Composable
fun ChatScaffoldContent(content: Any) {
    // The content is a composable lambda (ComposableLambda), called with the padding, the composer and its flags.
    val lambda = content as ComposableLambda
    Scaffold { padding -> lambda(padding, currentComposer, 0) }
}
