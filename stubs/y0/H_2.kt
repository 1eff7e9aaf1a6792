// Stand-in for Compose's ShaderBrush under its minified name: a Brush (y0.m_2), the value of app.util2.BrushStyle.
package y0

abstract class H_2 : m_2()
