/*
 * Tests DatabaseHelper directly under Robolectric. Rows are built with the same 86-slot value
 * array the save path uses, then read back through the loaders the list screens call. Each test
 * starts from a new helper made in setUp. save fills the array and inserts it. maleHorses,
 * loadRecords, countBreedEntries and getLivestockCountsByColumn read the rows back so the stored
 * columns can be checked.
 */
package obtenix.app.com.livecencius;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import obtenix.app.com.livecencius.adapter.CamelRecord;
import obtenix.app.com.livecencius.c.DonkeyMaleData;
import obtenix.app.com.livecencius.goat.GoatMaleData;
import obtenix.app.com.livecencius.h.HorseMaleData;
import obtenix.app.com.livecencius.l.CamelEntry;
import obtenix.app.com.livecencius.m.HorseEntry;
import obtenix.app.com.livecencius.n.SheepData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Livestock rows through DatabaseHelper, called as the screens and dialogs call it: rules no screen test reaches. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LivestockDataTest {

    /**
     * Species code used for every horse row saved here and for loading male horses.
     */
    private static final String HORSE = "5";
    private DatabaseHelper database;

    @Before
    public void setUp() {
        // A new helper for each test, built on the Robolectric application context.
        database = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** The 86 values of one livestock save: household, species, breed type, breed, sex, then slot/value pairs. */
    private void save(String houseId, String species, String breedType, String breed, String sex, Object... slots) {
        // Slots not named in the slot pairs stay null. Indices 81 to 85 are set after the loop, so
        // a slot pair aimed at them would be overwritten.
        String[] values = new String[86];
        values[0] = houseId;
        values[1] = species;
        values[2] = breedType;
        values[3] = breed;
        values[4] = sex;
        // The slots alternate an Integer index and a String value. For example, 17, "3", 18, "3"
        // puts "3" at values[17] and values[18]. An odd-length list fails on the missing value.
        for (int i = 0; i < slots.length; i += 2) {
            values[(Integer) slots[i]] = (String) slots[i + 1];
        }
        // Created and updated times start equal; the update test later tells them apart through
        // the created_date and updated_date columns.
        values[81] = "01-02-2024 10:00:00.000";
        values[82] = values[81];
        values[83] = "7";
        values[84] = "inprogress";
        values[85] = "no";
        database.insertAnimalEntry(values);
    }

    private ArrayList<HorseMaleData> maleHorses(String houseId) {
        ArrayList<HorseMaleData> horses = new ArrayList<HorseMaleData>();
        // Only the horse list is returned. The other lists are fresh and thrown away, and rows are
        // filtered by sex "Male", species HORSE and the household.
        database.loadAnimalRecords(new ArrayList<AnimalRecord>(), new ArrayList<GoatMaleData>(),
                new ArrayList<SheepData>(), horses, new ArrayList<DonkeyMaleData>(), new ArrayList<CamelRecord>(),
                new ArrayList<CamelEntry>(), new ArrayList<HorseEntry>(), "Male", HORSE, "Horse", houseId);
        return horses;
    }

    private static int sum(ArrayList<String> counts) {
        int sum = 0;
        for (String count : counts) {
            // Null or empty values add zero, so a row with nothing in the column does not break
            // the sum.
            sum += count == null || count.isEmpty() ? 0 : Integer.parseInt(count);
        }
        return sum;
    }

    @Test
    public void updateWritesOnlyTheSlotsPassedNonNull() {
        save("1", HORSE, null, "b1", "Male", 17, "3", 18, "3", 41, "2", 42, "1", 43, "0");
        String id = maleHorses("1").get(0).getId();

        // as the horse male edit dialog: sex, subtotal twice, the three horse counts and the time
        String[] values = new String[82];
        values[3] = "Male";
        values[16] = "6";
        values[17] = "6";
        values[40] = "3";
        values[41] = "2";
        values[42] = "1";
        values[81] = "02-02-2024 11:00:00.000";
        // Breed and created date are left null here, and the assertions expect both to keep their
        // saved values.
        database.updateLivestockRecord(id, values);

        HorseMaleData horse = maleHorses("1").get(0);
        assertEquals("b1", horse.getBreedId());
        assertEquals("3", horse.getUnderThreeYears());
        assertEquals("1", horse.getSport());
        assertEquals("6", horse.getSubtotal());
        // The column is read for the species and household into the list. A single row prints as
        // "[value]".
        assertEquals("[01-02-2024 10:00:00.000]",
                database.getLivestockCountsByColumn(new ArrayList<String>(), HORSE, "1", "created_date").toString());
        assertEquals("[02-02-2024 11:00:00.000]",
                database.getLivestockCountsByColumn(new ArrayList<String>(), HORSE, "1", "updated_date").toString());
    }

    @Test
    public void duplicateCheckMatchesHouseholdSexBreedAndBreedType() {
        save("1", "1", "t1", "b1", "Male", 17, "3", 5, "3");

        // The five-argument form, without breed type, also matches. Changing the sex, the breed
        // type or the household each gives 0.
        assertEquals(1, database.countBreedEntries("1", "Male", "Gir", "1", "b1", "t1"));
        assertEquals(1, database.countBreedEntries("1", "Male", "Gir", "1", "b1"));
        assertEquals(0, database.countBreedEntries("1", "Female", "Gir", "1", "b1", "t1"));
        assertEquals(0, database.countBreedEntries("1", "Male", "Gir", "1", "b1", "t2"));
        assertEquals(0, database.countBreedEntries("1", "Male", "Gir", "2", "b1", "t1"));
    }

    @Test
    public void rabbitRowListsItsMaleAndFemaleCounts() {
        // Rabbits are saved with no breed type, breed or sex. Slots 75 and 76 hold the male and
        // female counts, read back as underThreeYears and fourAndAbove.
        save("1", "13", null, null, null, 17, "5", 18, "5", 75, "2", 76, "3");

        ArrayList<CamelRecord> rabbits = new ArrayList<CamelRecord>();
        database.loadRecords(rabbits, "13", "Rabbit", "1");
        assertEquals(1, rabbits.size());
        assertEquals("2", rabbits.get(0).getUnderThreeYears());
        assertEquals("3", rabbits.get(0).getFourAndAbove());
        // The female_rabbit column holds the single female count, so the sum is 3.
        assertEquals(3, sum(database.getLivestockCountsByColumn(new ArrayList<String>(), "13", "1", "female_rabbit")));
    }
}
