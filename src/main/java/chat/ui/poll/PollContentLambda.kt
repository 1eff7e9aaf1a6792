/*
 * Draws one of several poll-screen UI pieces, picked by index, and wires each one's click to
 * action. The pieces are icon buttons, menu actions, toolbars, a top bar, full-width buttons, back
 * and dismiss buttons, and a row holding an icon and a title. Compose calls the class as a
 * composable lambda with a Composer and change flags. Each branch first checks whether it may
 * skip. Otherwise it reads theme locals for colors and shapes, and many branches keep a wrapper
 * around action in the composition's slot table. Branches 6, 12 and 18 place a new instance of
 * this class, with index 5, 11 or 17, as their action slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package chat.ui.poll

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import buttonlabels.ButtonLabelSingletons
import buttons.Buttons
import chattheme.ChatThemeLocals
import colors.ScreenColors
import dismiss.DismissButtons
import headers.HeaderSingletons
import labels.LabelSingletons
import lambdas.ComposableLambdas
import layout.RowPolicies
import material.IconButtonColorDefaults
import material.IconButtons
import material.Texts
import materialui.AppBars
import materialui.ButtonStyleDefaults
import materialui.ColorLocals
import materialui.ShapeLocals
import menu.MenuItems
import navicons.NavIconSingletons
import navigation.NavigationButtons
import pollresults.ResultsSingletons
import resources.StringResources
import sheets.SheetSingletons
import toolbar.Toolbars
import typography.TextStylePresets

/**
 * Composable content for the poll screens; [index] selects which content is emitted,
 * [action] is the callback handed to the clickable element.
 */
class PollContentLambda(
    val index: Int,
    val action: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
    /**
     * p0 is the composer the content is written into, and p1 holds the change flags from the
     * caller. Each branch runs its own skip check before emitting anything, so a skipped call
     * leaves the previous output in place.
     */
    override fun invoke(p0: Composer, p1: Int) {
        // Modifier here is the empty companion modifier, which serves as the start of every
        // modifier chain built below. The padding, height and fillMaxWidth calls return new
        // modifiers, so this base value stays empty and can be reused by any branch.
        val sizeHelper = Modifier
        // Composer.Empty is the marker rememberedValue returns when its slot holds nothing yet.
        // The identity checks below compare against it to spot the first composition of a branch.
        val businessMainDto = Composer.Empty
        // Any index not listed, including negatives and values above 18, falls to the else branch,
        // which draws the same primary-colored icon action as index 17.
        when (index) {
            0 -> {
                    // When the low two bits of p1 equal 2 and the composer reports skipping,
                    // nothing has changed since the last pass. The branch then jumps to its group
                    // end and keeps what was emitted before.
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        // The icon tint comes from the chat theme's iconColor, while the other two
                        // color arguments are left as 0L.
                        val colors = IconButtonColorDefaults.colors(0L, p0.consume(ChatThemeLocals.LocalColors).iconColor, 0L, p0, 13)
                        // Keep the click callback for as long as the action is unchanged.
                        p0.startReplaceGroup(-1269294689)
                        // Composer.changed records action in the slot table and reports whether it
                        // differs by equality from the value stored on the last pass.
                        val changed = p0.changed(action)
                        var onClick = p0.rememberedValue()
                        // On the first composition the slot is empty, so onClick is the
                        // Composer.Empty marker and a wrapper is built and stored. On a later pass
                        // with an equal action, changed is false and the stored wrapper is
                        // returned. The button then gets the same lambda instance again.
                        if (changed || onClick === businessMainDto) {
                            // The wrapper reads the action field of this instance at click time.
                            onClick = { action.invoke() }
                            p0.updateRememberedValue(onClick)
                        }
                        p0.endReplaceGroup()
                        // The cached wrapper is passed instead of action itself, and
                        // PollContentSingletons supplies the icon drawn inside the button.
                        IconButtons.coloredIconButton(
                            onClick as Function0<Unit>,
                            null,
                            false,
                            null,
                            colors,
                            null,
                            PollContentSingletons.iconContent,
                            p0,
                            805306368,
                            494,
                        )
                    }
            }

            // Index 1 works like index 0, but it has its own replace-group key and draws the
            // ResultsSingletons icon.
            1 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        val colors = IconButtonColorDefaults.colors(0L, p0.consume(ChatThemeLocals.LocalColors).iconColor, 0L, p0, 13)
                        // Each branch uses a distinct group key, so the slot holding one branch's
                        // cached wrapper is not read by another branch.
                        p0.startReplaceGroup(912658556)
                        val changed = p0.changed(action)
                        var onClick = p0.rememberedValue()
                        if (changed || onClick === businessMainDto) {
                            onClick = { action.invoke() }
                            p0.updateRememberedValue(onClick)
                        }
                        p0.endReplaceGroup()
                        IconButtons.coloredIconButton(
                            onClick as Function0<Unit>,
                            null,
                            false,
                            null,
                            colors,
                            null,
                            ResultsSingletons.iconContent,
                            p0,
                            805306368,
                            494,
                        )
                    }
            }

            // Index 2 hands action straight to the menu item without caching a wrapper, tinted
            // with the primary color.
            2 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        val color = p0.consume(ColorLocals.LocalColors).primaryColor
                        MenuItems.iconAction(action, null, false, color, null, p0, 0, 22)
                    }
            }

            // Index 3 draws the same primary-colored icon action as index 2, but it passes a
            // wrapper that is cached in the slot table.
            3 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        val color = p0.consume(ColorLocals.LocalColors).primaryColor
                        p0.startReplaceGroup(-1795507835)
                        val changed = p0.changed(action)
                        var onClick = p0.rememberedValue()
                        if (changed || onClick === businessMainDto) {
                            onClick = { action.invoke() }
                            p0.updateRememberedValue(onClick)
                        }
                        p0.endReplaceGroup()
                        MenuItems.iconAction(onClick as Function0<Unit>, null, false, color, null, p0, 0, 22)
                    }
            }

            // Index 4 is the uncached primary icon action with 16dp of horizontal padding added.
            4 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        // The padding is built on the empty base modifier, so it is the only
                        // modifier applied to this item.
                        val modifier = sizeHelper.padding(horizontal = 16.dp)
                        val color = p0.consume(ColorLocals.LocalColors).primaryColor
                        MenuItems.iconAction(action, modifier, false, color, null, p0, 48, 20)
                    }
            }

            // Index 5 passes 0L as the color with no theme lookup. Index 6 uses it as its toolbar
            // action.
            5 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        MenuItems.iconAction(action, null, false, 0L, null, p0, 0, 30)
                    }
            }

            // Index 6 builds a toolbar with the HeaderSingletons title. A new PollContentLambda(5,
            // action) goes through ComposableLambdas.rememberLambda with a fixed key as the
            // toolbar's action content.
            6 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        Toolbars.toolbar(
                            HeaderSingletons.titleContent,
                            null,
                            0L,
                            0f,
                            null,
                            null,
                            ComposableLambdas.rememberLambda(-1852888290, PollContentLambda(5, action), p0),
                            null,
                            p0,
                            1572870,
                            190,
                        )
                    }
            }

            // Index 7 is a full-width, 56dp-high button with the theme's button shape and the
            // primary label.
            7 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        val shape = p0.consume(ShapeLocals.LocalShapes).buttonShape
                        // fillMaxWidth(1.0f) takes the whole available width, and height then
                        // fixes the button at 56dp.
                        val modifier = sizeHelper.fillMaxWidth(1.0f).height(56.dp)
                        p0.startReplaceGroup(-799862785)
                        val changed = p0.changed(action)
                        var onClick = p0.rememberedValue()
                        if (changed || onClick === businessMainDto) {
                            onClick = { action.invoke() }
                            p0.updateRememberedValue(onClick)
                        }
                        p0.endReplaceGroup()
                        Buttons.button(
                            onClick as Function0<Unit>,
                            modifier,
                            false,
                            null,
                            shape,
                            null,
                            null,
                            null,
                            ButtonLabelSingletons.primaryLabel,
                            p0,
                            805306416,
                            476,
                        )
                    }
            }

            // Index 8 is the second full-width, 56dp button, with the secondary label, an outline
            // color set and zero elevation.
            8 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        val modifier = sizeHelper.fillMaxWidth(1.0f).height(56.dp)
                        val shape = p0.consume(ShapeLocals.LocalShapes).buttonShape
                        // Both color arguments are the theme's secondary color at 0.22 alpha.
                        val outline = ButtonStyleDefaults.outlineColors(
                            p0.consume(ColorLocals.LocalColors).secondaryColor.copy(alpha = 0.22f),
                            p0.consume(ColorLocals.LocalColors).secondaryColor.copy(alpha = 0.22f),
                            p0,
                            0,
                            12,
                        )
                        // The same zero value is passed for all three elevation arguments below,
                        // so the button has no elevation in any of those states.
                        val noElevation = 0.dp
                        val elevation = ButtonStyleDefaults.elevation(noElevation, noElevation, noElevation, p0, 438, 24)
                        // This branch's cached click wrapper is kept under its own group key,
                        // apart from index 7.
                        p0.startReplaceGroup(-799891710)
                        val changed = p0.changed(action)
                        var onClick = p0.rememberedValue()
                        if (changed || onClick === businessMainDto) {
                            onClick = { action.invoke() }
                            p0.updateRememberedValue(onClick)
                        }
                        p0.endReplaceGroup()
                        Buttons.button(
                            onClick as Function0<Unit>,
                            modifier,
                            false,
                            elevation,
                            shape,
                            null,
                            outline,
                            null,
                            ButtonLabelSingletons.secondaryLabel,
                            p0,
                            805306416,
                            332,
                        )
                    }
            }

            // Index 9 hands action to the shared back button without caching it.
            9 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        NavigationButtons.backButton(0, true, action, p0, 48, 1)
                    }
            }

            // Index 10 hands action to the dismiss button, with the remaining style arguments left
            // at null or 0L.
            10 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        DismissButtons.dismissButton(action, null, 0L, 0L, p0, 0)
                    }
            }

            // Index 11 is a header action tinted with the theme's secondary color, using a cached
            // wrapper. Index 12 uses it as its top-bar action.
            11 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        val color = p0.consume(ColorLocals.LocalColors).secondaryColor
                        p0.startReplaceGroup(-99718211)
                        val changed = p0.changed(action)
                        var onClick = p0.rememberedValue()
                        if (changed || onClick === businessMainDto) {
                            onClick = { action.invoke() }
                            p0.updateRememberedValue(onClick)
                        }
                        p0.endReplaceGroup()
                        MenuItems.headerAction(onClick as Function0<Unit>, null, false, color, null, p0, 0, 22)
                    }
            }

            // Index 12 builds a top bar with the SheetSingletons title and the theme's content
            // color for text. A new PollContentLambda(11, action) serves as its action content.
            12 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        // 24dp of space goes above the bar and 16dp below it.
                        val padding = sizeHelper.padding(top = 24.dp, bottom = 16.dp)
                        val textColor = p0.consume(ColorLocals.LocalColors).contentColor
                        AppBars.topBar(
                            SheetSingletons.titleContent,
                            padding,
                            ComposableLambdas.rememberLambda(1715772993, PollContentLambda(11, action), p0),
                            null,
                            textColor,
                            0L,
                            0,
                            p0,
                            1573302,
                        )
                    }
            }

            // Index 13 is a secondary menu action with a cached wrapper and a color argument of
            // 0L.
            13 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        p0.startReplaceGroup(633900428)
                        val changed = p0.changed(action)
                        var onClick = p0.rememberedValue()
                        if (changed || onClick === businessMainDto) {
                            onClick = { action.invoke() }
                            p0.updateRememberedValue(onClick)
                        }
                        p0.endReplaceGroup()
                        MenuItems.secondaryAction(onClick as Function0<Unit>, null, false, 0L, null, p0, 0, 30)
                    }
            }

            // Index 14 is a header action with a cached wrapper and a color argument of 0L, unlike
            // index 11, which uses the secondary color.
            14 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        p0.startReplaceGroup(1100760567)
                        val changed = p0.changed(action)
                        var onClick = p0.rememberedValue()
                        if (changed || onClick === businessMainDto) {
                            onClick = { action.invoke() }
                            p0.updateRememberedValue(onClick)
                        }
                        p0.endReplaceGroup()
                        MenuItems.headerAction(onClick as Function0<Unit>, null, false, 0L, null, p0, 0, 30)
                    }
            }

            // Index 15 emits its own layout node, laid out as a horizontal row: 56dp high, full
            // width and padded 16dp at the end. Its children are a navigation icon button and then
            // a title text.
            15 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        // Row layout node holding an icon button followed by a text.
                        val rowModifier = sizeHelper.padding(end = 16.dp).height(56.dp).fillMaxWidth(1.0f)
                        // Children are packed from the start edge and centered vertically, so the
                        // icon sits before the text.
                        val arrangement = Arrangement.Start
                        val alignment = Alignment.CenterVertically
                        val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, p0, 48)
                        // The key hash and the local map are read before the node starts, so they
                        // describe this call site's place in the composition.
                        val currentCompositeKeyHash = p0.compositeKeyHash
                        val currentCompositionLocalMap = p0.currentCompositionLocalMap
                        // materialize resolves the row modifier against the current composition
                        // locals before the modifier is set on the node.
                        val modFillMax = p0.materializeModifier(rowModifier)
                        val composeNode = ComposeUiNode.Constructor
                        // Every startReusableNode needs a matching endNode after the children are
                        // emitted. Without it the node tree and slot table go out of step.
                        p0.startReusableNode()
                        // A new node is created only while inserting. On recomposition the
                        // existing node is reused through useNode, so the setters below update it
                        // in place.
                        if (p0.inserting) {
                            p0.createNode(composeNode)
                        } else {
                            p0.useNode()
                        }
                        // The measure policy and the resolved locals are applied through Updater,
                        // which sets a value only when it differs from the one stored last.
                        Updater<ComposeUiNode>(p0).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(p0).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is kept in a slot and pushed to the node only on insertion
                        // or when it has changed since the last pass.
                        if (p0.inserting || p0.rememberedValue() != currentCompositeKeyHash) {
                            p0.updateRememberedValue(currentCompositeKeyHash)
                            p0.apply(currentCompositeKeyHash, setCompositeKeyHash)
                        }
                        // The materialized modifier is set last, after the key hash, on the same
                        // node.
                        Updater<ComposeUiNode>(p0).set(modFillMax, ComposeUiNode.SetModifier)
                        p0.startReplaceGroup(-1188110717)
                        val changed = p0.changed(action)
                        var onClick = p0.rememberedValue()
                        if (changed || onClick === businessMainDto) {
                            onClick = { action.invoke() }
                            p0.updateRememberedValue(onClick)
                        }
                        p0.endReplaceGroup()
                        // The icon button is emitted first, so it is the first child of the row
                        // and is laid out at the start edge.
                        IconButtons.iconButton(
                            onClick as Function0<Unit>,
                            null,
                            false,
                            null,
                            NavIconSingletons.iconContent,
                            p0,
                            196608,
                            30,
                        )
                        // The title text comes from a string resource and uses
                        // ScreenColors.titleColor with the title text style preset.
                        Texts.text(
                            StringResources.stringResource(p0, 2132017721),
                            null,
                            ScreenColors.titleColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            TextStylePresets.title,
                            p0,
                            384,
                            1572864,
                            65530,
                        )
                        // This closes the node opened by startReusableNode, so both children stay
                        // inside the row.
                        p0.endNode()
                    }
            }

            // Index 16 matches index 3, a primary-colored icon action with a cached wrapper, under
            // its own group key.
            16 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        val color = p0.consume(ColorLocals.LocalColors).primaryColor
                        p0.startReplaceGroup(95890493)
                        val changed = p0.changed(action)
                        var onClick = p0.rememberedValue()
                        if (changed || onClick === businessMainDto) {
                            onClick = { action.invoke() }
                            p0.updateRememberedValue(onClick)
                        }
                        p0.endReplaceGroup()
                        MenuItems.iconAction(onClick as Function0<Unit>, null, false, color, null, p0, 0, 22)
                    }
            }

            // Index 17 matches index 2, an uncached primary icon action. Index 18 uses it as its
            // toolbar action.
            17 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        val color = p0.consume(ColorLocals.LocalColors).primaryColor
                        MenuItems.iconAction(action, null, false, color, null, p0, 0, 22)
                    }
            }

            // Index 18 builds the same toolbar layout as index 6, but with the LabelSingletons
            // title and PollContentLambda(17, action) as the action content.
            18 -> {
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        Toolbars.toolbar(
                            LabelSingletons.titleContent,
                            null,
                            0L,
                            0f,
                            null,
                            null,
                            ComposableLambdas.rememberLambda(-944522190, PollContentLambda(17, action), p0),
                            null,
                            p0,
                            1572870,
                            190,
                        )
                    }
            }

            else -> {
                    // The fallback branch keeps the same skip check, so unknown indices also skip
                    // when nothing has changed.
                    if ((p1 and 3) == 2 && p0.skipping) {
                        p0.skipToGroupEnd()
                    } else {
                        val color = p0.consume(ColorLocals.LocalColors).primaryColor
                        // Like index 17, action is passed as is, with the theme's primary color.
                        MenuItems.iconAction(action, null, false, color, null, p0, 0, 22)
                    }
            }
        }
    }
}
