package obtenix.app.com.livecencius;

import android.app.Dialog;
import android.support.v4.a.j;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;

import obtenix.app.com.livecencius.camel.CamelAdapter;
import obtenix.app.com.livecencius.camel.CamelRecord;
import obtenix.app.com.livecencius.donkey.DonkeyAdapter;
import obtenix.app.com.livecencius.c.DonkeyFemaleData;
import obtenix.app.com.livecencius.dialog.LivestockEditDialogs;
import obtenix.app.com.livecencius.goat.GoatFemaleAdapter;
import obtenix.app.com.livecencius.goat.GoatFemaleData;
import obtenix.app.com.livecencius.horse.HorseAdapter;
import obtenix.app.com.livecencius.h.HorseFemaleData;
import obtenix.app.com.livecencius.pig.PigAdapter;
import obtenix.app.com.livecencius.pig.PigEntry;
import obtenix.app.com.livecencius.pony.PonyAdapter;
import obtenix.app.com.livecencius.pony.PonyEntry;
import obtenix.app.com.livecencius.n.SheepData;
import obtenix.app.com.livecencius.n.SheepDetailsAdapter;
import utills.MyTextViewBold;

/**
 * Fragment that lists the female entries of one species in a dialog. The list adapters get this
 * fragment so their rows can call back into the edit and delete methods below.
 */
public class LivestockEntryFragment extends j {

    private RadioGroup radioGroup;
    private RadioButton sexRadioButton;

    private MyTextViewBold femaleCountText;
    private MyTextViewBold totalCountText;
    private Dialog dialog;

    private ArrayList<BovineRecord> bovineList;
    private ArrayList<GoatFemaleData> goatList;
    private ArrayList<SheepData> sheepList;
    private ArrayList<HorseFemaleData> horseList;
    private ArrayList<DonkeyFemaleData> donkeyList;
    private ArrayList<CamelRecord> camelEntries;
    private ArrayList<PigEntry> pigEntries;
    private ArrayList<PonyEntry> ponyList;
    String gender = "Male";
    String species = null;
    String category = null;
    String breed = null;
    String extraValueOne = null;
    String extraValueTwo = null;
    String firstName = null;
    String lastName = null;
    private String farmId;

    private ListView animalListView2;
    private FemaleCattleAdapter cattleAdapter2;
    private FemaleScheduleAdapter buffaloAdapter2;
    private GoatFemaleAdapter goatAdapter2;
    private CamelAdapter camelAdapter;
    private SheepDetailsAdapter sheepAdapter;
    private HorseAdapter horseAdapter;
    private DonkeyAdapter donkeyAdapter;
    private PigAdapter pigAdapter;
    private PonyAdapter ponyAdapter;
    private Button closeButton2;

    private ImageView closeImage;

    private ArrayList<Species> speciesItems;
    private Spinner speciesSpinner;

    private ArrayList<String> speciesList;

    private DatabaseHelper database;

    /**
     * Builds the dialog for the species named by species2, matched ignoring case, so "YAK" and
     * "yak" pick the same branch. species2 must not be null, since equalsIgnoreCase is called on
     * it. The farm and type filters are handed through to fetchDetails unchanged.
     */
    public void showFemaleDialog(String type, String species2) {
        dialog = new Dialog(i());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close it; the close button and the close image are the
        // intended ways out.
        dialog.setCanceledOnTouchOutside(false);
        // Fresh lists on every call, so rows fetched for an earlier dialog are not shown again
        // next to the new ones.
        bovineList = new ArrayList<>();
        goatList = new ArrayList<>();
        sheepList = new ArrayList<>();
        horseList = new ArrayList<>();
        donkeyList = new ArrayList<>();
        camelEntries = new ArrayList<>();
        pigEntries = new ArrayList<>();
        ponyList = new ArrayList<>();
        if (species2.equalsIgnoreCase("Cattle")) {
            dialog.setContentView(R.layout.schedule_three_female_cattle_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Cattle");
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            // fetchDetails fills the lists passed in. Each branch passes all eight, but only the
            // list for that species is handed to its adapter.
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            // Cattle and Buffalo both read bovineList and differ only in layout and adapter.
            cattleAdapter2 = new FemaleCattleAdapter(i(), species2, this, bovineList);
            animalListView2.setAdapter(cattleAdapter2);
        } else if (species2.equalsIgnoreCase("Buffalo")) {
            dialog.setContentView(R.layout.schedule_three_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Buffalo");
            MyTextViewBold upto_thrity_month = (MyTextViewBold) dialog.findViewById(R.id.upto_two_and_half_year);
            // The buffalo layout reuses the view with id upto_two_and_half_year, so its header is
            // relabelled for the buffalo age band.
            upto_thrity_month.setText("1 to 3 years");
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            buffaloAdapter2 = new FemaleScheduleAdapter(i(), species2, this, bovineList);
            animalListView2.setAdapter(buffaloAdapter2);
        } else if (species2.equalsIgnoreCase("Goat")) {
            dialog.setContentView(R.layout.schedule_three_goat_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Goat");
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            goatAdapter2 = new GoatFemaleAdapter(i(), species2, this, goatList);
            animalListView2.setAdapter(goatAdapter2);
        } else if (species2.equalsIgnoreCase("Sheep")) {
            dialog.setContentView(R.layout.schedule_three_female_sheep_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Sheep");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            // Here the list is fetched before the views are looked up. Both orders work because
            // the adapter is only built afterwards.
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            sheepAdapter = new SheepDetailsAdapter(i(), species2, this, sheepList, "Female");
            animalListView2.setAdapter(sheepAdapter);
        } else if (species2.equalsIgnoreCase("Horse")) {
            dialog.setContentView(R.layout.schedule_three_horse_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Horse");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            horseAdapter = new HorseAdapter(i(), species2, this, horseList);
            animalListView2.setAdapter(horseAdapter);
        } else if (species2.equalsIgnoreCase("Donkey")) {
            dialog.setContentView(R.layout.schedule_three_donkey_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Donkey");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            donkeyAdapter = new DonkeyAdapter(i(), species2, this, donkeyList);
            animalListView2.setAdapter(donkeyAdapter);
        } else if (species2.equalsIgnoreCase("Camel")) {
            dialog.setContentView(R.layout.schedule_three_camel_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Camel");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            camelAdapter = new CamelAdapter(i(), species2, this, camelEntries, "Female");
            animalListView2.setAdapter(camelAdapter);
        } else if (species2.equalsIgnoreCase("Pig")) {
            dialog.setContentView(R.layout.schedule_three_female_pig_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Pig");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            pigAdapter = new PigAdapter(i(), species2, this, pigEntries, "Female");
            animalListView2.setAdapter(pigAdapter);
        } else if (species2.equalsIgnoreCase("Pony")) {
            dialog.setContentView(R.layout.scheduel_three_pony_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Pony");
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            ponyAdapter = new PonyAdapter(i(), species2, this, ponyList, "Female");
            animalListView2.setAdapter(ponyAdapter);
        } else if (species2.equalsIgnoreCase("Mithun")) {
            // Mithun reuses the camel layout, list and adapter. Only the species name and the
            // three column headers are replaced.
            dialog.setContentView(R.layout.schedule_three_camel_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Mithun");
            MyTextViewBold upto_three_year = (MyTextViewBold) dialog.findViewById(R.id.text1);
            MyTextViewBold over_three_year = (MyTextViewBold) dialog.findViewById(R.id.text2);
            MyTextViewBold subtotal = (MyTextViewBold) dialog.findViewById(R.id.text3);
            upto_three_year.setText("Upto 3 years");
            over_three_year.setText("Over 3 years");
            subtotal.setText("Subtotal");
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            camelAdapter = new CamelAdapter(i(), species2, this, camelEntries, "Female");
            animalListView2.setAdapter(camelAdapter);
        } else if (species2.equalsIgnoreCase("yak")) {
            // Yak follows the same camel-layout path as Mithun, with the same header texts.
            dialog.setContentView(R.layout.schedule_three_camel_female_dialog_layout);
            TextView speciesName = (TextView) dialog.findViewById(R.id.species_name);
            speciesName.setText("Yak");
            MyTextViewBold upto_three_year = (MyTextViewBold) dialog.findViewById(R.id.text1);
            MyTextViewBold over_three_year = (MyTextViewBold) dialog.findViewById(R.id.text2);
            MyTextViewBold subtotal = (MyTextViewBold) dialog.findViewById(R.id.text3);
            upto_three_year.setText("Upto 3 years");
            over_three_year.setText("Over 3 years");
            subtotal.setText("Subtotal");
            closeImage = (ImageView) dialog.findViewById(R.id.female_close_img);
            database.fetchDetails(bovineList, goatList, sheepList, horseList, donkeyList, camelEntries, pigEntries, ponyList, "Female", type, species2, farmId);
            animalListView2 = (ListView) dialog.findViewById(R.id.femaleListView);
            closeButton2 = (Button) dialog.findViewById(R.id.female_close_button);
            camelAdapter = new CamelAdapter(i(), species2, this, camelEntries, "Female");
            animalListView2.setAdapter(camelAdapter);
        }
        // The close views are only found inside the branches, so species2 has to be one of the
        // names handled above before these listeners are set.
        dialog.show();
        closeButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Closes the list dialog before opening the edit dialog. The count labels are passed along so
     * the edit dialog can update them.
     */
    public void editEntry(CamelRecord record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            LivestockEditDialogs addAnimalFragment = new LivestockEditDialogs(i());
            // speciesList is read at the spinner position but speciesItems at position minus one,
            // so speciesItems has one entry fewer at the front. At position 0, get(-1) throws, the
            // catch below logs it, and no edit dialog opens.
            addAnimalFragment.showEditDialog(record, femaleCountText, this, farmId, speciesList.get(speciesSpinner.getSelectedItemPosition()), totalCountText, speciesItems.get(speciesSpinner.getSelectedItemPosition() - 1).getValue());
        } catch (Exception ex) {
            Log.d("EXCEPTION", " " + ex);
        }
    }

    /**
     * Overload for cattle and buffalo rows. The dialog is closed first because the list it shows
     * no longer matches the stored rows after the delete.
     */
    public void deleteEntry(BovineRecord record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteDetails(record.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            // Recomputes the female and total counts after the row is gone.
            refreshCountLabels();
        } catch (Exception ex) {
        }
    }

    /**
     * Overload taking AnimalRecord; it deletes by getId() and refreshes counts like the
     * BovineRecord version.
     */
    public void deleteEntry(AnimalRecord record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteDetails(record.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception ex) {
            Log.d("TAG", " " + ex);
        }
    }

    public void deletePigDetail(PigEntry record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Pig rows are deleted by the value from getExtra(), not by an id getter as the other
            // record types are.
            database.deleteDetails(record.getExtra());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception ex) {
            Log.d("TAG", " " + ex);
        }
    }

    /**
     * Uses the edit-dialog overload without the trailing species value, so only speciesList is
     * indexed here and position 0 needs no offset.
     */
    public void editPonyEntry(PonyEntry record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            LivestockEditDialogs addAnimalFragment = new LivestockEditDialogs(i());
            addAnimalFragment.showEditDialog(record, femaleCountText, this, farmId, speciesList.get(speciesSpinner.getSelectedItemPosition()), totalCountText);
        } catch (Exception ex) {
            Log.d("EXCEPTION", " " + ex);
        }
    }

    /**
     * Sheep rows are deleted by getId(). Counts are refreshed after the toast, as in the other
     * delete paths.
     */
    public void deleteSheepEntry(SheepData record) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteDetails(record.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception ex) {
            Log.d("TAG", " " + ex);
        }
    }

    @Override
    public void d() {
        super.d();
    }
}
