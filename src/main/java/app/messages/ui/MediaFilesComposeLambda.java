/*
 * Supplies the composable content of a media-files fragment on two nested levels chosen by
 * caseIndex. A non-zero index calls ContentHost with a composable lambda that is this class again
 * with index 0. Index 0 reads the channel id from the fragment's arguments and calls M2_2.a with
 * the app background color and a ComposeScreenLambda given the fragment and that id. Both levels
 * return early without drawing when the mask reports no change and the composer allows skipping.
 */
package app.messages.ui;

import a0.M2_2;
import android.os.BaseBundle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.callbacks.ComposeScreenLambda;
import app.ui.common.AppColors;
import app.ui.content.ContentHostKt;
import com.branelor.global.messages.ui.media.MediaFilesListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import r2.x_2;

public final class MediaFilesComposeLambda implements Function2 {
	
	
	public final MediaFilesListFragment fragment;
	
	public final int caseIndex;
	
	
	public MediaFilesComposeLambda(MediaFilesListFragment fragment, int caseIndex) {
		this.caseIndex = caseIndex;
		this.fragment = fragment;
	}
	
	
	@Override
	public final Object invoke(Object scope, Object flags) {
		
		BaseBundle arguments;
		
		String string;
		
		String name;
		
		switch (caseIndex) {
			
			case 0: {
				
				Composer composeScope = (Composer) scope;
				
				ComposerImpl composer;
				// (flags & 3) == 2: nothing changed, so skip if the composer allows it
				switch (((Number) flags).intValue() & (3) ^ (2)) {
					case 0: {
						composer = (ComposerImpl) composeScope;
						if (composer.getSkipping()) {
							composer.skipToGroupEnd();
							return Unit.INSTANCE;
						}
					}
				}
				
				x_2 fragmentRef = fragment;
				
				arguments = fragmentRef.F;
				string = null;
				
				// Missing arguments and a missing channel_id key both lead to an empty name, so
				// the inner screen never gets null.
				if (arguments != null) {
					string = arguments.getString("channel_id");
				}
				
				name = string != null ? string : "";
				
				long background = AppColors.background;
				
				// The content passed here is a ComposeScreenLambda with code 18 that holds the
				// fragment and the resolved name; the other arguments are fixed values.
				M2_2.a(
						androidx.compose.foundation.layout.c_2.c(
								Modifier.Companion,
								1.0F
						),
						null,
						null,
						null,
						null,
						0,
						background,
						0L,
						null,
						m0.c_2.d(
								-2008778530,
								new ComposeScreenLambda(18, fragmentRef, name),
								composeScope
						),
						composeScope,
						806879238,
						446
				);
				
				return Unit.INSTANCE;
				
			}
			
			default: {
				
				Composer composeScope = (Composer) scope;
				
				ComposerImpl composer;
				// (flags & 3) == 2: nothing changed, so skip if the composer allows it
				switch (((Number) flags).intValue() & (3) ^ (2)) {
					case 0: {
						composer = (ComposerImpl) composeScope;
						if (composer.getSkipping()) {
							composer.skipToGroupEnd();
							return Unit.INSTANCE;
						}
					}
				}
				
				// The inner level is built again on each run of this branch from the same
				// fragment, so both levels read the same fragment.
				ContentHostKt.ContentHost(
						m0.c_2.d(
								-1820079795,
								new MediaFilesComposeLambda(fragment, 0),
								composeScope
						),
						composeScope,
						384
				);
				
				return Unit.INSTANCE;
				
			}
			
		}
		
	}
	
}
