// Stand-in for Compose's composer implementation under the name older Compose runtimes gave it (ComposerImpl; Compose
// 1.13 calls its own GapComposer and keeps it internal): the base of e0.ComposerWrapper, the minified composer that
// decompiled content is handed (m0.c_2's Block), so that the first commit's casts to ComposerImpl hold and their
// getSkipping and skipToGroupEnd hand on to the real composer. It declares nothing of its own.
package androidx.compose.runtime;

public abstract class ComposerImpl implements Composer {
}
