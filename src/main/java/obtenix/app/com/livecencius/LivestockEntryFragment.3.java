package obtenix.app.com.livecencius;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;

import obtenix.app.com.livecencius.camel.CamelAdapter;
import obtenix.app.com.livecencius.l.CamelEntry;
import obtenix.app.com.livecencius.dialog.LivestockEditDialogs;
import obtenix.app.com.livecencius.c.DonkeyFemaleData;
import obtenix.app.com.livecencius.c.DonkeyMaleData;
import obtenix.app.com.livecencius.m.HorseEntry;
import obtenix.app.com.livecencius.goat.GoatFemaleData;
import obtenix.app.com.livecencius.goat.GoatMaleData;
import obtenix.app.com.livecencius.h.HorseFemaleData;
import obtenix.app.com.livecencius.h.HorseMaleData;
import obtenix.app.com.livecencius.records.CamelRecord;
import obtenix.app.com.livecencius.n.SheepData;
import utills.AlertHelper;
import utills.MyTextViewBold;

/**
 * Entry screen for one household's livestock: species, breed type, breed and sex are picked from
 * spinners, then the male or female count fields are validated and saved as one row through
 * dbHelper.
 */
public class LivestockEntryFragment extends Fragment {

    private String farmerId;
    private ArrayList<BreedType> breedTypeList;
    private EditText activityDuration;
    private EditText calvingPercent;
    private EditText economicYield;
    private EditText animalHealth;
    private EditText feedSource;
    private EditText totalAnimals;
    private EditText moneySpent;
    private EditText femaleAgeGroup;
    private EditText modelBreed;
    private EditText femaleRatio;
    private EditText calvesCount;
    private EditText drySeason;
    private EditText ageAtMaturity;
    private EditText femaleTotal;

    private RadioButton selectedRadioButton;
    private RadioGroup sexRadioGroup;
    private Spinner speciesSpinner;
    private ArrayList<String> speciesCodeList;
    private DatabaseHelper dbHelper;
    private Spinner breedNameSpinner;
    private ArrayList<String> breedNameList;
    private ArrayList<String> otherBreedCodeList;
    private ArrayList<Species> speciesNameList;
    private Spinner genderSpinner;
    private Spinner breedTypeSpinner;
    private ArrayList<CamelRecord> camelEntryList;
    private CamelAdapter listviewAdapter;
    private MyTextViewBold maleTotalLabel;
    private MyTextViewBold femaleTotalLabel;
    private MyTextViewBold allTotalLabel;
    private Dialog entryDialog;
    private ListView dialogListView;
    private Button popupCloseButton;
    private ImageView dailogCloseButton;
    private LinearLayout breedTypeLayout;
    private AlertHelper cbAlertHelper;
    private RelativeLayout sexLayout;
    private RelativeLayout otherBreedLayout;
    private String token;
    private Spinner otherBreedNameSpinner;
    private LinearLayout otherBreedNameLayout;
    private ArrayList<String> farmerIds;
    private RelativeLayout speciesRelativeLayout;
    private RelativeLayout breedTypeRelativeLayout;
    private RelativeLayout breedNameRelativeLayout;
    /**
     * Passed as both date arguments of saveRecord.
     */
    private String date=null;
    private String h1f="";
    private String h1g="";
    private String h1h="";
    private String h2f="";
    private String h2g="";
    private String h2h="";
    private String h3f="";
    private String h3g="";
    /**
     * These values are captured in confirmEntry and read later by the Yes handler, so they live on
     * the fragment, not in locals.
     */
    String genderVal = "Male";
    String speciesCode = null;
    String breedTypeCode = null;
    String breedCode = null;
    String activityDurationVal = null;
    String calvingPercentVal = null;
    String economicYieldVal = null;
    String animalHealthVal = null;
    String feedSourceVal = null;
    String maleExtraVal = null;
    String totalAnimalsVal = null;
    String femaleAgeGroupVal = null;
    String modelBreedVal = null;
    String femaleRatioVal = null;
    String calvesCountVal = null;
    String drySeasonVal = null;
    String ageAtMaturityVal = null;
    String femaleTotalVal = null;
    String moneySpentVal = null;
    String additionalValue = null;
    String additionalValue2 = null;
    private String hasOtherBreed = "no";

    /**
     * Puts each spinner back on index 0, the "Select" entry the checks in confirmEntry look for.
     */
    public void clearSpinners() {
        this.speciesSpinner.setSelection(0);
        this.breedNameSpinner.setSelection(0);
        this.genderSpinner.setSelection(0);
        // 0 is View.VISIBLE. Spinners in hidden layouts keep their selection.
        if (this.breedTypeLayout.getVisibility() == 0) {
            this.breedTypeSpinner.setSelection(0);
        }
        if (this.otherBreedNameLayout.getVisibility() == 0) {
            this.otherBreedNameSpinner.setSelection(0);
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // farmerIds starts empty each time this runs.
        farmerIds = new ArrayList<>();
        try {
            // If the arguments are missing or a key is absent, the catch leaves the defaults in
            // place: farmerId null and the household strings "".
            farmerId = getArguments().getString("houseid");
            h1f = getArguments().getString("occupation");
            h1g = getArguments().getString("agriculture_holding");
            h1h = getArguments().getString("educational_status");
            h2f = getArguments().getString("caste");
            h2g = getArguments().getString("annual_income");
            h2h = getArguments().getString("availing_financial_support");
            h3f = getArguments().getString("nature_of_fishing");
            h3g = getArguments().getString("poultry_farm_name");
        } catch (Exception e) {

        }
    }

    public void showSpeciesDialog(String genderType, String speciesName) {
        this.entryDialog = new Dialog(i());
        // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or the
        // window rejects it.
        this.entryDialog.requestWindowFeature(1);
        // Touching outside does not close the dialog; the two close controls below dismiss it.
        this.entryDialog.setCanceledOnTouchOutside(false);
        // A fresh list each time, so rows from a previously shown species never carry over.
        this.camelEntryList = new ArrayList<>();
        this.entryDialog.setContentView(R.layout.schedule_three_mule_dialog_layout);
        this.dailogCloseButton = (ImageView) this.entryDialog.findViewById(R.id.close_img);
        // For mules the column headers keep the layout's own text; only other species get Male,
        // Female and Total.
        if (speciesName.equalsIgnoreCase("Mules") || speciesName.equalsIgnoreCase("Mule")) {
            ((TextView) this.entryDialog.findViewById(R.id.species_name)).setText("Mule");
        } else {
            ((TextView) this.entryDialog.findViewById(R.id.species_name)).setText(speciesName);
            MyTextViewBold tvGender1 = (MyTextViewBold) this.entryDialog.findViewById(R.id.text1);
            MyTextViewBold tvGender2 = (MyTextViewBold) this.entryDialog.findViewById(R.id.text2);
            MyTextViewBold tvTotal = (MyTextViewBold) this.entryDialog.findViewById(R.id.text3);
            tvGender1.setText("Male");
            tvGender2.setText("Female");
            tvTotal.setText("Total");
        }
        // The list is filled before the adapter is built, so the first draw already shows the
        // stored rows.
        this.dbHelper.loadRecords(this.camelEntryList, genderType, speciesName, farmerId);
        this.dialogListView = (ListView) this.entryDialog.findViewById(R.id.maleListView);
        this.popupCloseButton = (Button) this.entryDialog.findViewById(R.id.close_button);
        this.listviewAdapter = new CamelAdapter(i(), speciesName, this, this.camelEntryList);
        this.dialogListView.setAdapter(this.listviewAdapter);
        this.entryDialog.show();

        this.popupCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LivestockEntryFragment.this.entryDialog.dismiss();
            }
        });
        this.dailogCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LivestockEntryFragment.this.entryDialog.dismiss();
            }
        });
    }

    /**
     * Each editRecord overload closes the list dialog first, so the edit dialog does not open over
     * it.
     */
    public void editRecord(CamelRecord record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            // speciesCodeList is read at the raw spinner position, so it lines up with the
            // placeholder at 0. speciesNameList is read at position minus one. With species still
            // on "Select" that lookup throws; the catch only logs, and no edit dialog opens.
            new LivestockEditDialogs(i()).showDonkeyEditDialog(record, this.maleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel, this.speciesNameList.get(this.speciesSpinner.getSelectedItemPosition() - 1).getCode());
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(AnimalRecord record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            new LivestockEditDialogs(i()).showCattleMaleEditDialog(record, this.maleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(BovineRecord record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            // Female record types update femaleTotalLabel; male and other types update
            // maleTotalLabel. Every overload also updates allTotalLabel.
            new LivestockEditDialogs(i()).showCattleFemaleEditDialog(record, this.femaleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(DonkeyFemaleData record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            new LivestockEditDialogs(i()).showDonkeyFemaleEditDialog(record, this.femaleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(GoatFemaleData record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            // Goat and horse female records share the donkey female edit dialog; the male types
            // likewise share the donkey male one.
            new LivestockEditDialogs(i()).showDonkeyFemaleEditDialog(record, this.femaleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(GoatMaleData record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            new LivestockEditDialogs(i()).showDonkeyMaleEditDialog(record, this.maleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(DonkeyMaleData record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            new LivestockEditDialogs(i()).showDonkeyMaleEditDialog(record, this.maleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(HorseFemaleData record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            new LivestockEditDialogs(i()).showDonkeyFemaleEditDialog(record, this.femaleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(HorseMaleData record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            new LivestockEditDialogs(i()).showDonkeyMaleEditDialog(record, this.maleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(CamelEntry record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            // Camel and horse entries of these types open the young-animal dialog and report into
            // the male label.
            new LivestockEditDialogs(i()).showDonkeyYoungEditDialog(record, this.maleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(HorseEntry record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            new LivestockEditDialogs(i()).showDonkeyYoungEditDialog(record, this.maleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void editRecord(SheepData record) {
        try {
            if (this.entryDialog != null && this.entryDialog.isShowing()) {
                this.entryDialog.dismiss();
            }
            new LivestockEditDialogs(i()).showSheepMaleEditDialog(record, this.maleTotalLabel, this, farmerId, this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition()), this.allTotalLabel);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    /**
     * Every captured field is reset first, so a value from an earlier entry cannot reach this
     * save. genderVal falls back to "Male"; only the female branch sets "Female".
     */
    public void confirmEntry() {
        genderVal = "Male";
        speciesCode = null;
        breedTypeCode = null;
        breedCode = null;
        activityDurationVal = null;
        calvingPercentVal = null;
        economicYieldVal = null;
        animalHealthVal = null;
        feedSourceVal = null;
        maleExtraVal = null;
        totalAnimalsVal = null;
        femaleAgeGroupVal = null;
        modelBreedVal = null;
        femaleRatioVal = null;
        calvesCountVal = null;
        drySeasonVal = null;
        ageAtMaturityVal = null;
        femaleTotalVal = null;
        moneySpentVal = null;

        // The spinner checks run in a fixed order: breed type, then breed name, then sex. Only the
        // first missing one is highlighted and reported.
        if(breedTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {

                this.breedTypeRelativeLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);

                cbAlertHelper.showTitledDialog(a(R.string.app_name), "Please select breed type.");
        }
        else if(breedNameSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {

                this.breedNameRelativeLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                cbAlertHelper.showTitledDialog(a(R.string.app_name), "Please select breed name.");
        }
        else if(genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                this.sexLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                cbAlertHelper.showTitledDialog(a(R.string.app_name), "Please select gender.");
        }
        else if (this.genderSpinner.getSelectedItem().toString().equalsIgnoreCase("Male")) {

                // Assign species code
            if (!this.speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                speciesCode = this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition());

            }

            String selectedBreed;
            // The regular breed list counts only while the other-breed layout is GONE.
            // breedNameList is indexed at the raw spinner position, so it lines up with the
            // "Select" entry at 0.
            if (!this.breedNameSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && this.otherBreedNameLayout.getVisibility() == View.GONE) {
                    breedCode = this.breedNameList.get(this.breedNameSpinner.getSelectedItemPosition());
                    selectedBreed = this.breedNameSpinner.getSelectedItem().toString().trim();
                    this.hasOtherBreed = "no";
            }
            else if (this.otherBreedNameLayout.getVisibility() == View.VISIBLE && !this.otherBreedNameSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    breedCode = this.otherBreedCodeList.get(this.otherBreedNameSpinner.getSelectedItemPosition());
                    selectedBreed = this.otherBreedNameSpinner.getSelectedItem().toString().trim();
                    this.hasOtherBreed = "yes";
            } else {
                    this.hasOtherBreed = "no";
                    breedCode = null;
                    selectedBreed = null;
            }


            String bredTypeVal;
            if (selectedBreed != null && selectedBreed.contains(")")) {
                // Keeps only the text after the first ")". For example "(A) Gir" gives " Gir" with
                // its leading space kept, and "A)B)C" gives "B". The duplicate check uses this
                // piece, not the full label.
                bredTypeVal = selectedBreed.split("\\)")[1];

            } else {
                bredTypeVal = selectedBreed;
            }
            breedTypeCode = null;
            try {
                    if (this.breedTypeLayout.getVisibility() == View.VISIBLE) {
                        // The breed type spinner has a leading "Select" entry that breedTypeList
                        // lacks, so the position is shifted down by one: spinner position 3 reads
                        // list index 2. Position 0 gives index -1; that exception is swallowed and
                        // breedTypeCode stays null.
                        breedTypeCode = this.breedTypeList.get(this.breedTypeSpinner.getSelectedItemPosition() - 1).getId();
                    }
            } catch (Exception e) {

            }

            activityDurationVal = this.activityDuration.getText().toString().trim();
            calvingPercentVal = this.calvingPercent.getText().toString().trim();
            economicYieldVal = this.economicYield.getText().toString().trim();
            animalHealthVal = this.animalHealth.getText().toString().trim();
            feedSourceVal = this.feedSource.getText().toString().trim();
            totalAnimalsVal = this.totalAnimals.getText().toString().trim();
            moneySpentVal = this.moneySpent.getText().toString().trim();

                // The species is checked only after the sex branch is chosen. A missing species
                // still blocks the save even though the spinner checks above passed.
                if (speciesCode == null) {
                    this.speciesRelativeLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.cbAlertHelper.showMessageDialog("Please select species.");
                }
                else if (this.otherBreedNameLayout.getVisibility() == View.VISIBLE && breedCode == null) {
                    this.otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.cbAlertHelper.showMessageDialog("Please select other breed name.");
                } else if (breedCode == null) {
                    this.breedNameRelativeLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.cbAlertHelper.showMessageDialog("Please select breed name.");
                }

                else if (this.dbHelper.countRecords(speciesCode, this.genderSpinner.getSelectedItem().toString().trim(), bredTypeVal, farmerId, breedCode, breedTypeCode) > 0) {
                    this.cbAlertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
                } else if (new LivestockFormValidator(i()).validateCattleUsage(this.activityDuration, this.calvingPercent, this.economicYield, this.animalHealth, this.feedSource, this.moneySpent)) {
                    // A count of zero is refused after the usage fields pass validation. The
                    // confirm dialog appears only for one animal or more.
                    if (Integer.parseInt(this.totalAnimals.getText().toString().trim()) == 0) {
                        this.cbAlertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                        return;
                    }
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(i());
                    builder5.setTitle(a(R.string.app_name));
                    builder5.setMessage("Are you sure the entered values are correct ?");
                    builder5.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This handler reads the fields when Yes is tapped, not when the
                            // dialog was built. totalAnimalsVal fills two slots, the female-only
                            // slots stay null, and the row is stored with status "inprogress".
                            LivestockEntryFragment.this.dbHelper.saveRecord(LivestockEntryFragment.this.farmerId, LivestockEntryFragment.this.speciesCode, LivestockEntryFragment.this.breedTypeCode, LivestockEntryFragment.this.breedCode, LivestockEntryFragment.this.genderVal, LivestockEntryFragment.this.activityDurationVal, LivestockEntryFragment.this.calvingPercentVal,
                                    LivestockEntryFragment.this.moneySpentVal, LivestockEntryFragment.this.economicYieldVal, LivestockEntryFragment.this.animalHealthVal, LivestockEntryFragment.this.feedSourceVal, null, null, null, null, null, null,
                                    LivestockEntryFragment.this.totalAnimalsVal, LivestockEntryFragment.this.totalAnimalsVal, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, LivestockEntryFragment.this.date, LivestockEntryFragment.this.date,
                                    LivestockEntryFragment.this.token, "inprogress", LivestockEntryFragment.this.hasOtherBreed);
                            AlertDialog.Builder builder = new AlertDialog.Builder(LivestockEntryFragment.this.i());
                            builder.setTitle(LivestockEntryFragment.this.a(R.string.app_name));
                            builder.setMessage(LivestockEntryFragment.this.a(R.string.data_saved_successfully));
                            // A sex with no rows shows ":0" without loading anything. Otherwise
                            // its loaded values are summed. Both sexes are refreshed whichever one
                            // was saved.
                            if (LivestockEntryFragment.this.dbHelper.countByGender("Male", LivestockEntryFragment.this.speciesCode, LivestockEntryFragment.this.farmerId) == 0) {
                                LivestockEntryFragment.this.maleTotalLabel.setText("Male :0");
                            } else {
                                LivestockEntryFragment.this.maleTotalLabel.setText("Male :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.dbHelper.loadByGender(new ArrayList< String >(), LivestockEntryFragment.this.speciesCode, "Male", LivestockEntryFragment.this.farmerId))));
                            }
                            if (LivestockEntryFragment.this.dbHelper.countByGender("Female", LivestockEntryFragment.this.speciesCode, LivestockEntryFragment.this.farmerId) == 0) {
                                LivestockEntryFragment.this.femaleTotalLabel.setText("Female :0");
                            } else {
                                LivestockEntryFragment.this.femaleTotalLabel.setText("Female :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.dbHelper.loadByGender(new ArrayList< String >(), LivestockEntryFragment.this.speciesCode, "Female", LivestockEntryFragment.this.farmerId))));
                            }
                            // The total comes from every row of this species for the farmer, not
                            // from adding the two labels above.
                            LivestockEntryFragment.this.allTotalLabel.setText("Total :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.dbHelper.loadAll(new ArrayList< String >(), LivestockEntryFragment.this.speciesCode, LivestockEntryFragment.this.farmerId))));
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LivestockEntryFragment.this.openNextFragment();
                                }
                            });
                            builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LivestockEntryFragment.this.clearFirstForm();
                                }
                            });
                            // show() returns at once, so the count labels and spinners below are
                            // reset while the saved dialog is still up, before Ok or New Entry is
                            // tapped.
                            builder.show();
                            LivestockEntryFragment.this.resetCountLabels();
                            LivestockEntryFragment.this.clearSpinners();
                        }
                    });
                    builder5.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder5.show();
                }
        }

        // Submission for female
        else {
            this.genderVal = "Female";
                // Assign species code
                if (!this.speciesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    speciesCode = this.speciesCodeList.get(this.speciesSpinner.getSelectedItemPosition());

                }
                String selectedBreed;
                if (!this.breedNameSpinner.getSelectedItem().toString().equalsIgnoreCase("Select") && this.otherBreedNameLayout.getVisibility() == View.GONE) {
                    breedCode = this.breedNameList.get(this.breedNameSpinner.getSelectedItemPosition());
                    selectedBreed = this.breedNameSpinner.getSelectedItem().toString().trim();
                    this.hasOtherBreed = "no";
                }
                else if (this.otherBreedNameLayout.getVisibility() == View.VISIBLE && !this.otherBreedNameSpinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    breedCode = this.otherBreedCodeList.get(this.otherBreedNameSpinner.getSelectedItemPosition());
                    selectedBreed = this.otherBreedNameSpinner.getSelectedItem().toString().trim();
                    this.hasOtherBreed = "yes";
                } else {
                    breedCode = null;
                    selectedBreed = null;
                }
                breedTypeCode = null;
                // Same split as the male branch: "(A) Gir" becomes " Gir". A label without ")"
                // passes through unchanged, and null stays null.
                String bredTypeVal2 = selectedBreed != null && selectedBreed.contains(")") ? selectedBreed.split("\\)")[1] : selectedBreed;
                try {
                    if (this.breedTypeLayout.getVisibility() == View.VISIBLE) {
                        // Same one-off shift as the male branch: spinner position 3 reads
                        // breedTypeList index 2. A failed lookup leaves breedTypeCode null.
                        breedTypeCode = this.breedTypeList.get(this.breedTypeSpinner.getSelectedItemPosition() - 1).getId();
                    }
                } catch (Exception e2) {
                }

                femaleAgeGroupVal = this.femaleAgeGroup.getText().toString().trim();
                modelBreedVal = this.modelBreed.getText().toString().trim();
                femaleRatioVal = this.femaleRatio.getText().toString().trim();
                calvesCountVal = this.calvesCount.getText().toString().trim();
                drySeasonVal = this.drySeason.getText().toString().trim();
                ageAtMaturityVal = this.ageAtMaturity.getText().toString().trim();
                femaleTotalVal = this.femaleTotal.getText().toString().trim();

                if (speciesCode == null) {

                    this.speciesRelativeLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.cbAlertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_species));
                } else if (this.otherBreedNameLayout.getVisibility() == View.VISIBLE && breedCode == null) {
                    this.otherBreedLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.cbAlertHelper.showMessageDialog("Please select other breed name.");
                } else if (breedCode == null) {
                    this.breedNameRelativeLayout.setBackgroundResource(R.drawable.all_edit_text_highlighted_background);
                    this.cbAlertHelper.showTitledDialog(a(R.string.app_name), a(R.string.please_select_breed));
                } else if (this.dbHelper.countRecords(speciesCode, this.genderSpinner.getSelectedItem().toString().trim(), bredTypeVal2, farmerId, breedCode, breedTypeCode) > 0) {
                    this.cbAlertHelper.showTitledDialog(a(R.string.app_name), a(R.string.data_exists_for_this_breed));
                } else if (new LivestockFormValidator(i()).validateCattleUsageByBreed(this.femaleAgeGroup, this.modelBreed, this.femaleRatio, this.calvesCount, this.drySeason, this.ageAtMaturity, this.breedTypeSpinner.getSelectedItem().toString().trim())) {
                    // Same rule for the female total: zero stops the save before confirmation.
                    if (Integer.parseInt(this.femaleTotal.getText().toString().trim()) == 0) {
                        this.cbAlertHelper.showMessageDialog(a(R.string.enter_atleast_one_val));
                        return;
                    }
                    AlertDialog.Builder builder6 = new AlertDialog.Builder(i());
                    builder6.setTitle(a(R.string.app_name));
                    builder6.setMessage("Are you sure the entered values are correct ?");
                    builder6.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The male usage slots stay null here. femaleTotalVal fills the same
                            // two count slots that the male branch fills with totalAnimalsVal.
                            LivestockEntryFragment.this.dbHelper.saveRecord(LivestockEntryFragment.this.farmerId, LivestockEntryFragment.this.speciesCode, LivestockEntryFragment.this.breedTypeCode, LivestockEntryFragment.this.breedCode, LivestockEntryFragment.this.genderVal, null, null, null, null,
                                    null, null, LivestockEntryFragment.this.femaleAgeGroupVal, LivestockEntryFragment.this.modelBreedVal, LivestockEntryFragment.this.femaleRatioVal, LivestockEntryFragment.this.calvesCountVal, LivestockEntryFragment.this.drySeasonVal, LivestockEntryFragment.this.ageAtMaturityVal,
                                    LivestockEntryFragment.this.femaleTotalVal, LivestockEntryFragment.this.femaleTotalVal, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, LivestockEntryFragment.this.date, LivestockEntryFragment.this.date,
                                    LivestockEntryFragment.this.token, "inprogress", LivestockEntryFragment.this.hasOtherBreed);
                            AlertDialog.Builder builder = new AlertDialog.Builder(LivestockEntryFragment.this.i());
                            builder.setTitle(LivestockEntryFragment.this.a(R.string.app_name));
                            builder.setMessage(LivestockEntryFragment.this.a(R.string.data_saved_successfully));
                            if (LivestockEntryFragment.this.dbHelper.countByGender("Male", LivestockEntryFragment.this.speciesCode, LivestockEntryFragment.this.farmerId) == 0) {
                                LivestockEntryFragment.this.maleTotalLabel.setText("Male :0");
                            } else {
                                LivestockEntryFragment.this.maleTotalLabel.setText("Male :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.dbHelper.loadByGender(new ArrayList< String >(), LivestockEntryFragment.this.speciesCode, "Male", LivestockEntryFragment.this.farmerId))));
                            }
                            if (LivestockEntryFragment.this.dbHelper.countByGender("Female", LivestockEntryFragment.this.speciesCode, LivestockEntryFragment.this.farmerId) == 0) {
                                LivestockEntryFragment.this.femaleTotalLabel.setText("Female :0");
                            } else {
                                LivestockEntryFragment.this.femaleTotalLabel.setText("Female :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.dbHelper.loadByGender(new ArrayList< String >(), LivestockEntryFragment.this.speciesCode, "Female", LivestockEntryFragment.this.farmerId))));
                            }
                            LivestockEntryFragment.this.allTotalLabel.setText("Total :" + String.valueOf(LivestockEntryFragment.this.sumValues(LivestockEntryFragment.this.dbHelper.loadAll(new ArrayList< String >(), LivestockEntryFragment.this.speciesCode, LivestockEntryFragment.this.farmerId))));
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LivestockEntryFragment.this.openNextFragment();
                                }
                            });
                            builder.setNegativeButton("New Entry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LivestockEntryFragment.this.clearSecondForm();
                                }
                            });
                            // As in the male branch, the resets below run right after show()
                            // returns, not after the user answers.
                            builder.show();
                            LivestockEntryFragment.this.resetCountLabels();
                            LivestockEntryFragment.this.clearSpinners();
                        }
                    });
                    builder6.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder6.show();
                }


            }
    }
    }
