/*
 * Lists Species with a checkbox each for livestock (type "1") or poultry (type "2") and keeps
 * three shared collections in step with clicks: each Species' selection flag, the parent's
 * selectedSpecies and removedEntries. Checking is accepted only when the parent's matching flag is
 * "true"; it marks the species "yes" and adds a LivestockEntry through the parent. Unchecking
 * marks it "no" and moves entries with stored rows into removedEntries. Binding reads stored
 * counts so species with saved entries show checked and disabled.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import utills.AppHelper;
import utills.CustomButtonView;

public class LivestockSelectAdapter extends RecyclerView.a{


    List<Species> items;
    ArrayList<LivestockEntry> entries;
    boolean livestockAllowed;
    Activity activity;
    String type;
    /**
     * Disabled on each accepted check and each uncheck; nothing in this adapter enables it again.
     */
    private CustomButtonView button;
    /**
     * Shared with the caller: entries of species unchecked while they had stored rows, taken out
     * again if the species is re-checked.
     */
    private ArrayList<LivestockEntry> removedEntries;
    private AppHelper messenger;
    private DatabaseHelper helper;


    public LivestockSelectAdapter(Activity activity, LiveStockSpeciesFragment parent, List<Species> items, boolean livestockAllowed,
                                  ArrayList<LivestockEntry> entries, String type, CustomButtonView button, ArrayList<LivestockEntry> removedEntries){
        this.parent = parent;
        this.items = items;
        this.livestockAllowed = livestockAllowed;
        this.entries = entries;
        this.activity = activity;
        this.type = type;
        this.button = button;
        this.removedEntries = removedEntries;
        messenger = new AppHelper(activity);
        helper = new DatabaseHelper(activity);
    }

    /**
     * Supplies houseId, the liveStockChecked and poultryChecked flags and selectedSpecies; they
     * are read at click and bind time, so changes on the parent take effect without rebuilding the
     * adapter.
     */
    LiveStockSpeciesFragment parent;

    private String defaultFlag = "no";

    public static class ViewHolder extends RecyclerView.w {
        TextView categoryName;
        CheckBox checkBox;

        public ViewHolder(View v){
            super(v);
            this.categoryName = (TextView) v.findViewById(R.id.category_name);
            this.checkBox = (CheckBox) v.findViewById(R.id.check_btn);
        }
    }

    @Override
    public int a() {
        return items.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType){
        // Inflates with the activity, using parent only for layout params and not attaching to it.
        View v = LayoutInflater.from(activity).inflate(R.layout.live_stock_adapter_layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Sets the name, attaches the click listener, then sets the checked and enabled state from the
     * species' selection flag and stored counts.
     */
    public void bindItem(final ViewHolder holder, final int position){

        holder.categoryName.setText(items.get(position).getName());

        // setChecked calls below do not trigger this listener, since it handles clicks, not check
        // changes, so binding never changes the shared collections.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 0;
                // By the time onClick runs the CheckBox has already toggled, so isChecked gives
                // the new state.
                boolean checked = ((CheckBox) v).isChecked();

                if(checked){

                    // For type "1" the parent's livestock flag must be "true", ignoring case; the
                    // species object is marked "yes" in place in items.
                    if(type.equalsIgnoreCase("1") && parent.liveStockChecked.equalsIgnoreCase("true")){
                        button.setEnabled(false);
                        Species species = items.get(position);
                        species.setSelection("yes");
                        items.set(position, species);

                        // The entry carries houseId, species id and type with its other three
                        // fields null; the removedEntries lookup below uses it as the key, so a
                        // match depends on how LivestockEntry defines equality.
                        LivestockEntry livestockEntry = new LivestockEntry(parent.houseId,
                                items.get(position).getId(), type, null, null, null);

                        parent.addSelectedSpecies(livestockEntry);

                        if(removedEntries.contains(livestockEntry)){
                            removedEntries.remove(livestockEntry);
                        }

                    }else if(type.equalsIgnoreCase("1") && parent.liveStockChecked.equalsIgnoreCase("false")){
                        holder.checkBox.setChecked(false);
                        messenger.showMessageDialog("Please check the livestock checkbox first");
                    }else if(type.equalsIgnoreCase("2") && parent.poultryChecked.equalsIgnoreCase("true")){
                        // Same steps as the livestock branch, gated on poultryChecked.
                        button.setEnabled(false);
                        Species species = items.get(position);
                        species.setSelection("yes");
                        items.set(position, species);

                        LivestockEntry livestockEntry = new LivestockEntry(parent.houseId,
                                items.get(position).getId(), type, null, null, null);

                        parent.addSelectedSpecies(livestockEntry);

                        if(removedEntries.contains(livestockEntry)){
                            removedEntries.remove(livestockEntry);
                        }
                    } else {
                        // Reached for type "2" without poultryChecked "true", and also for a type
                        // "1" flag that is neither "true" nor "false" or any other type; all of
                        // them get the poultry message.
                        holder.checkBox.setChecked(false);
                        messenger.showMessageDialog("Please check the poultry checkbox first");
                    }


                }else{
                    // Unchecking needs no parent flag; the species is marked "no" before the
                    // parent's list is scanned.
                    button.setEnabled(false);
                    Species species = items.get(position);
                    species.setSelection("no");
                    items.set(position, species);
                    String selectedSpecies = items.get(position).getId();

                    // Unselected species with saved entries are remembered as removed
                    for (int i = 0; i < parent.selectedSpecies.size(); i++) {
                        LivestockEntry livestockEntry = parent.selectedSpecies.get(i);

                        if (selectedSpecies.equalsIgnoreCase(livestockEntry.getSpeciesCode())) {
                            // Here the count comes from countEntries, while binding uses
                            // getLivestockEntryCount or getPoultryEntryCount; in both outcomes the
                            // entry leaves selectedSpecies.
                            count = helper.countEntries(livestockEntry.getSpeciesCode(), parent.houseId);

                            if(count > 0){
                                removedEntries.add(livestockEntry);
                                parent.selectedSpecies.remove(livestockEntry);
                            } else {
                                parent.selectedSpecies.remove(livestockEntry);
                            }
                        }
                    }
                }
            }
        });

        // Any selection value other than "no", ignoring case, is treated as selected.
        if(items.get(position).getSelection().equalsIgnoreCase("no")){
            holder.checkBox.setChecked(false);

        }else{
            // Counts come from getLivestockEntryCount for type "1" and getPoultryEntryCount for type
            // "2". The first test ignores case; the second does not.
            if(type.equalsIgnoreCase("1")){

                int count = 0;

                count = helper.getLivestockEntryCount(items.get(position).getId(), parent.houseId);

                // A species with stored entries is held checked and disabled so it cannot be
                // unselected here; with a count of 0 it stays checked and can still be toggled.
                if(count > 0){
                    holder.checkBox.setEnabled(false);
                }else
                    holder.checkBox.setEnabled(true);

                holder.checkBox.setChecked(true);

            } else if(type.equals("2")){
                // Same rule for poultry: a count of 3 disables the box, 0 leaves it enabled.
                int count = 0;
                count = helper.getPoultryEntryCount(items.get(position).getId(), parent.houseId);

                if(count > 0){
                    holder.checkBox.setEnabled(false);
                } else
                    holder.checkBox.setEnabled(true);

                holder.checkBox.setChecked(true);

            }
        }

    }

    @Override
    public RecyclerView.w b(ViewGroup parent, int viewType) {
        // Forwards to createHolder, whose holder type is what a casts to.
        return createHolder(parent, viewType);
    }

    @Override
    public void a(RecyclerView.w holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Returns the position itself, so each row gets a value no other row shares.
     */
    @Override
    public int b(int position) {
        return position;
    }
}
