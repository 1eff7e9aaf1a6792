// Stand-in for Compose text's foreground style (TextForegroundStyle, internal to ui-text) under its minified name:
// `a` its color, `b` its brush and `c` its alpha (app.util2.StyleLambda reads c; app.util2.BrushStyle is one).
package app.util2

interface s_2 {
    fun a(): Long

    fun b(): y0.m_2?

    fun c(): Float
}
