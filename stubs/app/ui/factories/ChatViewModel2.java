// Stand-in for Material's Shapes (androidx.compose.material.Shapes) under a made-up name, over a real one: `shape` is
// its small shape, the one of small components such as the loading placeholders' bars.
package app.ui.factories;

import androidx.compose.material.Shapes;
import androidx.compose.ui.graphics.Shape;

public final class ChatViewModel2 {
    public final Shapes shapes;

    public ChatViewModel2(Shapes shapes) {
        this.shapes = shapes;
    }

    public Shape getShape() {
        return shapes.getSmall();
    }
}
