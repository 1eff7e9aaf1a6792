// Stand-in for Compose text's foreground style (TextForegroundStyle, internal to ui-text) under its minified name:
// `c` is its alpha, the one member the project calls (app.util2.StyleLambda).
package app.util2

interface s_2 {
    fun c(): Float
}
