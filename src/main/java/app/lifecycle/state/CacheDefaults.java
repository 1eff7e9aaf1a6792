/*
 * Holds four shared option keys, each built once in the static initializer around its default
 * value. These are a constant from C_2, a pool configuration made of two 4096-pixel dimensions,
 * and the flags false and true.
 */
package app.lifecycle.state;

import Js.C_2;

import app.compose.util.UiUtils;
import app.options.OptionKey;

import dispatch.Config2;
import dispatch.PixelDimension;

public abstract class CacheDefaults {
    public static final OptionKey bufferPool;
    public static final OptionKey disabledFlag;
    public static final OptionKey emptyCache;
    public static final OptionKey enabledFlag;

    static {
        C_2 disabledList = C_2.A;
        emptyCache = new OptionKey(disabledList);
        UiUtils.checkPositivePx(4096);
        PixelDimension firstPool = new PixelDimension(4096);
        UiUtils.checkPositivePx(4096);
        PixelDimension secondPool = new PixelDimension(4096);
        // Both pools get the same size, 4096, as two separate PixelDimension objects, and each is
        // checked before it is built.
        Config2 config = new Config2(firstPool, secondPool);
        bufferPool = new OptionKey(config);
        Boolean disabled = Boolean.FALSE;
        disabledFlag = new OptionKey(disabled);
        Boolean enabled = Boolean.TRUE;
        enabledFlag = new OptionKey(enabled);
    }
}
