// Stand-in for the Android Support Library's RecyclerView: creates and binds one row per item of its adapter when it is laid out.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private Adapter adapter;

    public void setAdapter(Adapter<?> adapter) {
        removeAllViews();
        this.adapter = adapter;
        requestLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams(), true);
        }
        // Unlike the library's RecyclerView, which keeps its adapter and rebinds rows as data
        // changes, this stub drops the adapter after one pass, so rows are built once.
        adapter = null;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
