/*
 * Builds the poultry count screen of one household and writes its entries. The view-building
 * method binds a total to each of the four species groups, fills the species spinner from the
 * household's chosen poultry species, and fills the farm type spinner from the stored list. The
 * species spinner's position, read through selectedGroup, decides which group's fields are shown,
 * validated, saved, counted and listed. savePoultryEntry validates the fields, asks for
 * confirmation and inserts one row. showRecordsDialog lists the saved rows through adapters that
 * are handed this fragment and its public edit and delete methods. Navigation goes forward by the
 * equipment and fishery flags and back to livestock counts or species selection.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.t;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import obtenix.app.com.livecencius.d.DuckData;
import obtenix.app.com.livecencius.d.PoultryTotalsWatcher;
import obtenix.app.com.livecencius.dialog.LivestockEditDialogs;
import obtenix.app.com.livecencius.o.TurkeyAdapter;
import obtenix.app.com.livecencius.o.TurkeyData;
import obtenix.app.com.livecencius.o.TurkeyTotalCalculator;
import obtenix.app.com.livecencius.otherbirds.OtherBirdsEntry;
import obtenix.app.com.livecencius.otherbirds.PoultryTotalLinker;
import obtenix.app.com.livecencius.poultry.FowlData;
import obtenix.app.com.livecencius.poultry.PoultryTotals;

import utills.AppHelper;
import utills.CustomButtonView;
import utills.MyTextViewBold;

/**
 * Poultry counts of one household, for the poultry species it chose: fowl (cocks, hens, chicken
 * below five months), duck (drakes, ducks, ducklings below six months), turkey (male, female) and
 * other birds (quails, guinea fowl, ostrich, emu, geese), each with its running total, and the
 * household's poultry farm type. Saved rows are listed per species with edit and delete.
 */
public class PoultryFragment extends j {

    /**
     * Profile values received in the arguments. This screen does not use them itself; it hands
     * them on unchanged through profileArguments to the screen it opens next.
     */
    private String houseId, occupation, agricultureHolding, educationalStatus, caste, annualIncome,
            financialSupport, natureOfFishing, poultryFarmName;
    private DatabaseHelper database;
    private AppHelper alertHelper;
    private LivestockFormValidator validator;
    /**
     * Formatted once when the view is built and passed twice to every insert. Rows saved during
     * one visit of the screen therefore share the same time value.
     */
    private String entryDate;
    private Spinner speciesSpinner, farmTypeSpinner;
    /**
     * Holds only the household's chosen poultry species. Spinner position p maps to index p - 1,
     * because position 0 is "Select".
     */
    private ArrayList<Species> speciesItems;
    /**
     * Same offset as speciesItems: farm type spinner position p maps to farmTypes.get(p - 1).
     */
    private ArrayList<PoultryFarmItem> farmTypes;
    private LinearLayout fowlLayout, ducksLayout, turkeyLayout, otherPoultryLayout;
    private EditText cockNumberEdit, henNumberEdit, chickenNumberEdit, totalFowlEdit;
    private EditText drakesNumberEdit, ducksNumberEdit, ducklingsNumberEdit, totalDuckEdit;
    private EditText maleTurkeyEdit, femaleTurkeyEdit, totalTurkeyEdit;
    private EditText quailsNumberEdit, guineaFowlNumberEdit, ostrichNumberEdit, emuNumberEdit, geeseNumberEdit,
            totalOtherPoultryEdit;
    private MyTextViewBold countText, totalText;
    private CustomButtonView previousButton, nextButton, submitButton;
    /**
     * The saved-rows list dialog. It is kept in a field so the edit and delete paths can close it;
     * it is null until the list is first shown.
     */
    private Dialog dialog;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // If reading the arguments throws, the exception is swallowed. Fields read before the
        // failure keep their values, and the rest stay null.
        try {
            houseId = g().getString("houseid");
            occupation = g().getString("occupation");
            agricultureHolding = g().getString("agriculture_holding");
            educationalStatus = g().getString("educational_status");
            caste = g().getString("caste");
            annualIncome = g().getString("annual_income");
            financialSupport = g().getString("availing_financial_support");
            natureOfFishing = g().getString("nature_of_fishing");
            poultryFarmName = g().getString("poultry_farm_name");
        } catch (Exception e) {
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poultry, container, false);
        LiveCenciusActivity.setStatusText("POULTRY");
        // SimpleDateFormat with a pattern only uses the device's default locale and time zone; the
        // pattern keeps the time to the millisecond.
        entryDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());
        database = new DatabaseHelper(i());
        alertHelper = new AppHelper(i());
        validator = new LivestockFormValidator(i());

        speciesSpinner = (Spinner) view.findViewById(R.id.species_spinner);
        farmTypeSpinner = (Spinner) view.findViewById(R.id.poultry_farm_type_spinner);
        countText = (MyTextViewBold) view.findViewById(R.id.fowl_count_textview);
        totalText = (MyTextViewBold) view.findViewById(R.id.fowl_total);
        previousButton = (CustomButtonView) view.findViewById(R.id.previous_button);
        nextButton = (CustomButtonView) view.findViewById(R.id.next_button);
        submitButton = (CustomButtonView) view.findViewById(R.id.submit_button);

        fowlLayout = (LinearLayout) view.findViewById(R.id.fow_layout);
        cockNumberEdit = (EditText) view.findViewById(R.id.cock_number_edit);
        henNumberEdit = (EditText) view.findViewById(R.id.hen_number_edit);
        chickenNumberEdit = (EditText) view.findViewById(R.id.chicken_below_five_months_Edit);
        totalFowlEdit = (EditText) view.findViewById(R.id.total_fowl_edit);
        // Each group's total field is bound to its inputs by a helper. savePoultryEntry later
        // parses that total as an integer to refuse all-zero entries.
        new PoultryTotals().bindThreeInputTotal(cockNumberEdit, henNumberEdit, chickenNumberEdit, totalFowlEdit);

        ducksLayout = (LinearLayout) view.findViewById(R.id.the_ducks_layout);
        drakesNumberEdit = (EditText) view.findViewById(R.id.drakes_number_edit);
        ducksNumberEdit = (EditText) view.findViewById(R.id.ducks_number_edit);
        ducklingsNumberEdit = (EditText) view.findViewById(R.id.ducklings_below_six_months_Edit);
        totalDuckEdit = (EditText) view.findViewById(R.id.total_duck_edit);
        new PoultryTotalsWatcher().bindThreeFieldSum(drakesNumberEdit, ducksNumberEdit, ducklingsNumberEdit, totalDuckEdit);

        turkeyLayout = (LinearLayout) view.findViewById(R.id.the_turkey_layout);
        maleTurkeyEdit = (EditText) view.findViewById(R.id.male_turkey_edit);
        femaleTurkeyEdit = (EditText) view.findViewById(R.id.female_turkey_edit);
        totalTurkeyEdit = (EditText) view.findViewById(R.id.total_turkey_edit);
        // Turkey has only male and female inputs, so its helper sums two fields; the other-birds
        // helper below sums five.
        new TurkeyTotalCalculator().linkSums(maleTurkeyEdit, femaleTurkeyEdit, totalTurkeyEdit);

        otherPoultryLayout = (LinearLayout) view.findViewById(R.id.other_poultry_birds_layout);
        quailsNumberEdit = (EditText) view.findViewById(R.id.quails_number_edit);
        guineaFowlNumberEdit = (EditText) view.findViewById(R.id.gini_number_fowl_edit);
        ostrichNumberEdit = (EditText) view.findViewById(R.id.ostrich_number_edit);
        emuNumberEdit = (EditText) view.findViewById(R.id.emu_number_edit);
        geeseNumberEdit = (EditText) view.findViewById(R.id.geese_number_edit);
        totalOtherPoultryEdit = (EditText) view.findViewById(R.id.total_other_poultry_edit);
        new PoultryTotalLinker().linkSum(quailsNumberEdit, guineaFowlNumberEdit, ostrichNumberEdit, emuNumberEdit,
                geeseNumberEdit, totalOtherPoultryEdit);

        // Only the poultry species chosen for this household are offered. Spinner position p is
        // speciesItems.get(p - 1), position 0 being "Select".
        speciesItems = new ArrayList<>();
        ArrayList<String> speciesNames = new ArrayList<>();
        // The placeholder at position 0, which selectedGroup treats as no species chosen.
        speciesNames.add("Select");
        ArrayList<LivestockEntry> chosen = new ArrayList<>();
        ArrayList<Species> poultrySpecies = new ArrayList<>();
        // Kind "2" selects poultry both for the household's stored choice and for the full species
        // list.
        database.loadHouseholdSpecies(chosen, houseId, "2");
        database.loadSpeciesList(poultrySpecies, "2");
        // Walking the full list in the outer loop keeps the reference list's order. The break adds
        // a species once even if several chosen entries share its id. For example, with the full
        // list Fowl, Duck, Turkey and the household's stored choice Duck then Fowl, the names
        // become [Select, Fowl, Duck].
        for (Species species : poultrySpecies) {
            for (LivestockEntry entry : chosen) {
                if (entry.getSpeciesCode().equalsIgnoreCase(species.getId())) {
                    speciesItems.add(species);
                    speciesNames.add(species.getName());
                    break;
                }
            }
        }
        speciesSpinner.setAdapter(new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, speciesNames));
        speciesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Clearing first means that switching species drops any counts typed for the
                // previous one.
                clearFields();
                String group = selectedGroup();
                // At most one group layout is visible. For "Select" all four are hidden, because
                // selectedGroup returns null and no comparison matches.
                fowlLayout.setVisibility("Fowl".equals(group) ? View.VISIBLE : View.GONE);
                ducksLayout.setVisibility("Duck".equals(group) ? View.VISIBLE : View.GONE);
                turkeyLayout.setVisibility("Turkey".equals(group) ? View.VISIBLE : View.GONE);
                otherPoultryLayout.setVisibility("Other".equals(group) ? View.VISIBLE : View.GONE);
                refreshCountLabels();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The household's poultry farm type, kept with its poultry rows; the stored one is shown.
        farmTypes = new ArrayList<>();
        ArrayList<String> farmTypeNames = new ArrayList<>();
        farmTypeNames.add("Select");
        database.loadPoultryFarmTypes(farmTypes);
        // The stored farm type id of the household is matched against each item's id, ignoring
        // case.
        String storedType = database.getPoultryType(houseId);
        // Stays 0 ("Select") when no item matches the stored type, as on a household's first
        // visit.
        int storedPosition = 0;
        for (PoultryFarmItem item : farmTypes) {
            farmTypeNames.add(item.getName() + "(" + item.getCode() + ")");
            if (item.getId().equalsIgnoreCase(storedType)) {
                // size() - 1 is the position of the name just added. With types A and B and a
                // stored id equal to B's, the names are [Select, A(code), B(code)] and
                // storedPosition becomes 2. If several items matched, the last one would win.
                storedPosition = farmTypeNames.size() - 1;
            }
        }
        farmTypeSpinner.setAdapter(new ArrayAdapter<String>(i(), android.R.layout.simple_spinner_dropdown_item, farmTypeNames));
        farmTypeSpinner.setSelection(storedPosition);

        countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordsDialog();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePoultryEntry();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same fragment-manager call the species screen uses for its previous
                // button, then opens the next screen by the household's flags.
                i().e().b();
                openNextFragment();
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i().e().b();
                // Goes back to the livestock counts when the household has livestock species
                // chosen. Otherwise it goes to species selection in EDIT mode, which
                // LiveStockSpeciesFragment uses to enable its Next button at once.
                if (database.getHouseholdSpeciesCount("1", houseId) > 0) {
                    open(new LivestockEntryFragment(), profileArguments(), "LiveStockEntryFragment");
                } else {
                    // Only the id and mode are passed here, because the species screen reads no
                    // profile values.
                    Bundle args = new Bundle();
                    args.putString("houseid", houseId);
                    args.putString("MODE", "EDIT");
                    open(new LiveStockSpeciesFragment(), args, "LiveStockFragment");
                }
            }
        });
        return view;
    }

    // "Fowl", "Duck", "Turkey" or "Other" (the other birds) for the selected species; null for "Select".
    private String selectedGroup() {
        int position = speciesSpinner.getSelectedItemPosition();
        // A negative position (nothing selected) and 0 ("Select") both give no group.
        if (position <= 0) {
            return null;
        }
        String name = speciesItems.get(position - 1).getName();
        // The match ignores case, and the returned group is normalised to a capital letter
        // followed by lower case, so "FOWL" and "fowl" both give "Fowl".
        if (name.equalsIgnoreCase("Fowl") || name.equalsIgnoreCase("Duck") || name.equalsIgnoreCase("Turkey")) {
            return name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        }
        // Any other chosen poultry species name falls into the other-birds group.
        return "Other";
    }

    private String selectedSpeciesId() {
        // Precondition: a species must be selected. At position 0 this would read index -1 and
        // throw, which is why callers check selectedGroup first.
        return speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getId();
    }

    /**
     * Validates the fields of the selected species, refuses all zeros, asks for confirmation and
     * inserts one "inprogress" row.
     */
    public void savePoultryEntry() {
        final String group = selectedGroup();
        // The species is checked before the farm type, so only one message shows at a time.
        if (group == null) {
            alertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
            return;
        }
        // A farm type is required for every save because the insert stores it on the row.
        if (farmTypeSpinner.getSelectedItemPosition() == 0) {
            alertHelper.showMessageDialog(a(R.string.please_select_poultry_farm_type));
            return;
        }
        EditText total;
        boolean valid;
        // Each group has its own validator rule and its own total field. The other-birds branch
        // covers every species that selectedGroup does not name.
        if (group.equals("Fowl")) {
            valid = validator.validateCocksAndHens(cockNumberEdit, henNumberEdit, chickenNumberEdit);
            total = totalFowlEdit;
        } else if (group.equals("Duck")) {
            valid = validator.validateDrakesAndDucks(drakesNumberEdit, ducksNumberEdit, ducklingsNumberEdit);
            total = totalDuckEdit;
        } else if (group.equals("Turkey")) {
            valid = validator.validateMaleOrFemaleField(maleTurkeyEdit, femaleTurkeyEdit);
            total = totalTurkeyEdit;
        } else {
            valid = validator.validateFarmBirds(quailsNumberEdit, guineaFowlNumberEdit, ostrichNumberEdit, emuNumberEdit,
                    geeseNumberEdit);
            total = totalOtherPoultryEdit;
        }
        // On a failed validation this method shows nothing more and returns.
        if (!valid) {
            return;
        }
        // Refuses an entry whose total is 0; for example, cocks 0, hens 0 and chicken 0 give a
        // total of 0. parseInt throws on a blank or non-numeric total, so this step relies on the
        // validator and the total binding having filled the field.
        if (Integer.parseInt(total.getText().toString().trim()) == 0) {
            alertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
            return;
        }
        // The species, farm type and total are fixed before the confirmation shows. The individual
        // counts are read again by valueOf when Yes is pressed.
        final String species = selectedSpeciesId();
        // position - 1 maps the spinner back to farmTypes, skipping "Select".
        final String farmType = farmTypes.get(farmTypeSpinner.getSelectedItemPosition() - 1).getId();
        final String totalCount = total.getText().toString().trim();
        AlertDialog.Builder builder = new AlertDialog.Builder(i());
        builder.setTitle(a(R.string.app_name));
        builder.setMessage(a(R.string.total_check_str));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                // Only the selected species' counts are written; the other slots stay null.
                database.insertPoultryRecord(houseId, species, farmType, null,
                        valueOf("Fowl", group, cockNumberEdit), valueOf("Fowl", group, henNumberEdit),
                        valueOf("Fowl", group, chickenNumberEdit), totalCount,
                        valueOf("Duck", group, drakesNumberEdit), valueOf("Duck", group, ducksNumberEdit),
                        valueOf("Duck", group, ducklingsNumberEdit),
                        valueOf("Turkey", group, maleTurkeyEdit), valueOf("Turkey", group, femaleTurkeyEdit),
                        valueOf("Other", group, quailsNumberEdit), valueOf("Other", group, guineaFowlNumberEdit),
                        valueOf("Other", group, ostrichNumberEdit), valueOf("Other", group, emuNumberEdit),
                        valueOf("Other", group, geeseNumberEdit), database.getUserId(),
                        entryDate, entryDate, "inprogress");
                // Refreshes the labels so that the new row is counted in them.
                refreshCountLabels();
                AlertDialog.Builder saved = new AlertDialog.Builder(i());
                saved.setTitle(a(R.string.app_name));
                saved.setMessage(a(R.string.data_saved_successfully));
                saved.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        // OK leaves this screen for equipment, fishery or the summary, by the
                        // household's flags.
                        openNextFragment();
                    }
                });
                saved.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        // New Entry keeps this screen and the chosen species and farm type, but
                        // empties the count fields.
                        clearFields();
                    }
                });
                saved.show();
            }
        });
        // No closes the confirmation and leaves the typed values in place.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        builder.show();
    }

    private static String valueOf(String fieldGroup, String group, EditText field) {
        // For example, with group "Duck", valueOf("Fowl", "Duck", cockNumberEdit) gives null, and
        // valueOf("Duck", "Duck", drakesNumberEdit) gives the trimmed drakes text.
        return fieldGroup.equals(group) ? field.getText().toString().trim() : null;
    }

    private void clearFields() {
        // Empties all seventeen fields of every group, including the totals, not just the fields
        // of the visible group.
        new EntryForm().clearFields(cockNumberEdit, henNumberEdit, chickenNumberEdit, totalFowlEdit, drakesNumberEdit,
                ducksNumberEdit, ducklingsNumberEdit, totalDuckEdit, maleTurkeyEdit, femaleTurkeyEdit, totalTurkeyEdit,
                quailsNumberEdit, guineaFowlNumberEdit, ostrichNumberEdit, emuNumberEdit, geeseNumberEdit,
                totalOtherPoultryEdit);
    }

    // "<Species> Count :" and "Total :" of the selected species, from its saved rows.
    private void refreshCountLabels() {
        String group = selectedGroup();
        // With no species selected, both labels are blanked.
        if (group == null) {
            countText.setText(null);
            totalText.setText(null);
            return;
        }
        // Sums the count strings that getPoultryCounts returns for this species and household.
        int count = sumCounts(database.getPoultryCounts(new ArrayList<String>(), selectedSpeciesId(), houseId));
        // Other birds read as, for example, "Other poultry birds Count :12"; both labels carry the
        // same sum.
        countText.setText((group.equals("Other") ? "Other poultry birds" : group) + " Count :" + count);
        totalText.setText("Total :" + count);
    }

    /**
     * Lists the saved rows of the selected species, each with edit and delete.
     */
    public void showRecordsDialog() {
        String group = selectedGroup();
        if (group == null) {
            return;
        }
        ArrayList<FowlData> fowlRows = new ArrayList<>();
        ArrayList<DuckData> duckRows = new ArrayList<>();
        ArrayList<TurkeyData> turkeyRows = new ArrayList<>();
        ArrayList<OtherBirdsEntry> otherRows = new ArrayList<>();
        // The loader receives all four lists, and only the list of the current group is read
        // below.
        database.loadPoultryRecords(fowlRows, duckRows, turkeyRows, otherRows, selectedSpeciesId(), houseId);
        // The dialog title and the adapters use the species name as shown in the spinner.
        String name = speciesSpinner.getSelectedItem().toString();
        android.widget.BaseAdapter adapter;
        int rows;
        // The four PoultryAdapter classes live in different packages, so they are named in full.
        // Each one receives this fragment, whose public edit and delete methods take its row type.
        if (group.equals("Fowl")) {
            adapter = new obtenix.app.com.livecencius.poultry.PoultryAdapter(i(), name, this, fowlRows);
            rows = fowlRows.size();
        } else if (group.equals("Duck")) {
            adapter = new obtenix.app.com.livecencius.d.PoultryAdapter(i(), name, this, duckRows);
            rows = duckRows.size();
        } else if (group.equals("Turkey")) {
            adapter = new TurkeyAdapter(i(), name, this, turkeyRows);
            rows = turkeyRows.size();
        } else {
            adapter = new obtenix.app.com.livecencius.otherbirds.PoultryAdapter(i(), name, this, otherRows);
            rows = otherRows.size();
        }
        // When there are no rows, a toast is shown instead of an empty dialog.
        if (rows == 0) {
            Toast.makeText(i(), "No Record Found", Toast.LENGTH_LONG).show();
            return;
        }
        dialog = new Dialog(i());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the dialog does not close it; the close button and close image below
        // both dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.poultry_entries_dialog_layout);
        ((TextView) dialog.findViewById(R.id.poultry_text)).setText(name);
        ((ListView) dialog.findViewById(R.id.maleListView)).setAdapter(adapter);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        ((Button) dialog.findViewById(R.id.close_button)).setOnClickListener(close);
        ((ImageView) dialog.findViewById(R.id.close_img1)).setOnClickListener(close);
        dialog.show();
    }

    /**
     * Both accessors return the same host activity, once typed as an Activity and once as a
     * Context.
     */
    public Activity getHostActivity() {
        return i();
    }

    public Context getHostContext() {
        return i();
    }

    // Adds up the non-blank entries of the list as integers.
    public int sumCounts(ArrayList<String> list) {
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            // Null and whitespace-only entries are skipped, so ["3", "", null, "4"] gives 7.
            if (list.get(i) != null && list.get(i).trim().length() > 0)
                total = total + Integer.parseInt(list.get(i));
        }
        return total;
    }

    // The edit callbacks close the list and open the species' edit dialog, which rewrites the
    // count labels after its update.
    private LivestockEditDialogs editDialogs() {
        // Closes the list first so that only the edit dialog is on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return new LivestockEditDialogs(i());
    }

    /**
     * The species id is read from the spinner at the moment the edit is chosen.
     */
    public void editEntry(FowlData record) {
        editDialogs().showFowlEditDialog(record, countText, this, houseId, selectedSpeciesId(), totalText);
    }

    public void editEntry(DuckData record) {
        editDialogs().showDuckEditDialog(record, countText, this, houseId, selectedSpeciesId(), totalText);
    }

    public void editTurkey(TurkeyData record) {
        editDialogs().showTurkeyEditDialog(record, countText, this, houseId, selectedSpeciesId(), totalText);
    }

    public void editPoultryRecord(OtherBirdsEntry record) {
        editDialogs().showOtherPoultryEditDialog(record, countText, this, houseId, selectedSpeciesId(), totalText);
    }

    /**
     * All four row types are deleted by their id through the same deleteRow path.
     */
    public void deleteEntry(FowlData record) {
        deleteRow(record.getId());
    }

    public void deleteEntry(DuckData record) {
        deleteRow(record.getId());
    }

    public void deleteTurkey(TurkeyData record) {
        deleteRow(record.getId());
    }

    public void deletePoultryRecord(OtherBirdsEntry record) {
        deleteRow(record.getId());
    }

    // Closes the list, deletes the row by id and refreshes the labels.
    private void deleteRow(String id) {
        // An exception is only logged, so on failure neither the toast nor the label refresh
        // happens.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deletePoultryRecord(id);
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    private Bundle profileArguments() {
        // Repeats the keys read when the fragment was created, so the next screen receives the
        // same household id and profile values this one got.
        Bundle args = new Bundle();
        args.putString("houseid", houseId);
        args.putString("occupation", occupation);
        args.putString("agriculture_holding", agricultureHolding);
        args.putString("educational_status", educationalStatus);
        args.putString("caste", caste);
        args.putString("annual_income", annualIncome);
        args.putString("availing_financial_support", financialSupport);
        args.putString("nature_of_fishing", natureOfFishing);
        args.putString("poultry_farm_name", poultryFarmName);
        return args;
    }

    private void open(j fragment, Bundle args, String tag) {
        // The arguments are set before the transaction, so the new screen can read them when it is
        // created.
        fragment.g(args);
        t tx = i().e().a();
        tx.a(R.id.fragment_container, fragment, null);
        tx.a(tag);
        tx.c();
    }

    /**
     * Equipment when its flag is "yes", else fishery when its flag is "yes", else the summary.
     */
    public void openNextFragment() {
        // Flags are compared ignoring case, so "YES" also counts. Equipment is chosen when both
        // the equipment and fishery flags are set.
        if (database.getLivestockEquipmentStatus(houseId).equalsIgnoreCase("yes")) {
            open(new LivestockEquipmentFragment(), profileArguments(), "LiveStockEquipmentFragment");
        } else if (database.getFisheryStatus(houseId).equalsIgnoreCase("yes")) {
            open(new FisheryScheduleThreeFragment(), profileArguments(), "FisheryFragment");
        } else {
            open(new SummaryPageFragment(), profileArguments(), "SummaryFragment");
        }
    }
}
