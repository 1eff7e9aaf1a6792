// Stand-in for RecyclerView.ViewHolder under a minified name: a is its itemView (the athletics rows', the image editor's holders).
package Z3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class o0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public o0_2(View itemView) {
        super(itemView);
        a = itemView;
    }
}
