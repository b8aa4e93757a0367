/*
 * Binds a list of EmptyTotals to a RecyclerView, one row per element, each row holding editable
 * fields for age, breeding, agriculture, bullock cart, others and subtotal. The count comes from
 * the list size. The overrides b and a forward to createHolder and bindHolder.
 */
package obtenix.app.com.livecencius;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

public class CensusDetailAdapter extends RecyclerView.a{

    private List<EmptyTotals> items;
    private final Context context;
    /**
     * Written by every ViewHolder constructor, so it holds the view of the most recently created
     * row, not the row of any given position.
     */
    private View itemView;

    public class ViewHolder extends RecyclerView.w {
        public EditText age;
        public EditText forBreeding;
        public EditText agriculture;
        public EditText bullockCart;
        public EditText others;
        public EditText subtotal;

        public ViewHolder(View itemView) {
            super(itemView);
            // Sets the outer field as a side effect of building a holder.
            CensusDetailAdapter.this.itemView = itemView;
            age = (EditText) itemView.findViewById(R.id.age);
            forBreeding = (EditText) itemView.findViewById(R.id.for_breeding_only);
            agriculture = (EditText) itemView.findViewById(R.id.aggriculture_and_breeding);
            bullockCart = (EditText) itemView.findViewById(R.id.bullock_cart);
            others = (EditText) itemView.findViewById(R.id.others);
            subtotal = (EditText) itemView.findViewById(R.id.subtotal);
        }
    }

    public CensusDetailAdapter(Context context, List<EmptyTotals> items){
        this.context = context;
        this.items = items;
    }


    @Override
    public int a() {
        return items.size();
    }

    /**
     * Inflates layout_census_detail using the parent for layout params but without attaching it,
     * as the false argument requests.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_census_detail, parent, false);
        return new ViewHolder(v);
    }

    // Rows are not filled from the list.
    public void bindHolder(ViewHolder holder, int position) {

    }


    @Override
    public RecyclerView.w b(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void a(RecyclerView.w holder, int position) {
        // The cast holds because b only creates holders through createHolder, which returns this
        // ViewHolder type.
        bindHolder((ViewHolder) holder, position);
    }
}
