package lambdas

import app.painter.Painter
import drawing.DrawScope

/** Lambdas merged into one class; [kind] picks the body. Kind 9 is a painter's draw lambda: it draws its content. */
class IndexedLambda(private val receiver: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            9 -> (receiver as Painter).onDraw(p1 as DrawScope)
        }
    }
}
