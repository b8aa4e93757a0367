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
import obtenix.app.com.livecencius.dialog.LivestockEditDialogs;
import obtenix.app.com.livecencius.c.DonkeyFemaleData;
import obtenix.app.com.livecencius.c.DonkeyMaleData;
import obtenix.app.com.livecencius.c.MaleDonkeyRosterAdapter;
import obtenix.app.com.livecencius.goat.GoatFemaleData;
import obtenix.app.com.livecencius.goat.GoatMaleAdapter;
import obtenix.app.com.livecencius.goat.GoatMaleData;
import obtenix.app.com.livecencius.h.HorseFemaleData;
import obtenix.app.com.livecencius.h.HorseMaleData;
import obtenix.app.com.livecencius.h.MaleHorseAdapter;
import obtenix.app.com.livecencius.l.CamelEntry;
import obtenix.app.com.livecencius.pig.PigAdapter;
import obtenix.app.com.livecencius.m.HorseAdapter;
import obtenix.app.com.livecencius.m.HorseEntry;
import obtenix.app.com.livecencius.n.SheepData;
import obtenix.app.com.livecencius.n.SheepDetailsAdapter;
import utills.MyTextViewBold;

public class LivestockEntryFragment extends j {

    /**
     * gender starts as "Male". The dialog in showSpeciesDialog2 always loads with "Male"
     * regardless of this field.
     */
    String gender = "Male", address = null, errorMessage = null, category = null, species = null, breed = null, comment = null, ageGroup2 = null, extraValueTwo = null;

    private DatabaseHelper database;
    private RadioGroup radioGroup;
    private RadioButton sexRadioButton;
    private ArrayList<Species> speciesItems;
    private ArrayList<SpeciesType> itemList;
    private Spinner speciesSpinner;
    private ArrayList<String> speciesList;
    private ArrayList<AnimalRecord> cattleRecords;
    private ArrayList<SheepData> sheepRecords;
    private ArrayList<GoatMaleData> goatRecords;
    private ArrayList<HorseMaleData> horseRecords;
    private ArrayList<DonkeyMaleData> donkeyRecords;
    private ArrayList<CamelRecord> camelEntries;
    private ArrayList<CamelEntry> pigEntries;

    private CamelAdapter camelAdapter;

    private PigAdapter pigAdapter;

    private HorseAdapter ponyAdapter;

    private ArrayList<HorseEntry> ponyList;

    private MaleHorseAdapter horseAdapter2;

    private MaleScheduleAdapter buffaloAdapter;
    private MaleCattleAdapter cattleAdapter;

    private GoatMaleAdapter goatAdapter;
    private SheepDetailsAdapter sheepAdapter;
    private ArrayList<String> otherBreedList;

    private MaleDonkeyRosterAdapter donkeyAdapter2;
    private MyTextViewBold maleCountText,femaleCountText,totalCountText;
    private Dialog dialog;
    private ListView animalListView;
    private ImageView closeImage2;
    private Button closeButton;
    private String farmId;

    /**
     * This method shows the dialog listing the male records of the selected species
     *
     * @param category - Selected category
     * @param species  - Selected Species
     */
    public void showSpeciesDialog2(final String category, final String species) {
        dialog = new Dialog(i());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not dismiss it, so closing it from the screen goes through
        // the close image or the close button wired below.
        dialog.setCanceledOnTouchOutside(false);

        // Every list is recreated on each call so rows from an earlier species or gender never
        // show up in this dialog. All eight lists are passed to loadAnimalRecords, but each branch
        // hands only one of them to its adapter.
        cattleRecords = new ArrayList<>();
        goatRecords = new ArrayList<>();
        sheepRecords = new ArrayList<>();
        horseRecords = new ArrayList<>();
        donkeyRecords = new ArrayList<>();
        pigEntries = new ArrayList<>();
        camelEntries = new ArrayList<>();
        ponyList = new ArrayList<>();

        if (species.equalsIgnoreCase("Cattle")) {

            dialog.setContentView(R.layout.schedule_three_male_cattle_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Cattle");

            // "Male" is passed together with the category, species and farmId. Every branch makes
            // this same call, so only the layout and the adapter differ between species.
            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            cattleAdapter = new MaleCattleAdapter(i(), species, this, cattleRecords);
            animalListView.setAdapter(cattleAdapter);

        } else if (species.equalsIgnoreCase("Buffalo")) {

            dialog.setContentView(R.layout.schedule_three_male_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Buffalo");
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);

            // The buffalo layout gets its age column header set here in code rather than taken
            // from the layout.
            MyTextViewBold textView1 = (MyTextViewBold) dialog.findViewById(R.id.upto_two_years);
            textView1.setText("Upto 2 Years");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            // Buffalo rows come from cattleRecords, the same list the Cattle branch uses, but they
            // are shown through MaleScheduleAdapter and the buffalo layout.
            buffaloAdapter = new MaleScheduleAdapter(i(), species, this, cattleRecords);
            animalListView.setAdapter(buffaloAdapter);

        } else if (species.equalsIgnoreCase("Goat")) {

            dialog.setContentView(R.layout.goat_dialog_male_schedule_three_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Goat");
            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);
            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            goatAdapter = new GoatMaleAdapter(i(), species, this, goatRecords);
            animalListView.setAdapter(goatAdapter);

        } else if (species.equalsIgnoreCase("Sheep")) {
            dialog.setContentView(R.layout.schedule_three_sheep_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Sheep");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            // SheepDetailsAdapter also receives "Male", unlike the cattle, goat, horse and donkey
            // adapters, which take only the list.
            sheepAdapter = new SheepDetailsAdapter(i(), species, this, sheepRecords, "Male");
            animalListView.setAdapter(sheepAdapter);
        } else if (species.equalsIgnoreCase("Horse")) {

            dialog.setContentView(R.layout.schedule_three_horse_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Horse");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);
            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            horseAdapter2 = new MaleHorseAdapter(i(), species, this, horseRecords);
            animalListView.setAdapter(horseAdapter2);

        } else if (species.equalsIgnoreCase("Donkey")) {

            dialog.setContentView(R.layout.shedule_three_donkey_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Donkey");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            donkeyAdapter2= new MaleDonkeyRosterAdapter(i(), species, this, donkeyRecords);
            animalListView.setAdapter(donkeyAdapter2);

        } else if (species.equalsIgnoreCase("Camels")) {

            dialog.setContentView(R.layout.schedule_three_camel_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Camel");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);

            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            // CamelAdapter is given "Male" as its last argument here and in every other branch
            // that uses it.
            camelAdapter = new CamelAdapter(i(), species, this, camelEntries, "Male");
            animalListView.setAdapter(camelAdapter);

        } else if (species.equalsIgnoreCase("Pig")) {

            dialog.setContentView(R.layout.schedule_three_pig_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Pig");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);
            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            pigAdapter = new PigAdapter(i(), species, this, pigEntries, "Male");
            animalListView.setAdapter(pigAdapter);

        } else if (species.equalsIgnoreCase("Pony")) {

            dialog.setContentView(R.layout.schedule_three_pony_male_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Pony");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);
            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            // Pony rows live in ponyList and are shown through HorseAdapter, not through
            // MaleHorseAdapter, which the Horse branch uses.
            ponyAdapter = new HorseAdapter(i(), species, this, ponyList, "Male");
            animalListView.setAdapter(ponyAdapter);

        } else if (species.equalsIgnoreCase("Camel")) {

            dialog.setContentView(R.layout.schedule_three_camel_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Camel");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            camelAdapter = new CamelAdapter(i(), species, this, camelEntries, "Male");
            animalListView.setAdapter(camelAdapter);

        }else if (species.equalsIgnoreCase("Mithun")) {

            dialog.setContentView(R.layout.schedule_three_camel_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Mithun");

            MyTextViewBold text1=(MyTextViewBold)dialog.findViewById(R.id.text1);
            MyTextViewBold text2=(MyTextViewBold)dialog.findViewById(R.id.text2);
            MyTextViewBold text3=(MyTextViewBold)dialog.findViewById(R.id.text3);
            text1.setText("Upto 3 years");
            text2.setText("Over 3 years");
            text3.setText("Subtotal");

            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            camelAdapter = new CamelAdapter(i(), species, this, camelEntries, "Male");
            animalListView.setAdapter(camelAdapter);

        }else if (species.equalsIgnoreCase("Yak")) {

            dialog.setContentView(R.layout.schedule_three_camel_dialog_layout);
            TextView speciesNameText = (TextView) dialog.findViewById(R.id.species_name);
            speciesNameText.setText("Yak");
            MyTextViewBold text1=(MyTextViewBold)dialog.findViewById(R.id.text1);
            MyTextViewBold text2=(MyTextViewBold)dialog.findViewById(R.id.text2);
            MyTextViewBold text3=(MyTextViewBold)dialog.findViewById(R.id.text3);

            text1.setText("Upto 3 years");
            text2.setText("Over 3 years");
            text3.setText("Subtotal");
            database.loadAnimalRecords(cattleRecords, goatRecords, sheepRecords, horseRecords, donkeyRecords, camelEntries, pigEntries, ponyList, "Male", category, species, farmId);

            animalListView = (ListView) dialog.findViewById(R.id.maleListView);
            closeButton = (Button) dialog.findViewById(R.id.close_button);
            closeImage2 = (ImageView) dialog.findViewById(R.id.close_img);
            camelAdapter = new CamelAdapter(i(), species, this, camelEntries, "Male");
            animalListView.setAdapter(camelAdapter);

        }

        // The close listeners are attached after show(). closeImage2 and closeButton must have
        // been looked up by one of the branches above. A species that matches no branch leaves
        // them as they were from an earlier call, or null on the first call.
        dialog.show();

        closeImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Deletes one record by id, then refreshes the counts for the species currently selected in
     * the spinner. Any exception is logged and not shown to the user, so a failure after the
     * delete leaves the stored data changed while the labels stay as they were.
     */
    public void deleteCamelEntry(CamelRecord camelEntry) {
        try {
            // The shared dialog is closed before the delete because its list still holds the
            // record being removed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(camelEntry.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            // The spinner position is used with an offset of one: itemList is read at position - 1
            // while speciesList is read at position itself. For example, position 3 reads itemList
            // index 2 and speciesList index 3. At position 0 the get(-1) throws after the record
            // has already been deleted, so the catch below logs it and no count label is updated.
            if((itemList.get(speciesSpinner.getSelectedItemPosition()-1).getCode().equalsIgnoreCase("09"))){
                ArrayList<String> newList = new ArrayList<>();
                newList=database.getSpeciesCounts(newList,speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId);
                int countValue=sumValues(newList);
                // String.valueOf here and plain string concatenation in the dog and elephant
                // branches produce the same text.
                maleCountText.setText("Mule Count :"+String.valueOf(countValue));
            }else if((itemList.get(speciesSpinner.getSelectedItemPosition()-1).getCode().equalsIgnoreCase("13"))){
                ArrayList<String> newList = new ArrayList<>();
                newList=database.getSpeciesCounts(newList,speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId);
                int countValue=sumValues(newList);
                maleCountText.setText("Rabbit Count :"+String.valueOf(countValue));
            }else if((itemList.get(speciesSpinner.getSelectedItemPosition()-1).getCode().equalsIgnoreCase("14"))){
                ArrayList<String> newList = new ArrayList<>();
                newList=database.getSpeciesCounts(newList,speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId);
                int countValue=sumValues(newList);
                maleCountText.setText("Dog Count :"+countValue);
            }else if((itemList.get(speciesSpinner.getSelectedItemPosition()-1).getCode().equalsIgnoreCase("15"))){
                ArrayList<String> newList = new ArrayList<>();
                newList=database.getSpeciesCounts(newList,speciesList.get(speciesSpinner.getSelectedItemPosition()),farmId);
                int countValue=sumValues(newList);
                maleCountText.setText("Elephant Count :"+countValue);
            }else{
                refreshCountLabels();
            }
        } catch (Exception e) {
            // The exception is only written to the debug log. The toast above may already have
            // been shown even when the count refresh fails.
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Closes the list dialog and opens the record editor. maleCountText and totalCountText are
     * passed along, together with the species name at the spinner's current position.
     */
    public void editCattleEntry(AnimalRecord animalDetail) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            LivestockEditDialogs dialogs = new LivestockEditDialogs(i());
            dialogs.showRecordEditDialog(animalDetail,maleCountText,this,farmId,speciesList.get(speciesSpinner.getSelectedItemPosition()),totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    /**
     * Same flow as editCattleEntry, but femaleCountText is passed as the label for the editor to
     * update.
     */
    public void editBuffaloEntry(BovineRecord animalDetail) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            LivestockEditDialogs dialogs = new LivestockEditDialogs(i());
            // speciesList is indexed by the raw spinner position, without the offset used for
            // itemList in deleteCamelEntry.
            dialogs.showEntryEditDialog(animalDetail,femaleCountText,this,farmId,speciesList.get(speciesSpinner.getSelectedItemPosition()),totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    /**
     * Each delete method below follows the same order. It dismisses the dialog, deletes by id,
     * shows a toast, and then calls refreshCountLabels(). Exceptions are only logged.
     */
    public void deleteDonkeyFemaleData(DonkeyFemaleData donkeyFemaleData) {

        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            database.deleteRecord(donkeyFemaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    public void deleteDonkeyMaleData(DonkeyMaleData donkeyMaleData) {

        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(donkeyMaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Despite the name, this takes GoatFemaleData. Only its id is used for the delete.
     */
    public void deleteDonkeyEntry(GoatFemaleData goatFemaleData) {

        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(goatFemaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Takes GoatMaleData, and again only its id reaches deleteRecord.
     */
    public void deleteDonkeyDetail(GoatMaleData goatMaleData) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            database.deleteRecord(goatMaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }


    public void deleteHorseFemaleData(HorseFemaleData horseFemaleData) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(horseFemaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    public void deleteHorseMaleData(HorseMaleData horseMaleData) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(horseMaleData.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Receives a CamelEntry, the element type of pigEntries, and passes femaleCountText to the
     * editor.
     */
    public void editPigEntry(CamelEntry entryDetail) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            LivestockEditDialogs dialogs = new LivestockEditDialogs(i());
            dialogs.showEntryEditDialog(entryDetail,femaleCountText,this,farmId,speciesList.get(speciesSpinner.getSelectedItemPosition()),totalCountText);
        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    public void deleteHorseEntry(HorseEntry horseEntry) {

        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            database.deleteRecord(horseEntry.getId());
            Toast.makeText(i(), "Details are deleted", Toast.LENGTH_LONG).show();
            refreshCountLabels();
        } catch (Exception e) {
            Log.d("TAG", " " + e);
        }
    }

    /**
     * Sheep edits also pass femaleCountText and totalCountText, together with the selected species
     * name.
     */
    public void editSheepEntry(SheepData sheepDetail) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            LivestockEditDialogs dialogs = new LivestockEditDialogs(i());

            dialogs.showEntryEditDialog(sheepDetail,femaleCountText,this,farmId,speciesList.get(speciesSpinner.getSelectedItemPosition()),totalCountText);

        } catch (Exception e) {
            Log.d("EXCEPTION", " " + e);
        }
    }

    /**
     * This method adds the name of every species item to the other breed list
     *
     * @param newList - not used
     */
    public void collectItemNames(String newList) {

        for (int i = 0; i < speciesItems.size(); i++) {
            otherBreedList.add(speciesItems.get(i).getName());
        }

    }

}
