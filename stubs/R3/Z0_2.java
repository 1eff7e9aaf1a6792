// Stand-in for paging's PagingDataAdapter under a minified name: k creates a view holder, i binds one, t is getItem
// (null while the item is a placeholder).
package R3;

import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Z0_2<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {
    public Z0_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public abstract VH k(ViewGroup parent, int viewType);

    public abstract void i(VH holder, int position);

    public final T t(int position) {
        return getItem(position);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return k(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        i(holder, position);
    }
}
