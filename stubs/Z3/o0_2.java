// Stand-in for RecyclerView's ViewHolder under its minified name (the image editor's holders, app/imageeditor/ui).
package Z3;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class o0_2 extends RecyclerView.ViewHolder {
    public o0_2(View itemView) {
        super(itemView);
    }
}
