/*
 * Builds, fills and runs the edit dialogs for stored livestock and poultry counts. Each show
 * method inflates a layout into a new Dialog, copies a record's values into EditText fields, and
 * hands those fields with their subtotal field to a linking helper; for cattle, the linking is
 * done by TextWatchers defined in this class. On Update the fields are read as trimmed strings and
 * checked by a LivestockFormValidator. Only when that check passes is the dialog dismissed, the
 * DatabaseHelper row for the record id rewritten with the new strings and the timestamp, and the
 * caller's summary captions rebuilt from fresh store queries. The dialog, both buttons and every
 * input field are instance fields that each show call overwrites.
 */
package obtenix.app.com.livecencius.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import obtenix.app.com.livecencius.BovineRecord;
import obtenix.app.com.livecencius.AnimalRecord;
import obtenix.app.com.livecencius.DatabaseHelper;
import obtenix.app.com.livecencius.LivestockFormValidator;
import obtenix.app.com.livecencius.PoultryFragment;
import obtenix.app.com.livecencius.LivestockEntryFragment;
import obtenix.app.com.livecencius.R;
import obtenix.app.com.livecencius.TotalCalculator;
import obtenix.app.com.livecencius.adapter.CamelRecord;
import obtenix.app.com.livecencius.adapter.DonkeyMaleTotalWatcher;
import obtenix.app.com.livecencius.c.DonkeyFemaleData;
import obtenix.app.com.livecencius.c.DonkeyMaleData;
import obtenix.app.com.livecencius.c.DonkeyTotalsWatcher;
import obtenix.app.com.livecencius.d.DuckData;
import obtenix.app.com.livecencius.d.PoultryTotalsWatcher;
import obtenix.app.com.livecencius.poultry.FowlData;
import obtenix.app.com.livecencius.poultry.PoultryTotals;
import obtenix.app.com.livecencius.goat.GoatFemaleData;
import obtenix.app.com.livecencius.goat.GoatMaleData;
import obtenix.app.com.livecencius.goat.GoatTotals;
import obtenix.app.com.livecencius.h.HorseFemaleData;
import obtenix.app.com.livecencius.h.HorseMaleData;
import obtenix.app.com.livecencius.h.HorseTotalCalculator;
import obtenix.app.com.livecencius.m.HorseEntry;
import obtenix.app.com.livecencius.m.HorseTotals;
import obtenix.app.com.livecencius.otherbirds.OtherBirdsEntry;
import obtenix.app.com.livecencius.otherbirds.PoultryTotalLinker;
import obtenix.app.com.livecencius.l.CamelEntry;
import obtenix.app.com.livecencius.l.CamelTotals;
import obtenix.app.com.livecencius.n.SheepData;
import obtenix.app.com.livecencius.o.TurkeyData;
import obtenix.app.com.livecencius.o.TurkeyTotalCalculator;

import utills.MyTextViewBold;

/**
 * One instance serves a host activity and can open these dialogs one after another. The click
 * handlers do not copy the views when a dialog is built; they read the dialog, button and EditText
 * fields when they run, so they see whatever the most recent show call assigned to those fields.
 */
public class LivestockEditDialogs {
    /**
     * Host activity, used as the Context for every Dialog, for the DatabaseHelper, for each
     * LivestockFormValidator and for the success toasts.
     */
    private Activity activity;
    /**
     * Most recently built dialog. Every show method replaces it before inflating its layout, and
     * both the Update and Close handlers dismiss whatever it holds at the moment they run.
     */
    private Dialog dialog;
    /**
     * Single DatabaseHelper built in the constructor and shared by all dialogs, both for writing
     * rows and for the count queries that refresh the summary captions.
     */
    private DatabaseHelper recordStore;
    /**
     * Update time passed as the last argument of every updateLivestockRecord and
     * updatePoultryRecord call made through this instance. It is set once, when the instance is
     * built.
     */
    private String timestamp;
    /**
     * Input fields for every layout this class can show. A show method looks up only the fields of
     * its own layout, so the others stay null until their dialog is shown. The donkeyMale fields
     * are filled by five show methods that share the male donkey layout, and the horseMale fields
     * by three that share the male horse layout.
     */
    private EditText
            cattleMaleUptoOneAndHalfYear, cattleMaleUsedForBreedingOnly,
            cattleMaleUsedForAgricultureOnly, cattleMaleAgricultureAndBreeding,
            cattleMaleBullockCartAndFarm,
            cattleMaleOthers, cattleMaleSubtotal, buffaloMaleAge, buffaloMaleForBreedingOnly,
            buffaloMaleForAgricultureOnly,
            buffaloMaleAgricultureAndBreeding, buffaloMaleBullockCart, buffaloMaleOthers,
            buffaloMaleSubtotal,
            cattleFemaleUnderOneYear, cattleFemaleAge,
            cattleFemaleInMilk,
            cattleFemaleDry, cattleFemaleNotCalvedOnce,
            cattleFemaleOthers,
            cattleFemaleSubtotal,
    goatMaleUnderOneYear, goatMaleOneYearAbove, goatMaleSubtotal,
            goatFemaleUnderOneYear,
            goatFemaleInMilk,
            goatFemaleDry, goatFemaleNotCalvedOnce,
            goatFemaleSubtotal, sheepMaleUptoOneYear,
            sheepMaleOneYearAbove, sheepMaleSubtotal,
            sheepFemaleUptoOneYear,
            sheepFemaleOneYearAbove,
            sheepFemaleSubtotal,
            maleTurkey, femaleTurkey, turkeyTotal, duckDrakesNumber, duckDucksNumber,
            duckDucklingsBelowSixMonths,
            duckTotal,
            horseMaleUnderThreeYears,
            horseMaleCartCarriage,
            horseMaleSport,
            horseMaleSubtotal,
            horseFemaleUnderThreeYears,
            horseFemaleCartCarriage,
            horseFemaleSport,
            horseFemaleSubtotal,
            donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove, donkeyMaleSubtotal,
            donkeyFemaleUnderThreeYears, donkeyFemaleThreeYearsAndAbove, donkeyFemaleSubtotal,
            fowlCockNumber, fowlHenNumber, fowlChickenBelowFiveMonths, fowlTotal, otherPoultryQuails,
            otherPoultryGiniFowl, otherPoultryOstrich, otherPoultryEmu, otherPoultryGeese, otherPoultryTotal
            ,buffaloFemaleUnderOneYearAge,
            buffaloFemaleAge,
            buffaloFemaleInMilk,
            buffaloFemaleDry,
            buffaloFemaleNotCalvedOnce,
            buffaloFemaleOthers,
            buffaloFemaleSubtotal;
    /**
     * Update button of the current dialog. Every show method relabels it "Update" and gives it the
     * handler that validates, saves and refreshes.
     */
    private Button editButton;
    /**
     * Close button of the current dialog. Its handler only dismisses, so edits that were not saved
     * through Update are dropped.
     */
    private Button closeButton;

    /**
     * Creates the shared store and fixes the update timestamp. No dialog exists until one of the
     * show methods is called.
     */
    public LivestockEditDialogs(Activity activity) {
        this.activity = activity;
        recordStore = new DatabaseHelper(activity);
        // SimpleDateFormat uses the default locale and time zone. The pattern gives day, month and
        // four-digit year, a space, then the hour on a 24-hour clock, minutes, seconds and
        // milliseconds. Because it is formatted here once, an Update made later through the same
        // instance stores the time the instance was built, not the time of the click.
        timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS").format(new Date());
    }

    /* Keeps the male cattle subtotal equal to the sum of the six category fields. */
    private void attachTotalWatchers(final EditText cattleMaleUptoOneAndHalfYear,
                                     final EditText cattleMaleUsedForBreedingOnly,
                                     final EditText cattleMaleUsedForAgricultureOnly,
                                     final EditText cattleMaleAgricultureAndBreeding,
                                     final EditText cattleMaleBullockCartAndFarm,
                                     final EditText cattleMaleOthers,
                                     final EditText cattleMaleSubtotal) {
        // Each of the six count fields gets its own watcher, and each watcher recomputes the same
        // six-field sum from its own field's side. The parameters shadow the instance fields of
        // the same names, so the watchers close over the views the caller passes;
        // showCattleMaleEditDialog passes the fields it has just looked up. No watcher is added to
        // the subtotal here, so writing the subtotal does not start another recomputation.
        cattleMaleUsedForAgricultureOnly.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work. beforeTextChanged and onTextChanged are empty
            // bodies that the TextWatcher interface requires.
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Runs after each edit of the agriculture-only field. The watchers are attached only
            // after the dialog has copied in the stored values, so the stored subtotal stays on
            // screen until the first edit.
            @Override
            public void afterTextChanged(Editable s) {
                // The try covers both branches, so a NumberFormatException from any parseInt,
                // whether it comes from this field or from another one, abandons the whole
                // recomputation.
                try {
                // Whether this field has text picks the branch. The check uses the untrimmed
                // length, so a field holding only spaces takes this branch; its trimmed text is
                // then empty, parseInt throws, and the subtotal is left unchanged.
                if (s.length() > 0) {
                    // Every counter starts at 0, so a field with no text adds nothing to the sum.
                    int sum = 0;
                    int usedForBreedingOnly = 0;
                    int agricultureAndBreeding = 0;
                    int bullockCartAndFarm = 0;
                    int others = 0;
                    int oneAndHalf = 0;
                    // Each of the other fields is trimmed and parsed only when it has text. Text
                    // that is not a plain decimal int, such as a lone minus sign or digits past
                    // 2147483647, makes parseInt throw NumberFormatException. The catch at the end
                    // of afterTextChanged then leaves the subtotal as it was.
                    if (cattleMaleUsedForBreedingOnly.getText().toString().trim().length() > 0) {
                        // Worked parse: a field holding " 12 " is trimmed to "12" and adds 12.
                        usedForBreedingOnly =
                                Integer
                                        .parseInt(cattleMaleUsedForBreedingOnly.getText()
                                                .toString().trim());
                    } else {
                        usedForBreedingOnly = 0;
                    }
                    // The check and the parse each call getText().toString().trim() again, so the
                    // value parsed is the field's text as it is at this moment.
                    if (cattleMaleAgricultureAndBreeding.getText().toString().trim().length() > 0) {
                        agricultureAndBreeding =
                                Integer
                                        .parseInt(cattleMaleAgricultureAndBreeding.getText().toString().trim());

                    } else {
                        agricultureAndBreeding = 0;
                    }
                    if (cattleMaleBullockCartAndFarm.getText().toString().trim().length() > 0) {
                        bullockCartAndFarm =
                                Integer
                                        .parseInt(cattleMaleBullockCartAndFarm.getText().toString().trim());

                    } else {
                        bullockCartAndFarm = 0;
                    }
                    if (cattleMaleOthers.getText().toString().trim().length() > 0) {
                        others =
                                Integer.parseInt(cattleMaleOthers.getText().toString().trim());

                    } else {
                        others = 0;
                    }
                    // The up-to-one-and-a-half-year count is read last here; the order of the
                    // reads does not change the sum.
                    if (cattleMaleUptoOneAndHalfYear.getText().toString().trim().length() > 0) {
                        oneAndHalf =
                                Integer.parseInt(cattleMaleUptoOneAndHalfYear.getText().toString().trim());

                    } else {
                        oneAndHalf = 0;
                    }


                    // Parsed without its own length check because this branch was entered only
                    // when this field has text. It reads the view rather than s, and both hold the
                    // same edited text.
                    int usedForAgricultureOnly =
                            Integer.parseInt(cattleMaleUsedForAgricultureOnly
                                    .getText().toString().trim());
                    // Worked example: up to one and a half year 2, breeding only empty (0),
                    // agriculture only 3, agriculture and breeding 0, bullock cart 1, others 4
                    // gives 2 + 0 + 3 + 0 + 1 + 4 = 10. The additions are plain int arithmetic, so
                    // a total above 2147483647 wraps to a negative number without any exception.
                    sum =
                            oneAndHalf + usedForBreedingOnly + agricultureAndBreeding + others
                                    + bullockCartAndFarm + usedForAgricultureOnly;
                    // Replaces the subtotal's text with the new sum. That subtotal is the value
                    // the Update handler later stores in the row.
                    cattleMaleSubtotal
                            .setText(String.valueOf(sum));        /* male cattle */
                } else {
                    // This field was emptied, so it counts as 0 and the subtotal becomes the sum
                    // of the other five. With the example values above and agriculture only
                    // cleared, 2 + 0 + 0 + 1 + 4 = 7.
                    int
                            sum = 0,
                            subTotal = 0,
                            uptoOneAndHalfYear = 0,
                            usedForBreedingOnly = 0,
                            agricultureAndBreeding = 0,
                            bullockCartAndFarm = 0,
                            others = 0;
                    // The remaining five fields are each parsed only when their trimmed text is
                    // non-empty; empty fields keep the 0 set in the declaration.
                    if (cattleMaleUptoOneAndHalfYear.getText().toString().trim().length() > 0) {
                        uptoOneAndHalfYear =
                                Integer.parseInt(cattleMaleUptoOneAndHalfYear
                                        .getText().toString().trim());
                    } else {
                        uptoOneAndHalfYear = 0;
                    }
                    if (cattleMaleUsedForBreedingOnly.getText().toString().trim().length() > 0) {
                        usedForBreedingOnly =
                                Integer.parseInt(cattleMaleUsedForBreedingOnly
                                        .getText().toString().trim());
                    } else {
                        usedForBreedingOnly = 0;
                    }
                    if (cattleMaleAgricultureAndBreeding.getText().toString().trim().length() > 0) {
                        agricultureAndBreeding =
                                Integer.parseInt(cattleMaleAgricultureAndBreeding
                                        .getText().toString().trim());
                    } else {
                        agricultureAndBreeding = 0;
                    }
                    if (cattleMaleBullockCartAndFarm.getText().toString().trim().length() > 0) {
                        bullockCartAndFarm =
                                Integer.parseInt(cattleMaleBullockCartAndFarm
                                        .getText().toString().trim());
                    } else {
                        bullockCartAndFarm = 0;
                    }
                    if (cattleMaleOthers.getText().toString().trim().length() > 0) {
                        others =
                                Integer.parseInt(cattleMaleOthers.getText()
                                        .toString().trim());
                    } else {
                        others = 0;
                    }
                    // Agriculture-only is left out because it has no text; the result equals the
                    // full six-field sum with that field taken as 0.
                    sum =
                            uptoOneAndHalfYear + usedForBreedingOnly + agricultureAndBreeding + bullockCartAndFarm + others;
                    // subTotal is only a copy of sum; both hold the value written below.
                    subTotal = sum;
                    cattleMaleSubtotal.setText(String.valueOf(subTotal));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Same scheme for the up-to-one-and-a-half-year field. Compared with the watcher above,
        // only which field is read from s and which five are read from their views changes.
        cattleMaleUptoOneAndHalfYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Runs after each edit of the up-to-one-and-a-half-year field, whether typed, deleted
            // or pasted.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                // Branch on this field's untrimmed length; a spaces-only entry enters here and its
                // parse throws, leaving the subtotal as it was.
                if (s.length() > 0) {
                    int sum = 0;
                    int oneAndHalf = 0;
                    int usedForBreedingOnly = 0;
                    int agricultureAndBreeding = 0;
                    int bullockCartAndFarm = 0;
                    int others = 0;
                    int usedForAgricultureOnly = 0;
                    // Each of the other five is parsed only when its trimmed text is non-empty; a
                    // blank field contributes 0.
                    if (cattleMaleUsedForBreedingOnly.getText().toString().trim().length() > 0) {
                        usedForBreedingOnly =
                                Integer
                                        .parseInt(cattleMaleUsedForBreedingOnly.getText()
                                                .toString().trim());
                    } else {
                        usedForBreedingOnly = 0;
                    }
                    if (cattleMaleAgricultureAndBreeding.getText().toString().trim().length() > 0) {
                        agricultureAndBreeding =
                                Integer
                                        .parseInt(cattleMaleAgricultureAndBreeding.getText().toString().trim());

                    } else {
                        agricultureAndBreeding = 0;
                    }
                    if (cattleMaleBullockCartAndFarm.getText().toString().trim().length() > 0) {
                        bullockCartAndFarm =
                                Integer
                                        .parseInt(cattleMaleBullockCartAndFarm.getText().toString().trim());

                    } else {
                        bullockCartAndFarm = 0;
                    }
                    if (cattleMaleOthers.getText().toString().trim().length() > 0) {
                        others =
                                Integer.parseInt(cattleMaleOthers.getText().toString().trim());

                    } else {
                        others = 0;
                    }
                    // Agriculture-only is parsed with a length check in this watcher, unlike in
                    // its own watcher above, because here it may be blank.
                    if (cattleMaleUsedForAgricultureOnly.getText().toString().trim().length() > 0) {
                        usedForAgricultureOnly =
                                Integer.parseInt(cattleMaleUsedForAgricultureOnly.getText().toString().trim());

                    } else {
                        usedForAgricultureOnly = 0;
                    }


                    // s is this field's Editable, so its trimmed text is parsed directly; the
                    // branch guarantees it is not empty.
                    oneAndHalf = Integer.parseInt(s.toString().trim());
                    // Worked example: breeding only 5, agriculture only 1, the other three blank,
                    // and 3 typed here give 3 + 5 + 0 + 0 + 0 + 1 = 9.
                    sum =
                            oneAndHalf + usedForBreedingOnly + agricultureAndBreeding + others + bullockCartAndFarm + usedForAgricultureOnly;
                    // Written on every keystroke, so the subtotal follows the field as the user
                    // types each digit.
                    cattleMaleSubtotal.setText(String.valueOf(sum));        /* male cattle */
                } else {
                    // This field was cleared, so the sum covers only the other five. With the
                    // example above the subtotal falls from 9 to 5 + 1 = 6.
                    int
                            sum = 0,
                            subTotal = 0,
                            usedForBreedingOnly = 0,
                            usedForAgricultureOnly = 0,
                            agricultureAndBreeding = 0,
                            bullockCartAndFarm = 0,
                            others = 0;
                    if (cattleMaleUsedForBreedingOnly.getText().toString().trim().length() > 0) {
                        usedForBreedingOnly =
                                Integer.parseInt(cattleMaleUsedForBreedingOnly
                                        .getText().toString().trim());
                    } else {
                        usedForBreedingOnly = 0;
                    }
                    if (cattleMaleAgricultureAndBreeding.getText().toString().trim().length() > 0) {
                        agricultureAndBreeding =
                                Integer.parseInt(cattleMaleAgricultureAndBreeding
                                        .getText().toString().trim());
                    } else {
                        agricultureAndBreeding = 0;
                    }
                    if (cattleMaleBullockCartAndFarm.getText().toString().trim().length() > 0) {
                        bullockCartAndFarm =
                                Integer.parseInt(cattleMaleBullockCartAndFarm
                                        .getText().toString().trim());
                    } else {
                        bullockCartAndFarm = 0;
                    }
                    if (cattleMaleOthers.getText().toString().trim().length() > 0) {
                        others =
                                Integer.parseInt(cattleMaleOthers.getText()
                                        .toString().trim());
                    } else {
                        others = 0;
                    }
                    if (cattleMaleUsedForAgricultureOnly.getText().toString().trim().length() > 0) {
                        usedForAgricultureOnly =
                                Integer.parseInt(cattleMaleUsedForAgricultureOnly.getText().toString().trim());

                    } else {
                        usedForAgricultureOnly = 0;
                    }
                    // Sum of the five remaining fields, each 0 when blank.
                    sum =
                            usedForAgricultureOnly + usedForBreedingOnly + agricultureAndBreeding + bullockCartAndFarm + others;
                    subTotal = sum;
                    // Writes the reduced total; no watcher reads the subtotal, so nothing else
                    // recomputes.
                    cattleMaleSubtotal.setText(String.valueOf(subTotal));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Watcher for the breeding-only field, computing the same six-field sum as the other
        // watchers.
        cattleMaleUsedForBreedingOnly.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each edit of the breeding-only field.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                // Untrimmed length decides the branch, as in the watchers above.
                if (s.length() > 0) {
                    int sum = 0;
                    int usedForBreedingOnly = 0;
                    int agricultureAndBreeding = 0;
                    int bullockCartAndFarm = 0;
                    int others = 0;
                    int upToOneAndHalfYear = 0;
                    int usedForAgricultureOnly = 0;

                    // The five other fields are read in a different order from the watchers above;
                    // addition does not depend on order.
                    if (cattleMaleUsedForAgricultureOnly.getText().toString().trim().length() > 0) {
                        usedForAgricultureOnly =
                                Integer.parseInt(cattleMaleUsedForAgricultureOnly.getText().toString().trim());

                    } else {
                        usedForAgricultureOnly = 0;
                    }
                    // Each guarded parse leaves 0 in its counter when the field is blank.
                    if (cattleMaleUptoOneAndHalfYear.getText().toString().trim().length() > 0) {
                        upToOneAndHalfYear =
                                Integer.parseInt(cattleMaleUptoOneAndHalfYear.getText().toString().trim());

                    } else {
                        upToOneAndHalfYear = 0;
                    }


                    if (cattleMaleBullockCartAndFarm.getText().toString().trim().length() > 0) {
                        bullockCartAndFarm =
                                Integer
                                        .parseInt(cattleMaleBullockCartAndFarm.getText().toString().trim());

                    } else {
                        bullockCartAndFarm = 0;
                    }
                    if (cattleMaleAgricultureAndBreeding.getText().toString().trim().length() > 0) {
                        agricultureAndBreeding =
                                Integer
                                        .parseInt(cattleMaleAgricultureAndBreeding.getText().toString().trim());

                    } else {
                        agricultureAndBreeding = 0;
                    }
                    if (cattleMaleOthers.getText().toString().trim().length() > 0) {
                        others =
                                Integer.parseInt(cattleMaleOthers.getText().toString().trim());

                    } else {
                        others = 0;
                    }

                    // This field is known to be non-empty here, so it is parsed directly. Text
                    // that is not an int makes parseInt throw NumberFormatException, which the
                    // watcher's catch takes.
                    usedForBreedingOnly = Integer.parseInt(s.toString().trim());
                    // Worked example: up to one and a half year 1, agriculture only 2, agriculture
                    // and breeding 3, bullock cart and others blank, and 4 typed here give 4 + 2 +
                    // 1 + 3 + 0 + 0 = 10.
                    sum =
                            usedForBreedingOnly + usedForAgricultureOnly + upToOneAndHalfYear + agricultureAndBreeding + others + bullockCartAndFarm;
                    // The subtotal now reflects the breeding-only value just typed.
                    cattleMaleSubtotal.setText(String.valueOf(sum));        /* male cattle */
                } else {
                    // Breeding-only was cleared, so it is left out. With the example above the
                    // subtotal falls to 1 + 3 + 0 + 0 + 2 = 6.
                    int
                            sum = 0,
                            uptoOneAndHalfYear = 0,
                            usedForAgricultureOnly = 0,
                            agricultureAndBreeding = 0,
                            bullockCartAndFarm = 0,
                            others = 0;
                    // Each of the five remaining fields is parsed only when it has trimmed text.
                    if (cattleMaleUptoOneAndHalfYear.getText().toString().trim().length() > 0) {
                        uptoOneAndHalfYear =
                                Integer.parseInt(cattleMaleUptoOneAndHalfYear
                                        .getText().toString().trim());
                    } else {
                        uptoOneAndHalfYear = 0;
                    }
                    if (cattleMaleAgricultureAndBreeding.getText().toString().trim().length() > 0) {
                        agricultureAndBreeding =
                                Integer.parseInt(cattleMaleAgricultureAndBreeding
                                        .getText().toString().trim());
                    } else {
                        agricultureAndBreeding = 0;
                    }
                    if (cattleMaleBullockCartAndFarm.getText().toString().trim().length() > 0) {
                        bullockCartAndFarm =
                                Integer.parseInt(cattleMaleBullockCartAndFarm
                                        .getText().toString().trim());
                    } else {
                        bullockCartAndFarm = 0;
                    }
                    if (cattleMaleOthers.getText().toString().trim().length() > 0) {
                        others =
                                Integer.parseInt(cattleMaleOthers.getText()
                                        .toString().trim());
                    } else {
                        others = 0;
                    }
                    if (cattleMaleUsedForAgricultureOnly.getText().toString().trim().length() > 0) {
                        usedForAgricultureOnly =
                                Integer.parseInt(cattleMaleUsedForAgricultureOnly.getText().toString().trim());

                    } else {
                        usedForAgricultureOnly = 0;
                    }
                    // The breeding-only count is absent because its field is empty; the result
                    // matches the six-field sum with it taken as 0.
                    sum =
                            uptoOneAndHalfYear +
                                    agricultureAndBreeding + bullockCartAndFarm + others + usedForAgricultureOnly;
                    // Subtotal written with the five-field sum.
                    cattleMaleSubtotal.setText(String.valueOf(sum));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Watcher for the agriculture-and-breeding field.
        cattleMaleAgricultureAndBreeding.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each edit of the agriculture-and-breeding field.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                // Untrimmed length decides the branch; spaces only lead to a failed parse that
                // leaves the subtotal as it was.
                if (s.length() > 0) {
                    int sum = 0;
                    int agricultureAndBreeding = 0;
                    int usedForBreedingOnly = 0;
                    int bullockCartAndFarm = 0;
                    int others = 0;
                    int upToOneAndHalfYear = 0;
                    int usedForAgricultureOnly = 0;
                    // The five other fields are read with a length guard, so a blank one adds 0.
                    if (cattleMaleUsedForBreedingOnly.getText().toString().trim().length() > 0) {
                        usedForBreedingOnly =
                                Integer
                                        .parseInt(cattleMaleUsedForBreedingOnly.getText()
                                                .toString().trim());
                    } else {
                        usedForBreedingOnly = 0;
                    }
                    if (cattleMaleBullockCartAndFarm.getText().toString().trim().length() > 0) {
                        bullockCartAndFarm =
                                Integer
                                        .parseInt(cattleMaleBullockCartAndFarm.getText().toString().trim());

                    } else {
                        bullockCartAndFarm = 0;
                    }
                    if (cattleMaleUptoOneAndHalfYear.getText().toString().trim().length() > 0) {
                        upToOneAndHalfYear =
                                Integer
                                        .parseInt(cattleMaleUptoOneAndHalfYear.getText().toString().trim());

                    } else {
                        upToOneAndHalfYear = 0;
                    }
                    if (cattleMaleOthers.getText().toString().trim().length() > 0) {
                        others =
                                Integer.parseInt(cattleMaleOthers.getText().toString().trim());

                    } else {
                        others = 0;
                    }
                    if (cattleMaleUsedForAgricultureOnly.getText().toString().trim().length() > 0) {
                        usedForAgricultureOnly =
                                Integer.parseInt(cattleMaleUsedForAgricultureOnly.getText().toString().trim());

                    } else {
                        usedForAgricultureOnly = 0;
                    }


                    // This field has text in this branch and is parsed directly. A value that is
                    // not an int throws NumberFormatException, which the watcher's catch takes.
                    agricultureAndBreeding = Integer.parseInt(s.toString().trim());
                    // Worked example: up to one and a half year 2, others 7, the rest blank, and 1
                    // typed here give 1 + 0 + 2 + 0 + 7 + 0 = 10.
                    sum =
                            agricultureAndBreeding + usedForAgricultureOnly + upToOneAndHalfYear + usedForBreedingOnly + others + bullockCartAndFarm;
                    // The new total replaces whatever the subtotal showed before.
                    cattleMaleSubtotal.setText(String.valueOf(sum));        /* male cattle */
                } else {
                    // Agriculture-and-breeding was cleared. With the example above the subtotal
                    // becomes 2 + 0 + 0 + 7 + 0 = 9.
                    int
                            sum = 0,
                            uptoOneAndHalfYear = 0,
                            usedForBreedingOnly = 0,
                            usedForAgricultureOnly = 0,
                            bullockCartAndFarm = 0,
                            others = 0;
                    // The remaining five fields are parsed only when they have trimmed text.
                    if (cattleMaleUptoOneAndHalfYear.getText().toString().trim().length() > 0) {
                        uptoOneAndHalfYear =
                                Integer.parseInt(cattleMaleUptoOneAndHalfYear
                                        .getText().toString().trim());
                    } else {
                        uptoOneAndHalfYear = 0;
                    }
                    if (cattleMaleUsedForBreedingOnly.getText().toString().trim().length() > 0) {
                        usedForBreedingOnly =
                                Integer.parseInt(cattleMaleUsedForBreedingOnly
                                        .getText().toString().trim());
                    } else {
                        usedForBreedingOnly = 0;
                    }

                    if (cattleMaleBullockCartAndFarm.getText().toString().trim().length() > 0) {
                        bullockCartAndFarm =
                                Integer.parseInt(cattleMaleBullockCartAndFarm
                                        .getText().toString().trim());
                    } else {
                        bullockCartAndFarm = 0;
                    }
                    if (cattleMaleOthers.getText().toString().trim().length() > 0) {
                        others =
                                Integer.parseInt(cattleMaleOthers.getText()
                                        .toString().trim());
                    } else {
                        others = 0;
                    }
                    if (cattleMaleUsedForAgricultureOnly.getText().toString().trim().length() > 0) {
                        usedForAgricultureOnly =
                                Integer.parseInt(cattleMaleUsedForAgricultureOnly.getText().toString().trim());

                    } else {
                        usedForAgricultureOnly = 0;
                    }
                    // Five-field sum without the cleared agriculture-and-breeding count.
                    sum =
                            uptoOneAndHalfYear +
                                    usedForBreedingOnly + bullockCartAndFarm + others + usedForAgricultureOnly;
                    // Writes the reduced subtotal.
                    cattleMaleSubtotal.setText(String.valueOf(sum));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });

        // Watcher for the bullock-cart-and-farm field.
        cattleMaleBullockCartAndFarm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each edit of the bullock-cart-and-farm field.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                // Branch on this field's untrimmed length.
                if (s.length() > 0) {
                    int sum = 0;
                    int agricultureAndBreeding = 0;
                    int usedForBreedingOnly = 0;
                    int bullockCartAndFarm = 0;
                    int others = 0;
                    int upToOneAndHalfYear = 0;
                    int usedForAgricultureOnly = 0;
                    // Each of the other five fields is parsed only when it has trimmed text and
                    // otherwise counts as 0.
                    if (cattleMaleUsedForBreedingOnly.getText().toString().trim().length() > 0) {
                        usedForBreedingOnly =
                                Integer
                                        .parseInt(cattleMaleUsedForBreedingOnly.getText()
                                                .toString().trim());
                    } else {
                        usedForBreedingOnly = 0;
                    }
                    if (cattleMaleUptoOneAndHalfYear.getText().toString().trim().length() > 0) {
                        upToOneAndHalfYear =
                                Integer
                                        .parseInt(cattleMaleUptoOneAndHalfYear.getText().toString().trim());

                    } else {
                        upToOneAndHalfYear = 0;
                    }
                    if (cattleMaleAgricultureAndBreeding.getText().toString().trim().length() > 0) {
                        agricultureAndBreeding =
                                Integer
                                        .parseInt(cattleMaleAgricultureAndBreeding.getText().toString().trim());

                    } else {
                        agricultureAndBreeding = 0;
                    }
                    if (cattleMaleOthers.getText().toString().trim().length() > 0) {
                        others =
                                Integer.parseInt(cattleMaleOthers.getText().toString().trim());

                    } else {
                        others = 0;
                    }
                    if (cattleMaleUsedForAgricultureOnly.getText().toString().trim().length() > 0) {
                        usedForAgricultureOnly =
                                Integer.parseInt(cattleMaleUsedForAgricultureOnly.getText().toString().trim());

                    } else {
                        usedForAgricultureOnly = 0;
                    }


                    // Parsed directly because the branch guarantees text; a non-integer entry
                    // throws and the catch leaves the subtotal untouched.
                    bullockCartAndFarm = Integer.parseInt(s.toString().trim());
                    // Worked example: breeding only 3 with every other field blank and 12 typed
                    // here gives 0 + 0 + 0 + 3 + 0 + 12 = 15.
                    sum =
                            agricultureAndBreeding + usedForAgricultureOnly + upToOneAndHalfYear + usedForBreedingOnly + others + bullockCartAndFarm;
                    // The subtotal now shows the sum including the bullock count.
                    cattleMaleSubtotal.setText(String.valueOf(sum));        /* male cattle */
                } else {
                    // Bullock-cart-and-farm was cleared. With the example above only breeding only
                    // remains, so the subtotal becomes 3.
                    int
                            sum = 0,
                            uptoOneAndHalfYear = 0,
                            usedForBreedingOnly = 0,
                            usedForAgricultureOnly = 0,
                            agricultureAndBreeding = 0,
                            others = 0;
                    // Each of the five remaining fields is parsed only when it has trimmed text.
                    if (cattleMaleUptoOneAndHalfYear.getText().toString().trim().length() > 0) {
                        uptoOneAndHalfYear =
                                Integer.parseInt(cattleMaleUptoOneAndHalfYear
                                        .getText().toString().trim());
                    } else {
                        uptoOneAndHalfYear = 0;
                    }
                    if (cattleMaleUsedForBreedingOnly.getText().toString().trim().length() > 0) {
                        usedForBreedingOnly =
                                Integer.parseInt(cattleMaleUsedForBreedingOnly
                                        .getText().toString().trim());
                    } else {
                        usedForBreedingOnly = 0;
                    }
                    if (cattleMaleAgricultureAndBreeding.getText().toString().trim().length() > 0) {
                        agricultureAndBreeding =
                                Integer.parseInt(cattleMaleAgricultureAndBreeding
                                        .getText().toString().trim());
                    } else {
                        agricultureAndBreeding = 0;
                    }

                    if (cattleMaleOthers.getText().toString().trim().length() > 0) {
                        others =
                                Integer.parseInt(cattleMaleOthers.getText()
                                        .toString().trim());
                    } else {
                        others = 0;
                    }
                    if (cattleMaleUsedForAgricultureOnly.getText().toString().trim().length() > 0) {
                        usedForAgricultureOnly =
                                Integer.parseInt(cattleMaleUsedForAgricultureOnly.getText().toString().trim());

                    } else {
                        usedForAgricultureOnly = 0;
                    }
                    // Sum of the five other counts, the bullock count being absent.
                    sum =
                            uptoOneAndHalfYear +
                                    usedForBreedingOnly + agricultureAndBreeding + others + usedForAgricultureOnly;
                    // Writes the reduced subtotal.
                    cattleMaleSubtotal.setText(String.valueOf(sum));

                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
        // Watcher for the others field, the last of the six.
        cattleMaleOthers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each edit of the others field.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                // Untrimmed length selects the branch; trimming happens only at the parse.
                if (s.length() > 0) {
                    int sum = 0;
                    int agricultureAndBreeding = 0;
                    int usedForBreedingOnly = 0;
                    int bullockCartAndFarm = 0;
                    int others = 0;
                    int upToOneAndHalfYear = 0;
                    int usedForAgricultureOnly = 0;

                    // The other five fields are parsed only when they have text.
                    if (cattleMaleUsedForBreedingOnly.getText().toString().trim().length() > 0) {
                        usedForBreedingOnly =
                                Integer
                                        .parseInt(cattleMaleUsedForBreedingOnly.getText()
                                                .toString().trim());
                    } else {
                        usedForBreedingOnly = 0;
                    }
                    if (cattleMaleUptoOneAndHalfYear.getText().toString().trim().length() > 0) {
                        upToOneAndHalfYear =
                                Integer
                                        .parseInt(cattleMaleUptoOneAndHalfYear.getText().toString().trim());

                    } else {
                        upToOneAndHalfYear = 0;
                    }
                    if (cattleMaleBullockCartAndFarm.getText().toString().trim().length() > 0) {
                        bullockCartAndFarm =
                                Integer
                                        .parseInt(cattleMaleBullockCartAndFarm.getText().toString().trim());

                    } else {
                        bullockCartAndFarm = 0;
                    }
                    if (cattleMaleAgricultureAndBreeding.getText().toString().trim().length() > 0) {
                        agricultureAndBreeding =
                                Integer
                                        .parseInt(cattleMaleAgricultureAndBreeding.getText().toString().trim());

                    } else {
                        agricultureAndBreeding = 0;
                    }


                    if (cattleMaleUsedForAgricultureOnly.getText().toString().trim().length() > 0) {
                        usedForAgricultureOnly =
                                Integer.parseInt(cattleMaleUsedForAgricultureOnly.getText().toString().trim());

                    } else {
                        usedForAgricultureOnly = 0;
                    }


                    // Trimmed before parsing, so an entry such as " 5 " with spaces around it
                    // still counts as 5.
                    others = Integer.parseInt(s.toString().trim());
                    // Worked example: up to one and a half year 10, the other four blank, and " 5
                    // " typed here give 0 + 0 + 10 + 0 + 5 + 0 = 15.
                    sum =
                            agricultureAndBreeding + usedForAgricultureOnly + upToOneAndHalfYear + usedForBreedingOnly + others + bullockCartAndFarm;
                    // The subtotal follows the others count just typed.
                    cattleMaleSubtotal.setText(String.valueOf(sum));        /* male cattle */
                } else {
                    // Others was cleared, so it is left out. With the example above the subtotal
                    // falls back to 10.
                    int
                            sum = 0,
                            uptoOneAndHalfYear = 0,
                            usedForBreedingOnly = 0,
                            usedForAgricultureOnly = 0,
                            agricultureAndBreeding = 0,
                            bullockCartAndFarm = 0;
                    // Each of the five remaining fields is parsed only when it has trimmed text.
                    if (cattleMaleUptoOneAndHalfYear.getText().toString().trim().length() > 0) {
                        uptoOneAndHalfYear =
                                Integer.parseInt(cattleMaleUptoOneAndHalfYear
                                        .getText().toString().trim());
                    } else {
                        uptoOneAndHalfYear = 0;
                    }
                    if (cattleMaleUsedForBreedingOnly.getText().toString().trim().length() > 0) {
                        usedForBreedingOnly =
                                Integer.parseInt(cattleMaleUsedForBreedingOnly
                                        .getText().toString().trim());
                    } else {
                        usedForBreedingOnly = 0;
                    }
                    if (cattleMaleAgricultureAndBreeding.getText().toString().trim().length() > 0) {
                        agricultureAndBreeding =
                                Integer.parseInt(cattleMaleAgricultureAndBreeding
                                        .getText().toString().trim());
                    } else {
                        agricultureAndBreeding = 0;
                    }
                    if (cattleMaleBullockCartAndFarm.getText().toString().trim().length() > 0) {
                        bullockCartAndFarm =
                                Integer.parseInt(cattleMaleBullockCartAndFarm
                                        .getText().toString().trim());
                    } else {
                        bullockCartAndFarm = 0;
                    }
                    if (cattleMaleUsedForAgricultureOnly.getText().toString().trim().length() > 0) {
                        usedForAgricultureOnly =
                                Integer.parseInt(cattleMaleUsedForAgricultureOnly.getText().toString().trim());

                    } else {
                        usedForAgricultureOnly = 0;
                    }
                    // Five-field sum without the cleared others count.
                    sum =
                            usedForAgricultureOnly + uptoOneAndHalfYear +
                                    usedForBreedingOnly + agricultureAndBreeding + bullockCartAndFarm;
                    // Writes the reduced subtotal, ending the last of the male cattle watchers.
                    cattleMaleSubtotal.setText(String.valueOf(sum));
                }
                } catch (NumberFormatException e) {
                    // A value outside the int range leaves the total as it was.
                }
            }
        });
    }

    /* Keeps the female cattle subtotal equal to the sum of the six category fields. */
    public void attachFemaleTotalWatchers() {
        // Reads the cattleFemale instance fields rather than parameters, so it must run after
        // showCattleFemaleEditDialog has looked them up; called earlier, the first
        // addTextChangedListener call throws NullPointerException on a null field. Six watchers
        // follow, one per count field, each writing the six-field sum into cattleFemaleSubtotal.
        cattleFemaleUnderOneYear
                .addTextChangedListener(new TextWatcher() {
                    // onTextChanged and beforeTextChanged are empty; only afterTextChanged
                    // recomputes.
                    @Override
                    public void onTextChanged(CharSequence s,
                                              int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s,
                                                  int start, int count, int after) {
                    }

                    // Runs after each edit of the under-one-year field.
                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                        // Branch on the untrimmed length of this field; spaces only reach a parse
                        // that throws, and the subtotal stays as it was.
                        if (s.length() > 0) {
                            int sum = 0;
                            int female_cattle_age = 0;
                            int female_cattle_in_milk = 0;
                            int female_cattle_dry = 0;
                            int female_cattle_not_calved_once = 0;
                            int female_cattle_others = 0;
                            int female_cattle_under_one_year = 0;
                            // Each of the other fields is parsed only when its trimmed text is
                            // non-empty. Text that is not a plain int throws NumberFormatException
                            // from parseInt, which the watcher's catch takes.
                            if (cattleFemaleAge.getText()
                                    .toString().trim().length() > 0) {
                                // Worked parse: " 6" is trimmed to "6" and adds 6.
                                female_cattle_age =
                                        Integer
                                                .parseInt(cattleFemaleAge
                                                        .getText()
                                                        .toString().trim());
                            } else {
                                female_cattle_age = 0;
                            }
                            if (cattleFemaleInMilk
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_in_milk =
                                        Integer
                                                .parseInt(cattleFemaleInMilk
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_in_milk = 0;
                            }

                            if (cattleFemaleDry
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_dry =
                                        Integer
                                                .parseInt(cattleFemaleDry
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_dry = 0;
                            }
                            if (cattleFemaleNotCalvedOnce
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_not_calved_once =
                                        Integer
                                                .parseInt(cattleFemaleNotCalvedOnce
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_not_calved_once = 0;
                            }
                            if (cattleFemaleOthers.getText()
                                    .toString().trim().length() > 0) {
                                female_cattle_others =
                                        Integer
                                                .parseInt(cattleFemaleOthers
                                                        .getText()
                                                        .toString().trim());
                            } else {
                                female_cattle_others = 0;
                            }
                            // Read from the view rather than s; both hold the edited text, and the
                            // branch guarantees it is not empty.
                            female_cattle_under_one_year =
                                    Integer.parseInt(cattleFemaleUnderOneYear.getText().toString().trim());
                            // Worked example: age 2, in milk 6, dry 1, not calved once 0, others
                            // blank and under one year 4 give 2 + 6 + 1 + 0 + 0 + 4 = 13. The
                            // additions are int arithmetic and wrap past 2147483647.
                            sum = female_cattle_age
                                    + female_cattle_in_milk
                                    + female_cattle_dry
                                    + female_cattle_not_calved_once
                                    + female_cattle_others
                                    + female_cattle_under_one_year;
                            // The subtotal field receives the new sum; the Update handler stores
                            // that text.
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        } else {
                            // Under-one-year was cleared. Here the guarded parses have no else,
                            // since each counter already starts at 0. With the example above the
                            // subtotal becomes 2 + 6 + 1 + 0 + 0 = 9.
                            int sum = 0;
                            int female_cattle_age = 0;
                            int female_cattle_in_milk = 0;
                            int female_cattle_dry = 0;
                            int female_cattle_not_calved_once = 0;
                            int female_cattle_others = 0;
                            if (cattleFemaleAge.getText().toString().trim().length() > 0) {
                                female_cattle_age =
                                        Integer.parseInt(cattleFemaleAge.getText().toString().trim());
                            }
                            if (cattleFemaleInMilk.getText().toString().trim().length() > 0) {
                                female_cattle_in_milk =
                                        Integer.parseInt(cattleFemaleInMilk.getText().toString().trim());
                            }
                            if (cattleFemaleDry.getText().toString().trim().length() > 0) {
                                female_cattle_dry =
                                        Integer.parseInt(cattleFemaleDry.getText().toString().trim());
                            }
                            if (cattleFemaleNotCalvedOnce.getText().toString().trim().length() > 0) {
                                female_cattle_not_calved_once =
                                        Integer.parseInt(cattleFemaleNotCalvedOnce.getText().toString().trim());
                            }
                            if (cattleFemaleOthers.getText().toString().trim().length() > 0) {
                                female_cattle_others =
                                        Integer.parseInt(cattleFemaleOthers.getText().toString().trim());
                            }
                            // Five-field sum, leaving out the cleared under-one-year count.
                            sum = female_cattle_age
                                    + female_cattle_in_milk
                                    + female_cattle_dry
                                    + female_cattle_not_calved_once
                                    + female_cattle_others;
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        }
                        } catch (NumberFormatException e) {
                            // A value outside the int range leaves the total as it was.
                        }
                    }
                });
        // Watcher for the female age field, same six-field sum.
        cattleFemaleAge
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s,
                                              int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s,
                                                  int start, int count, int after) {
                    }

                    // Runs after each edit of the female age field.
                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                        // Untrimmed length decides the branch.
                        if (s.length() > 0) {
                            int sum = 0;
                            int female_cattle_age = 0;
                            int female_cattle_in_milk = 0;
                            int female_cattle_dry = 0;
                            int female_cattle_not_calved_once = 0;
                            int female_cattle_others = 0;
                            int female_cattle_under_one_year = 0;
                            // Each of the other five fields is parsed only when its trimmed text
                            // is non-empty and otherwise stays 0.
                            if (cattleFemaleUnderOneYear.getText()
                                    .toString().trim().length() > 0) {
                                female_cattle_under_one_year =
                                        Integer
                                                .parseInt(cattleFemaleUnderOneYear.getText().toString().trim());
                            } else {
                                female_cattle_under_one_year = 0;
                            }
                            if (cattleFemaleInMilk
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_in_milk =
                                        Integer
                                                .parseInt(cattleFemaleInMilk
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_in_milk = 0;
                            }

                            if (cattleFemaleDry
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_dry =
                                        Integer
                                                .parseInt(cattleFemaleDry
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_dry = 0;
                            }
                            if (cattleFemaleNotCalvedOnce
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_not_calved_once =
                                        Integer
                                                .parseInt(cattleFemaleNotCalvedOnce
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_not_calved_once = 0;
                            }
                            if (cattleFemaleOthers.getText()
                                    .toString().trim().length() > 0) {
                                female_cattle_others =
                                        Integer
                                                .parseInt(cattleFemaleOthers
                                                        .getText()
                                                        .toString().trim());
                            } else {
                                female_cattle_others = 0;
                            }
                            // This field's own value, read last; the branch guarantees it has
                            // text.
                            female_cattle_age =
                                    Integer.parseInt(cattleFemaleAge.getText().toString().trim());
                            // Worked example: under one year 3, in milk 5, the rest blank, and 2
                            // typed here give 2 + 5 + 0 + 0 + 0 + 3 = 10.
                            sum = female_cattle_age
                                    + female_cattle_in_milk
                                    + female_cattle_dry
                                    + female_cattle_not_calved_once
                                    + female_cattle_others
                                    + female_cattle_under_one_year;
                            // Writes the six-field sum.
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        } else {
                            // The age field was cleared. With the example above the subtotal
                            // becomes 3 + 5 + 0 + 0 + 0 = 8.
                            int sum = 0;
                            int female_cattle_in_milk = 0;
                            int female_cattle_dry = 0;
                            int female_cattle_not_calved_once = 0;
                            int female_cattle_others = 0;
                            int female_cattle_under_one_year = 0;
                            // Guarded parses without else branches; blank fields keep the initial
                            // 0.
                            if (cattleFemaleUnderOneYear.getText().toString().trim().length() > 0) {
                                female_cattle_under_one_year =
                                        Integer.parseInt(cattleFemaleUnderOneYear.getText().toString().trim());
                            }
                            if (cattleFemaleInMilk.getText().toString().trim().length() > 0) {
                                female_cattle_in_milk =
                                        Integer.parseInt(cattleFemaleInMilk.getText().toString().trim());
                            }
                            if (cattleFemaleDry.getText().toString().trim().length() > 0) {
                                female_cattle_dry =
                                        Integer.parseInt(cattleFemaleDry.getText().toString().trim());
                            }
                            if (cattleFemaleNotCalvedOnce.getText().toString().trim().length() > 0) {
                                female_cattle_not_calved_once =
                                        Integer.parseInt(cattleFemaleNotCalvedOnce.getText().toString().trim());
                            }
                            if (cattleFemaleOthers.getText().toString().trim().length() > 0) {
                                female_cattle_others =
                                        Integer.parseInt(cattleFemaleOthers.getText().toString().trim());
                            }
                            // Sum of the five other counts.
                            sum = female_cattle_under_one_year
                                    + female_cattle_in_milk
                                    + female_cattle_dry
                                    + female_cattle_not_calved_once
                                    + female_cattle_others;
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        }
                        } catch (NumberFormatException e) {
                            // A value outside the int range leaves the total as it was.
                        }
                    }
                });
        // Watcher for the in-milk field.
        cattleFemaleInMilk
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s,
                                              int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s,
                                                  int start, int count, int after) {
                    }

                    // Runs after each edit of the in-milk field.
                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                        // Untrimmed length decides the branch.
                        if (s.length() > 0) {
                            int sum = 0;
                            int female_cattle_age = 0;
                            int female_cattle_in_milk = 0;
                            int female_cattle_dry = 0;
                            int female_cattle_not_calved_once = 0;
                            int female_cattle_others = 0;
                            int female_cattle_under_one_year = 0;
                            // Other five fields are parsed only when they have trimmed text.
                            if (cattleFemaleUnderOneYear.getText()
                                    .toString().trim().length() > 0) {
                                female_cattle_under_one_year =
                                        Integer
                                                .parseInt(cattleFemaleUnderOneYear.getText().toString().trim());
                            } else {
                                female_cattle_under_one_year = 0;
                            }
                            if (cattleFemaleAge
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_age =
                                        Integer
                                                .parseInt(cattleFemaleAge
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_age = 0;
                            }

                            if (cattleFemaleDry
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_dry =
                                        Integer
                                                .parseInt(cattleFemaleDry
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_dry = 0;
                            }
                            if (cattleFemaleNotCalvedOnce
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_not_calved_once =
                                        Integer
                                                .parseInt(cattleFemaleNotCalvedOnce
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_not_calved_once = 0;
                            }
                            if (cattleFemaleOthers.getText()
                                    .toString().trim().length() > 0) {
                                female_cattle_others =
                                        Integer
                                                .parseInt(cattleFemaleOthers
                                                        .getText()
                                                        .toString().trim());
                            } else {
                                female_cattle_others = 0;
                            }
                            // This field's value, parsed from its view; the branch guarantees it
                            // is not blank.
                            female_cattle_in_milk =
                                    Integer.parseInt(cattleFemaleInMilk.getText().toString().trim());
                            // Worked example: dry 4, others 1, the rest blank, and 20 typed here
                            // give 0 + 20 + 4 + 0 + 1 + 0 = 25.
                            sum = female_cattle_age
                                    + female_cattle_in_milk
                                    + female_cattle_dry
                                    + female_cattle_not_calved_once
                                    + female_cattle_others
                                    + female_cattle_under_one_year;
                            // Subtotal set to the six-field sum.
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        } else {
                            // In milk was cleared. With the example above the subtotal becomes 0 +
                            // 0 + 4 + 0 + 1 = 5.
                            int sum = 0;
                            int female_cattle_age = 0;
                            int female_cattle_dry = 0;
                            int female_cattle_not_calved_once = 0;
                            int female_cattle_others = 0;
                            int female_cattle_under_one_year = 0;
                            // Blank fields are skipped and keep 0.
                            if (cattleFemaleUnderOneYear.getText().toString().trim().length() > 0) {
                                female_cattle_under_one_year =
                                        Integer.parseInt(cattleFemaleUnderOneYear.getText().toString().trim());
                            }
                            if (cattleFemaleAge.getText().toString().trim().length() > 0) {
                                female_cattle_age =
                                        Integer.parseInt(cattleFemaleAge.getText().toString().trim());
                            }
                            if (cattleFemaleDry.getText().toString().trim().length() > 0) {
                                female_cattle_dry =
                                        Integer.parseInt(cattleFemaleDry.getText().toString().trim());
                            }
                            if (cattleFemaleNotCalvedOnce.getText().toString().trim().length() > 0) {
                                female_cattle_not_calved_once =
                                        Integer.parseInt(cattleFemaleNotCalvedOnce.getText().toString().trim());
                            }
                            if (cattleFemaleOthers.getText().toString().trim().length() > 0) {
                                female_cattle_others =
                                        Integer.parseInt(cattleFemaleOthers.getText().toString().trim());
                            }
                            // Five-field sum without the in-milk count.
                            sum = female_cattle_under_one_year
                                    + female_cattle_age
                                    + female_cattle_dry
                                    + female_cattle_not_calved_once
                                    + female_cattle_others;
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        }
                        } catch (NumberFormatException e) {
                            // A value outside the int range leaves the total as it was.
                        }
                    }
                });
        // Watcher for the dry field.
        cattleFemaleDry
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s,
                                              int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s,
                                                  int start, int count, int after) {
                    }

                    // Runs after each edit of the dry field.
                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                        // Untrimmed length decides the branch.
                        if (s.length() > 0) {
                            int sum = 0;
                            int female_cattle_age = 0;
                            int female_cattle_in_milk = 0;
                            int female_cattle_dry = 0;
                            int female_cattle_not_calved_once = 0;
                            int female_cattle_others = 0;
                            int female_cattle_under_one_year = 0;
                            // Other five fields are read only when their trimmed text is
                            // non-empty.
                            if (cattleFemaleUnderOneYear.getText()
                                    .toString().trim().length() > 0) {
                                female_cattle_under_one_year =
                                        Integer
                                                .parseInt(cattleFemaleUnderOneYear.getText().toString().trim());
                            } else {
                                female_cattle_under_one_year = 0;
                            }
                            if (cattleFemaleAge
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_age =
                                        Integer
                                                .parseInt(cattleFemaleAge
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_age = 0;
                            }

                            if (cattleFemaleInMilk
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_in_milk =
                                        Integer
                                                .parseInt(cattleFemaleInMilk
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_in_milk = 0;
                            }
                            if (cattleFemaleNotCalvedOnce
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_not_calved_once =
                                        Integer
                                                .parseInt(cattleFemaleNotCalvedOnce
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_not_calved_once = 0;
                            }
                            if (cattleFemaleOthers.getText()
                                    .toString().trim().length() > 0) {
                                female_cattle_others =
                                        Integer
                                                .parseInt(cattleFemaleOthers
                                                        .getText()
                                                        .toString().trim());
                            } else {
                                female_cattle_others = 0;
                            }
                            // The dry value is parsed directly. A non-integer entry throws
                            // NumberFormatException, which the watcher's catch takes.
                            female_cattle_dry =
                                    Integer.parseInt(cattleFemaleDry.getText().toString().trim());
                            // Worked example: under one year 7, everything else blank, and 0 typed
                            // here give 7. Clearing the field instead gives the same 7, since a
                            // blank field and 0 contribute alike.
                            sum = female_cattle_age
                                    + female_cattle_in_milk
                                    + female_cattle_dry
                                    + female_cattle_not_calved_once
                                    + female_cattle_others
                                    + female_cattle_under_one_year;
                            // Subtotal set to the six-field sum.
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        } else {
                            // Dry was cleared, so the sum covers the other five fields only.
                            int sum = 0;
                            int female_cattle_age = 0;
                            int female_cattle_in_milk = 0;
                            int female_cattle_not_calved_once = 0;
                            int female_cattle_others = 0;
                            int female_cattle_under_one_year = 0;
                            // Guarded parses; blank fields keep 0.
                            if (cattleFemaleUnderOneYear.getText().toString().trim().length() > 0) {
                                female_cattle_under_one_year =
                                        Integer.parseInt(cattleFemaleUnderOneYear.getText().toString().trim());
                            }
                            if (cattleFemaleAge.getText().toString().trim().length() > 0) {
                                female_cattle_age =
                                        Integer.parseInt(cattleFemaleAge.getText().toString().trim());
                            }
                            if (cattleFemaleInMilk.getText().toString().trim().length() > 0) {
                                female_cattle_in_milk =
                                        Integer.parseInt(cattleFemaleInMilk.getText().toString().trim());
                            }
                            if (cattleFemaleNotCalvedOnce.getText().toString().trim().length() > 0) {
                                female_cattle_not_calved_once =
                                        Integer.parseInt(cattleFemaleNotCalvedOnce.getText().toString().trim());
                            }
                            if (cattleFemaleOthers.getText().toString().trim().length() > 0) {
                                female_cattle_others =
                                        Integer.parseInt(cattleFemaleOthers.getText().toString().trim());
                            }
                            // Five-field sum without the dry count.
                            sum = female_cattle_under_one_year
                                    + female_cattle_age
                                    + female_cattle_in_milk
                                    + female_cattle_not_calved_once
                                    + female_cattle_others;
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        }
                        } catch (NumberFormatException e) {
                            // A value outside the int range leaves the total as it was.
                        }
                    }
                });
        // Watcher for the not-calved-once field.
        cattleFemaleNotCalvedOnce
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s,
                                              int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s,
                                                  int start, int count, int after) {
                    }

                    // Runs after each edit of the not-calved-once field.
                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                        // Untrimmed length decides the branch.
                        if (s.length() > 0) {
                            int sum = 0;
                            int female_cattle_age = 0;
                            int female_cattle_in_milk = 0;
                            int female_cattle_dry = 0;
                            int female_cattle_not_calved_once = 0;
                            int female_cattle_others = 0;
                            int female_cattle_under_one_year = 0;
                            // Other five fields are parsed only when they have trimmed text.
                            if (cattleFemaleUnderOneYear.getText()
                                    .toString().trim().length() > 0) {
                                female_cattle_under_one_year =
                                        Integer
                                                .parseInt(cattleFemaleUnderOneYear.getText().toString().trim());
                            } else {
                                female_cattle_under_one_year = 0;
                            }
                            if (cattleFemaleAge
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_age =
                                        Integer
                                                .parseInt(cattleFemaleAge
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_age = 0;
                            }

                            if (cattleFemaleInMilk
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_in_milk =
                                        Integer
                                                .parseInt(cattleFemaleInMilk
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_in_milk = 0;
                            }
                            if (cattleFemaleDry
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_dry =
                                        Integer
                                                .parseInt(cattleFemaleDry
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_dry = 0;
                            }
                            if (cattleFemaleOthers.getText()
                                    .toString().trim().length() > 0) {
                                female_cattle_others =
                                        Integer
                                                .parseInt(cattleFemaleOthers
                                                        .getText()
                                                        .toString().trim());
                            } else {
                                female_cattle_others = 0;
                            }
                            // Parsed from the view. parseInt accepts a leading minus sign, so if
                            // "-2" reaches the field it is summed as minus two.
                            female_cattle_not_calved_once =
                                    Integer.parseInt(cattleFemaleNotCalvedOnce.getText().toString().trim());
                            // Worked example: others 5, the rest blank, and 3 typed here give 0 +
                            // 0 + 0 + 3 + 5 + 0 = 8.
                            sum = female_cattle_age
                                    + female_cattle_in_milk
                                    + female_cattle_dry
                                    + female_cattle_not_calved_once
                                    + female_cattle_others
                                    + female_cattle_under_one_year;
                            // Subtotal set to the six-field sum.
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        } else {
                            // Not calved once was cleared. With the example above the subtotal
                            // becomes 5.
                            int sum = 0;
                            int female_cattle_age = 0;
                            int female_cattle_in_milk = 0;
                            int female_cattle_dry = 0;
                            int female_cattle_others = 0;
                            int female_cattle_under_one_year = 0;
                            // Guarded parses; blank fields keep 0.
                            if (cattleFemaleUnderOneYear.getText().toString().trim().length() > 0) {
                                female_cattle_under_one_year =
                                        Integer.parseInt(cattleFemaleUnderOneYear.getText().toString().trim());
                            }
                            if (cattleFemaleAge.getText().toString().trim().length() > 0) {
                                female_cattle_age =
                                        Integer.parseInt(cattleFemaleAge.getText().toString().trim());
                            }
                            if (cattleFemaleInMilk.getText().toString().trim().length() > 0) {
                                female_cattle_in_milk =
                                        Integer.parseInt(cattleFemaleInMilk.getText().toString().trim());
                            }
                            if (cattleFemaleDry.getText().toString().trim().length() > 0) {
                                female_cattle_dry =
                                        Integer.parseInt(cattleFemaleDry.getText().toString().trim());
                            }
                            if (cattleFemaleOthers.getText().toString().trim().length() > 0) {
                                female_cattle_others =
                                        Integer.parseInt(cattleFemaleOthers.getText().toString().trim());
                            }
                            // Five-field sum without the not-calved-once count.
                            sum = female_cattle_under_one_year
                                    + female_cattle_age
                                    + female_cattle_in_milk
                                    + female_cattle_dry
                                    + female_cattle_others;
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        }
                        } catch (NumberFormatException e) {
                            // A value outside the int range leaves the total as it was.
                        }
                    }
                });
        // Watcher for the female others field, the last of the six.
        cattleFemaleOthers
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s,
                                              int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s,
                                                  int start, int count, int after) {
                    }

                    // Runs after each edit of the others field.
                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                        // Untrimmed length decides the branch.
                        if (s.length() > 0) {
                            int sum = 0;
                            int female_cattle_age = 0;
                            int female_cattle_in_milk = 0;
                            int female_cattle_dry = 0;
                            int female_cattle_not_calved_once = 0;
                            int female_cattle_others = 0;
                            int female_cattle_under_one_year = 0;
                            // Each of the other five fields is parsed only when it has trimmed
                            // text.
                            if (cattleFemaleUnderOneYear.getText()
                                    .toString().trim().length() > 0) {
                                female_cattle_under_one_year =
                                        Integer
                                                .parseInt(cattleFemaleUnderOneYear.getText().toString().trim());
                            } else {
                                female_cattle_under_one_year = 0;
                            }
                            if (cattleFemaleAge
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_age =
                                        Integer
                                                .parseInt(cattleFemaleAge
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_age = 0;
                            }

                            if (cattleFemaleInMilk
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_in_milk =
                                        Integer
                                                .parseInt(cattleFemaleInMilk
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_in_milk = 0;
                            }
                            if (cattleFemaleDry
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_dry =
                                        Integer
                                                .parseInt(cattleFemaleDry
                                                        .getText()
                                                        .toString()
                                                        .trim());
                            } else {
                                female_cattle_dry = 0;
                            }
                            if (cattleFemaleNotCalvedOnce
                                    .getText().toString()
                                    .trim().length() > 0) {
                                female_cattle_not_calved_once =
                                        Integer.parseInt(cattleFemaleNotCalvedOnce
                                                .getText()
                                                .toString()
                                                .trim());
                            } else {
                                female_cattle_not_calved_once = 0;
                            }
                            // This field's own value. Text that is not a plain decimal int, such
                            // as "1e3", makes parseInt throw, and the catch keeps the previous
                            // subtotal.
                            female_cattle_others =
                                    Integer
                                            .parseInt(cattleFemaleOthers
                                                    .getText()
                                                    .toString().trim());
                            // Worked example: under one year 1, age 1, in milk 1, dry 1, not
                            // calved once 1 and 1 typed here give 6.
                            sum = female_cattle_age
                                    + female_cattle_in_milk
                                    + female_cattle_dry
                                    + female_cattle_not_calved_once
                                    + female_cattle_others
                                    + female_cattle_under_one_year;
                            // Subtotal set to the six-field sum.
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        } else {
                            // Others was cleared. With the example above the subtotal becomes 1 +
                            // 1 + 1 + 1 + 1 = 5.
                            int sum = 0;
                            int female_cattle_age = 0;
                            int female_cattle_in_milk = 0;
                            int female_cattle_dry = 0;
                            int female_cattle_not_calved_once = 0;
                            int female_cattle_under_one_year = 0;
                            // Guarded parses; blank fields keep 0.
                            if (cattleFemaleUnderOneYear.getText().toString().trim().length() > 0) {
                                female_cattle_under_one_year =
                                        Integer.parseInt(cattleFemaleUnderOneYear.getText().toString().trim());
                            }
                            if (cattleFemaleAge.getText().toString().trim().length() > 0) {
                                female_cattle_age =
                                        Integer.parseInt(cattleFemaleAge.getText().toString().trim());
                            }
                            if (cattleFemaleInMilk.getText().toString().trim().length() > 0) {
                                female_cattle_in_milk =
                                        Integer.parseInt(cattleFemaleInMilk.getText().toString().trim());
                            }
                            if (cattleFemaleDry.getText().toString().trim().length() > 0) {
                                female_cattle_dry =
                                        Integer.parseInt(cattleFemaleDry.getText().toString().trim());
                            }
                            if (cattleFemaleNotCalvedOnce.getText().toString().trim().length() > 0) {
                                female_cattle_not_calved_once =
                                        Integer.parseInt(cattleFemaleNotCalvedOnce.getText().toString().trim());
                            }
                            // Five-field sum without the others count.
                            sum = female_cattle_under_one_year
                                    + female_cattle_age
                                    + female_cattle_in_milk
                                    + female_cattle_dry
                                    + female_cattle_not_calved_once;
                            // Writes the reduced subtotal, ending the female cattle watchers.
                            cattleFemaleSubtotal
                                    .setText(String.valueOf(sum));
                        }
                        } catch (NumberFormatException e) {
                            // A value outside the int range leaves the total as it was.
                        }
                    }
                });
    }

    /**
     * Edits a two-count CamelRecord in the shared male donkey layout. The code string donkey
     * decides the captions, the validator, the sex value and which slots of the row receive the
     * two counts. donkey must not be null, since equalsIgnoreCase is called on it before the
     * dialog is shown. The sex value passed is "Male" except for codes 13, 14 and 15, which pass
     * null there.
     */
    public void showDonkeyEditDialog(final CamelRecord record,
                                     final MyTextViewBold maleTotalTextField,
                                     final LivestockEntryFragment adapter,
                                     final String dwarfType,
                                     final String villageTitle,
                                     final MyTextViewBold totalTextField, final String donkey) {
        // A new Dialog is built on each call and stored in the shared field, which the Update and
        // Close handlers use to dismiss it.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        // A touch outside the window does not close the dialog; the back key is not configured
        // here.
        dialog.setCanceledOnTouchOutside(false);
        // The same layout also serves showDonkeyMaleDataEditDialog, both camel dialogs and
        // showDonkeyFemaleEditDialog, which relabel or reuse its two inputs.
        dialog.setContentView(R.layout.edit_donkey_male_dialog_layout);
        // Caption views of the two inputs; they are only relabelled below and are not kept in
        // fields.
        MyTextViewBold
                donkeyUnder3YearTegt =
                (MyTextViewBold) dialog.findViewById(R.id.under_three_years_text);
        MyTextViewBold
                donkeyAbove3YearTegt =
                (MyTextViewBold) dialog.findViewById(R.id.three_years_and_above_txt);
        // Caption of the total row; only codes 13, 14 and 15 change it.
        MyTextViewBold donkeyTotalText =
                (MyTextViewBold) dialog.findViewById(R.id.total_txview);

        // Labels depend on the animal type code
        if (donkey.equalsIgnoreCase("3") || donkey.equalsIgnoreCase("4")) {
            // Codes 3 and 4 share the "Upto 3 years" / "Over 3 years" captions.
            donkeyUnder3YearTegt.setText("Upto 3 years");
            donkeyAbove3YearTegt.setText("Over 3 years");
        } else if (donkey.equalsIgnoreCase("9")) {
            // Code 9 keeps the under/over three-year captions.
            donkeyUnder3YearTegt.setText("Under 3 years");
            donkeyAbove3YearTegt.setText("3 years and above");
        } else if (donkey.equalsIgnoreCase("13")) {
            // For codes 13, 14 and 15 the two inputs take a male and a female count instead of two
            // age bands, and the total row is captioned "Total".
            donkeyUnder3YearTegt.setText("Male");
            donkeyAbove3YearTegt.setText("Female");
            donkeyTotalText.setText("Total");

        } else if (donkey.equalsIgnoreCase("14")) {
            // Same captions as code 13.
            donkeyUnder3YearTegt.setText("Male");
            donkeyAbove3YearTegt.setText("Female");
            donkeyTotalText.setText("Total");
        } else if (donkey.equalsIgnoreCase("15")) {
            // Same captions as codes 13 and 14.
            donkeyUnder3YearTegt.setText("Male");
            donkeyAbove3YearTegt.setText("Female");
            donkeyTotalText.setText("Total");
        } else {
            // Any other code gets four-year captions and, on Update, falls to
            // validateFourYearsThreshold.
            donkeyUnder3YearTegt.setText("Under 4 years");
            donkeyAbove3YearTegt.setText("4 years and above");

        }

        // Inputs are looked up into the donkeyMale fields whatever the code, since the captions
        // are the only thing that changes.
        donkeyMaleUnderThreeYears =
                (EditText) dialog.findViewById(R.id.male_donkey_under_three_years_edit);
        donkeyMaleThreeYearsAndAbove =
                (EditText) dialog.findViewById(R.id.male_donkey_three_years_and_above_edit);
        donkeyMaleSubtotal =
                (EditText) dialog.findViewById(R.id.male_donkey_subtotal_edit);
        // Buttons come from the same layout ids in every dialog of this class.
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // The stored strings are copied in before any linking, so the dialog opens with the
        // record's values, including its saved subtotal.
        donkeyMaleUnderThreeYears.setText(record.getUnderThreeYears());
        donkeyMaleThreeYearsAndAbove.setText(record.getThreeYearsAndAbove());
        donkeyMaleSubtotal.setText(record.getSubtotal());
        // Linking happens after the fields hold the stored values, so the initial setText calls
        // have already run before the helper receives the fields.
        new DonkeyMaleTotalWatcher().linkTotals(donkeyMaleUnderThreeYears,
                donkeyMaleThreeYearsAndAbove,
                donkeyMaleSubtotal);
        // Update handler: read, validate per code, then on success dismiss, write, refresh
        // captions and show a toast.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are copied as trimmed strings before validation; the subtotal is taken
                // from its field, as last set by the linking helper or by the record.
                String maleDonkeyUnder3Years =
                        donkeyMaleUnderThreeYears.getText().toString().trim();
                String maleDonkeyOver3Years =
                        donkeyMaleThreeYearsAndAbove.getText().toString().trim();
                String maleDonkeySubTotal =
                        donkeyMaleSubtotal.getText().toString().trim();
                // The code selects the branch; each branch pairs a validator with a position of
                // the two counts in the update's argument list.
                if (donkey.equalsIgnoreCase("3") || donkey.equalsIgnoreCase("3")) {
                    // Only a true result leads to the dismiss, the write and the refresh. On false
                    // this handler does nothing more, so the dialog stays open with the input.
                    if (new LivestockFormValidator(activity).validateUpToAndOverThreeYears(donkeyMaleUnderThreeYears,
                            donkeyMaleThreeYearsAndAbove)) {
                        // Dismissed before the write; the values were already copied into local
                        // strings.
                        dialog.dismiss();
                        // The fourth value after the id is the sex, "Male" here. The subtotal
                        // fills the seventeenth and eighteenth values, as in every livestock
                        // update in this class, and the two counts go into an adjacent pair
                        // reserved for this code. Every other slot is null, and the timestamp is
                        // last.
                        recordStore.updateLivestockRecord(record.getId(),
                                null, null, null, "Male", null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeyUnder3Years, maleDonkeyOver3Years, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, timestamp);
                        // The male caption is rebuilt from a new store query for this village,
                        // "Male" and dwarfType, summed by the fragment's sumValues; each query
                        // gets its own new empty ArrayList.
                        maleTotalTextField.setText("Male :" +
                                String.valueOf(adapter.sumValues(recordStore
                                        .getLivestockCountsBySex(new ArrayList<String>(),
                                                villageTitle, "Male",
                                                dwarfType))));
                        // The overall caption is rebuilt from the query without a sex filter.
                        totalTextField.setText("Total :" +
                                String.valueOf(adapter
                                        .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                                villageTitle, dwarfType))));
                        // The toast is shown only after the write and both refreshes.
                        Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                    }
                } else if (donkey.equalsIgnoreCase("4") || donkey.equalsIgnoreCase("4")) {
                    // Code 4 uses the same validator and captions as code 3, but its counts go to
                    // a different pair of slots.
                    if (new LivestockFormValidator(activity).validateUpToAndOverThreeYears(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove)) {
                        dialog.dismiss();
                        // Sex "Male" and subtotal in the shared positions; counts in code 4's own
                        // pair of slots.
                        recordStore.updateLivestockRecord(record.getId(),
                                null, null, null, "Male", null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, maleDonkeyUnder3Years, maleDonkeyOver3Years, null, null, null, null, null, null, null,
                                null, null, timestamp);
                        // Same male and total refresh as code 3.
                        maleTotalTextField.setText("Male :" +
                                String.valueOf(adapter.sumValues(recordStore
                                        .getLivestockCountsBySex(new ArrayList<String>(),
                                                villageTitle, "Male",
                                                dwarfType))));
                        totalTextField.setText("Total :" +
                                String.valueOf(adapter
                                        .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                                villageTitle, dwarfType))));
                        Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                    }
                } else if (donkey.equalsIgnoreCase("9") || donkey.equalsIgnoreCase("9")) {
                    // Code 9 validates with validateUnderThreeYearsPair.
                    if (new LivestockFormValidator(activity).validateUnderThreeYearsPair(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove)) {
                        dialog.dismiss();
                        // Sex "Male"; counts in code 9's pair of slots.
                        recordStore.updateLivestockRecord(record.getId(),
                                null, null, null, "Male", null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, maleDonkeyUnder3Years, maleDonkeyOver3Years, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, timestamp);
                        // Code 9 updates only this caption, with the "Mule Count :" prefix and the
                        // count for the village and dwarfType without a sex filter; totalTextField
                        // is not touched in this branch.
                        maleTotalTextField.setText("Mule Count :" +
                                String.valueOf(adapter
                                        .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                                villageTitle, dwarfType))));
                        // Success toast for code 9.
                        Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                    }
                } else if (donkey.equalsIgnoreCase("13")) {
                    // Code 13 requires the male and female pair through
                    // validateMaleFemaleRequired.
                    if (new LivestockFormValidator(activity).validateMaleFemaleRequired(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove)) {
                        dialog.dismiss();
                        // The sex slot is null here, because the two inputs already carry male and
                        // female counts.
                        recordStore.updateLivestockRecord(record.getId(),
                                null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, maleDonkeyUnder3Years, maleDonkeyOver3Years, null, null, null,
                                null, null, timestamp);
                        // Caption prefix "Rabbit Count :" with the village total for dwarfType; no
                        // second caption is refreshed.
                        maleTotalTextField.setText("Rabbit Count :" +
                                String.valueOf(adapter
                                        .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                                villageTitle, dwarfType))));
                        Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                    }
                } else if (donkey.equalsIgnoreCase("14")) {
                    // Code 14 uses the same validator as code 13.
                    if (new LivestockFormValidator(activity).validateMaleFemaleRequired(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove)) {
                        dialog.dismiss();
                        // Null sex slot; code 14's own pair of count slots.
                        recordStore.updateLivestockRecord(record.getId(),
                                null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeyUnder3Years, maleDonkeyOver3Years, null,
                                null, null, timestamp);
                        // Caption prefix "Dog Count :"; only this caption is refreshed.
                        maleTotalTextField.setText("Dog Count :" +
                                String.valueOf(adapter
                                        .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                                villageTitle, dwarfType))));
                        Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                    }
                } else if (donkey.equalsIgnoreCase("15")) {
                    // Code 15 uses the same validator as codes 13 and 14.
                    if (new LivestockFormValidator(activity).validateMaleFemaleRequired(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove)) {
                        dialog.dismiss();
                        // Null sex slot; the counts sit just before the timestamp, after all other
                        // slots.
                        recordStore.updateLivestockRecord(record.getId(),
                                null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, maleDonkeyUnder3Years,
                                maleDonkeyOver3Years, null, timestamp);
                        // Caption prefix "Elephant Count :"; only this caption is refreshed.
                        maleTotalTextField.setText("Elephant Count :" +
                                String.valueOf(adapter
                                        .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                                villageTitle, dwarfType))));
                        Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Every other code is checked against the four-year threshold, matching the
                    // captions set above.
                    if (new LivestockFormValidator(activity).validateFourYearsThreshold(donkeyMaleUnderThreeYears,
                            donkeyMaleThreeYearsAndAbove)) {
                        dialog.dismiss();
                        // Sex "Male"; the counts occupy the earliest pair of slots used by any
                        // code in this method.
                        recordStore.updateLivestockRecord(record.getId(),
                                null, null, null, "Male", null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, maleDonkeyUnder3Years, maleDonkeyOver3Years, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, timestamp);

                        // Male caption refreshed from the per-sex query.
                        maleTotalTextField.setText("Male :" +
                                String.valueOf(adapter.sumValues(recordStore
                                        .getLivestockCountsBySex(new ArrayList<String>(),
                                                villageTitle, "Male",
                                                dwarfType))));
                        // Overall caption refreshed from the query without a sex filter.
                        totalTextField.setText("Total :" +
                                String.valueOf(adapter
                                        .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                                villageTitle, dwarfType))));
                        Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Close just dismisses; no field is read and nothing is written.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog appears only after all views are filled and both handlers are set.
        dialog.show();
    }

    /**
     * Edits a male buffalo record through six usage counts and a subtotal. On a valid Update it
     * writes them under "Male" and refreshes the male and total captions.
     */
    public void showBuffaloMaleEditDialog(final AnimalRecord record, final MyTextViewBold maleTotalTextField, final LivestockEntryFragment adapter,
                                      final String dwarfType, final String villageTitle, final MyTextViewBold totalTextField) {

        // New dialog stored in the shared field for the handlers below.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        // Outside touches do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.edit_buffalo_male_dialog_layout);
        // Looks up the six count inputs and the subtotal from the buffalo male layout.
        buffaloMaleAge = (EditText) dialog.findViewById(R.id.buffalo_male_age);
        buffaloMaleForBreedingOnly =
                (EditText) dialog.findViewById(R.id.buffalo_for_breeding_only);
        buffaloMaleAgricultureAndBreeding =
                (EditText) dialog.findViewById(R.id.buffalo_aggriculture_and_breeding);
        buffaloMaleBullockCart =
                (EditText) dialog.findViewById(R.id.buffalo_bullock_cart);
        buffaloMaleOthers =
                (EditText) dialog.findViewById(R.id.buffalo_others);
        buffaloMaleSubtotal =
                (EditText) dialog.findViewById(R.id.buffalo_subtotal);
        // The agriculture-only input is looked up last, after the subtotal.
        buffaloMaleForAgricultureOnly = (EditText) dialog.findViewById(R.id.buffalo_for_agriculture_only);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // AnimalRecord supplies the same six getters as in the male cattle dialog, here mapped to
        // the buffalo inputs.
        buffaloMaleAge.setText(record.getYoungStock());
        buffaloMaleForBreedingOnly.setText(record.getBreedingOnly());
        buffaloMaleForAgricultureOnly.setText(record.getAgricultureOnly());
        buffaloMaleAgricultureAndBreeding.setText(record.getAgricultureAndBreeding());
        buffaloMaleBullockCart.setText(record.getBullockCart());
        buffaloMaleOthers.setText(record.getOthers());
        // Stored subtotal shown until the linking helper rewrites it.
        buffaloMaleSubtotal.setText(record.getSubtotal());
        // TotalCalculator.bindSumWatchers receives the subtotal as its sixth argument and
        // agriculture-only as its seventh, an order unlike the lookups above.
        new TotalCalculator().bindSumWatchers(buffaloMaleAge, buffaloMaleForBreedingOnly,
                buffaloMaleAgricultureAndBreeding,
                buffaloMaleBullockCart, buffaloMaleOthers,
                buffaloMaleSubtotal, buffaloMaleForAgricultureOnly);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the three first counts as trimmed strings.
                String
                        maleBuffaloAge = buffaloMaleAge.getText().toString().trim(),
                        maleBuffaloForBreeding =
                                buffaloMaleForBreedingOnly.getText().toString().trim(),
                        maleBuffaloForAgriculture = buffaloMaleForAgricultureOnly.getText().toString().trim();
                // Copies the remaining three counts and the subtotal, all trimmed.
                String

                        maleBuffaloForAgricultureAndBreeding =
                                buffaloMaleAgricultureAndBreeding.getText().toString().trim(),
                        maleBuffaloBullockCart = buffaloMaleBullockCart.getText().toString().trim(),
                        maleBuffaloOthers = buffaloMaleOthers.getText().toString()
                                .trim(), maleBuffaloSubTotal = buffaloMaleSubtotal.getText().toString().trim();
                // validateBuffaloMaleUsage receives the six count views but not the subtotal, in
                // the same order as the binding call minus the subtotal.
                if (new LivestockFormValidator(activity)
                        .validateBuffaloMaleUsage(buffaloMaleAge, buffaloMaleForBreedingOnly,
                                buffaloMaleAgricultureAndBreeding,
                                buffaloMaleBullockCart, buffaloMaleOthers, buffaloMaleForAgricultureOnly)) {
                    // Dismissed only once the validator returns true.
                    dialog.dismiss();
                    // Sex "Male" is the fourth value and the subtotal fills the seventeenth and
                    // eighteenth. The six counts follow in the nineteenth to twenty-fourth in the
                    // order age, breeding only, agriculture only, agriculture and breeding,
                    // bullock cart, others.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, "Male", null, null, null, null, null,
                            null, null, null, null, null, null, null, maleBuffaloSubTotal, maleBuffaloSubTotal,
                            maleBuffaloAge,
                            maleBuffaloForBreeding,
                            maleBuffaloForAgriculture,
                            maleBuffaloForAgricultureAndBreeding,
                            maleBuffaloBullockCart,
                            maleBuffaloOthers, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Male caption rebuilt from a fresh per-sex query.
                    maleTotalTextField.setText("Male :" +
                            String.valueOf(adapter.sumValues(recordStore
                                    .getLivestockCountsBySex(new ArrayList<String>(),
                                            villageTitle, "Male",
                                            dwarfType))));
                    // Total caption rebuilt from the query without a sex filter.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageTitle, dwarfType))));
                    // Success toast after both refreshes.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();


                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a female cattle record with six counts and a subtotal. It uses this class's female
     * watchers for the running total and refreshes the female and total captions after a valid
     * Update.
     */
    public void showCattleFemaleEditDialog(final BovineRecord record,
                                        final MyTextViewBold femaleTotalTextField,
                                        final LivestockEntryFragment adapter,
                                        final String dwarfType,
                                        final String villageTitle,
                                        final MyTextViewBold totalTextField) {

        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Female cattle layout; its ids are looked up into the cattleFemale fields.
        dialog.setContentView(R.layout.edit_cattle_female_dialog);
        // Each lookup must succeed before attachFemaleTotalWatchers, which reads these fields
        // directly.
        cattleFemaleUnderOneYear = (EditText) dialog.findViewById(R.id.under_one_yr_age);
        cattleFemaleAge = (EditText) dialog.findViewById(R.id.female_age);
        cattleFemaleInMilk =
                (EditText) dialog.findViewById(R.id.in_milk_edit);
        cattleFemaleDry =
                (EditText) dialog.findViewById(R.id.dry_edit);
        cattleFemaleNotCalvedOnce =
                (EditText) dialog.findViewById(R.id.not_calved_once_edit);
        cattleFemaleOthers =
                (EditText) dialog.findViewById(R.id.female_others_edit);
        cattleFemaleSubtotal =
                (EditText) dialog.findViewById(R.id.female_subtotal);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // The BovineRecord getters fill the six inputs and the subtotal.
        cattleFemaleUnderOneYear.setText(record.getUnderOneYear());
        cattleFemaleAge.setText(record.getFemaleAge());
        cattleFemaleInMilk.setText(record.getInMilk());
        cattleFemaleDry.setText(record.getDry());
        cattleFemaleNotCalvedOnce.setText(record.getNotCalvedOnce());
        cattleFemaleOthers.setText(record.getOthers());
        // Stored subtotal shown until a count changes.
        cattleFemaleSubtotal.setText(record.getSubtotal());
        // The watchers are attached after the fill, so the initial values do not trigger a
        // recomputation and the saved subtotal stays as stored.
        attachFemaleTotalWatchers();

        // Update handler for the female cattle dialog.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies all six counts and the subtotal as trimmed strings.
                String
                        femaleUnderOneYear = cattleFemaleUnderOneYear.getText().toString().trim(),
                        femaleAge = cattleFemaleAge.getText().toString().trim(),
                        femaleInMilk = cattleFemaleInMilk.getText().toString().trim(),
                        femaleDry = cattleFemaleDry.getText().toString().trim(),
                        femaleNotCalvedOnce = cattleFemaleNotCalvedOnce
                                .getText().toString().trim(),
                        femaleOthers = cattleFemaleOthers.getText().toString().trim(),
                        femaleSubTotal = cattleFemaleSubtotal.getText().toString().trim();
                // validateCattleFemaleAgeRanges receives the six count views in layout order; a
                // false result leaves the dialog open.
                if (new LivestockFormValidator(activity).validateCattleFemaleAgeRanges(cattleFemaleUnderOneYear, cattleFemaleAge,
                        cattleFemaleInMilk, cattleFemaleDry, cattleFemaleNotCalvedOnce, cattleFemaleOthers)) {
                    // Closes once the values pass validation.
                    dialog.dismiss();
                    // "Female" is used only for the caption query; the update itself passes null
                    // as the sex value.
                    String dairyKey = "Female";
                    // The counts go in the eleventh to sixteenth values after the id in the order
                    // under one year, age, in milk, dry, not calved once, others, and the subtotal
                    // fills the seventeenth and eighteenth.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, null, null, null, null, null, null,
                            null, femaleUnderOneYear,
                            femaleAge, femaleInMilk,
                            femaleDry, femaleNotCalvedOnce,
                            femaleOthers, femaleSubTotal,
                            femaleSubTotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);

                    // Female caption rebuilt from the per-sex query using dairyKey.
                    femaleTotalTextField.setText("Female :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageTitle,
                                            dairyKey, dwarfType))));
                    // Total caption rebuilt from the query without a sex filter.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageTitle, dwarfType))));
                    // Success toast after the write and refreshes.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();

                }

            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a female donkey record with two counts and a subtotal. The linked sum comes from
     * DonkeyTotalsWatcher's alternate binding. On Update it validates with validateThreeYearsCattle and
     * saves under "Female".
     */
    public void showDonkeyFemaleDataEditDialog(final DonkeyFemaleData record,
                                          final MyTextViewBold femaleTotalTextField, final LivestockEntryFragment adapter,
                                          final String dwarfType,
                                          final String villageTitle,
                                          final MyTextViewBold totalTextField) {

        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Female donkey layout, used only by this method.
        dialog.setContentView(R.layout.edit_donkey_female_dialog_layout);
        // The three-years-and-above input is looked up before the under-three-years one; the order
        // has no effect.
        donkeyFemaleThreeYearsAndAbove =
                (EditText) dialog.findViewById(R.id.female_donkey_three_years_and_above_edit);
        donkeyFemaleUnderThreeYears =
                (EditText) dialog.findViewById(R.id.female_donkey_under_three_years_edit);
        donkeyFemaleSubtotal =
                (EditText) dialog.findViewById(R.id.female_donkey_subtotal_edit);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // The DonkeyFemaleData getters fill the inputs; the saved subtotal shows until it is
        // relinked.
        donkeyFemaleUnderThreeYears.setText(record.getUnderThreeYears());
        donkeyFemaleThreeYearsAndAbove.setText(record.getThreeYearsAndAbove());
        donkeyFemaleSubtotal.setText(record.getSubtotal());
        // The alternate binding is used here, while the male data dialog uses bindTwoFieldSum on
        // the same helper class.
        new DonkeyTotalsWatcher().bindTwoFieldSumAlt(donkeyFemaleUnderThreeYears, donkeyFemaleThreeYearsAndAbove,
                donkeyFemaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies both counts and the subtotal as trimmed strings.
                String
                        femaleDonkeyUnderThreeYears =
                        donkeyFemaleUnderThreeYears.getText().toString().trim(),
                        femaleDonkeyThreeYearsAndAbove =
                                donkeyFemaleThreeYearsAndAbove.getText().toString().trim(),
                        femaleDonkeySubTotal =
                                donkeyFemaleSubtotal.getText().toString().trim();
                // Update proceeds only when validateThreeYearsCattle accepts both count views.
                if (new LivestockFormValidator(activity).validateThreeYearsCattle(donkeyFemaleUnderThreeYears, donkeyFemaleThreeYearsAndAbove)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // Used both as the sex value in the update and as the caption query key.
                    String dairyKey = "Female";
                    // "Female" is the fourth value and the subtotal fills the seventeenth and
                    // eighteenth; the under-three and three-and-above counts take an adjacent pair
                    // further along, and the rest is null.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, dairyKey, null, null, null, null, null,
                            null, null, null, null, null, null, null, femaleDonkeySubTotal, femaleDonkeySubTotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, femaleDonkeyUnderThreeYears,
                            femaleDonkeyThreeYearsAndAbove, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Female caption rebuilt from the per-sex query.
                    femaleTotalTextField.setText("Female :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageTitle,
                                            dairyKey, dwarfType))));
                    // Total caption rebuilt for the village and dwarfType.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a male DonkeyMaleData record in the shared male donkey layout, with fixed captions
     * from the layout, and saves it under "Male".
     */
    public void showDonkeyMaleDataEditDialog(final DonkeyMaleData record,
                                          final MyTextViewBold maleTextField, final LivestockEntryFragment adapter,
                                          final String dwarfType, final String villageName,
                                          final MyTextViewBold totalTextField) {
        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Same layout as showDonkeyEditDialog, without any relabelling.
        dialog.setContentView(R.layout.edit_donkey_male_dialog_layout);
        // Inputs go into the shared donkeyMale fields, replacing any views from an earlier donkey
        // or camel dialog.
        donkeyMaleUnderThreeYears =
                (EditText) dialog.findViewById(R.id.male_donkey_under_three_years_edit);
        donkeyMaleThreeYearsAndAbove =
                (EditText) dialog.findViewById(R.id.male_donkey_three_years_and_above_edit);
        donkeyMaleSubtotal =
                (EditText) dialog.findViewById(R.id.male_donkey_subtotal_edit);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // Stored values are copied in first; the subtotal shows its saved value.
        donkeyMaleUnderThreeYears.setText(record.getUnderThreeYears());
        donkeyMaleThreeYearsAndAbove.setText(record.getThreeYearsAndAbove());
        donkeyMaleSubtotal.setText(record.getSubtotal());
        // bindTwoFieldSum links the two counts to the subtotal.
        new DonkeyTotalsWatcher().bindTwoFieldSum(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove,
                donkeyMaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the two counts and the subtotal as trimmed strings.
                String
                        maleDonkeyUnderThreeYears =
                        donkeyMaleUnderThreeYears.getText().toString().trim(),
                        maleDonkeyThreeYearsAndOver =
                                donkeyMaleThreeYearsAndAbove.getText().toString().trim(),
                        maleDonkeySubTotal =
                                donkeyMaleSubtotal.getText().toString().trim();
                // Same three-year validator as the female data dialog.
                if (new LivestockFormValidator(activity).validateThreeYearsCattle(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove)) {
                    // Dismissed after a successful validation.
                    dialog.dismiss();
                    // Sex value for both the update and the caption query.
                    String key = "Male";
                    // "Male" is the fourth value, the subtotal fills the seventeenth and
                    // eighteenth, and the two counts sit in the adjacent pair before the fiftieth
                    // value; the rest is null.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, key, null, null, null, null, null,
                            null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, maleDonkeyUnderThreeYears, maleDonkeyThreeYearsAndOver, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Male caption rebuilt from the per-sex query.
                    maleTextField.setText("Male :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageName,
                                            key, dwarfType))));
                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageName,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a duck record with three counts and a total through the poultry store methods; the
     * fragment here is a PoultryFragment, whose sumCounts builds the captions.
     */
    public void showDuckEditDialog(final DuckData record,
                                          final MyTextViewBold femaleTotalTextField, final PoultryFragment adapter,
                                          final String dwarfType,
                                          final String villageTitle,
                                          final MyTextViewBold totalTextField) {
        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Duck layout with drakes, ducks, ducklings and total inputs.
        dialog.setContentView(R.layout.edit_poultry_duck_layout);
        // Input views are kept in the duck fields for the handler below.
        duckDrakesNumber =
                (EditText) dialog.findViewById(R.id.drakes_number_edit);
        duckDucksNumber =
                (EditText) dialog.findViewById(R.id.ducks_number_edit);
        duckDucklingsBelowSixMonths =
                (EditText) dialog.findViewById(R.id.ducklings_below_six_months_Edit);
        duckTotal =
                (EditText) dialog.findViewById(R.id.total_duck_edit);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // DuckData getters fill the three counts and the total.
        duckDrakesNumber.setText(record.getDrakes());
        duckDucksNumber.setText(record.getDucks());
        duckDucklingsBelowSixMonths.setText(record.getDucklings());
        duckTotal.setText(record.getTotal());
        // bindThreeFieldSum links the three counts to the total.
        new PoultryTotalsWatcher().bindThreeFieldSum(duckDrakesNumber, duckDucksNumber, duckDucklingsBelowSixMonths,
                duckTotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three counts are trimmed, but the total is taken as its raw text.
                String
                        duckDrakes = duckDrakesNumber.getText().toString().trim(),
                        duckDucks = duckDucksNumber.getText().toString().trim(),
                        duckDucklings = duckDucklingsBelowSixMonths
                                .getText().toString().trim(), duckSuultryTotal = duckTotal.getText().toString();
                // validateDrakesAndDucks receives the three count views and not the total.
                if (new LivestockFormValidator(activity)
                        .validateDrakesAndDucks(duckDrakesNumber,
                                duckDucksNumber,
                                duckDucklingsBelowSixMonths)) {
                    // Dismissed after the counts pass.
                    dialog.dismiss();
                    // The total is the seventh value after the id, as in every poultry update
                    // here, and drakes, ducks and ducklings follow in the eighth to tenth; all
                    // other slots are null, and the timestamp is last.
                    recordStore.updatePoultryRecord(record.getId(),
                            null, null,
                            null, null, null, null,
                            duckSuultryTotal, duckDrakes,
                            duckDucks, duckDucklings,
                            null, null, null,
                            null, null, null,
                            null, null, null, timestamp);
                    // Despite its parameter name, this caption gets "Duck Count :" with the same
                    // village and dwarfType sum as the total caption.
                    femaleTotalTextField.setText("Duck Count :" +
                            String.valueOf(adapter
                                    .sumCounts(recordStore.getPoultryCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // Both captions come from the same query, so they show the same number.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumCounts(recordStore.getPoultryCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();


                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a fowl record with cocks, hens, young chickens and a total, written through
     * updatePoultryRecord.
     */
    public void showFowlEditDialog(final FowlData record,
                                       final MyTextViewBold fowlCountText, final PoultryFragment adapter,
                                       final String dwarfType,
                                       final String villageTitle,
                                       final MyTextViewBold totalText) {
        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Fowl layout.
        dialog.setContentView(R.layout.edit_poultry_fowl_dialog_layout);
        // Input views go into the fowl fields.
        fowlCockNumber =
                (EditText) dialog.findViewById(R.id.cock_number_edit);
        fowlHenNumber =
                (EditText) dialog.findViewById(R.id.hen_number_edit);
        fowlChickenBelowFiveMonths =
                (EditText) dialog.findViewById(R.id.chicken_below_five_months_Edit);
        fowlTotal =
                (EditText) dialog.findViewById(R.id.total_fowl_edit);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // FowlData getters fill the three counts and the total.
        fowlCockNumber.setText(record.getCocks());
        fowlHenNumber.setText(record.getHens());
        fowlChickenBelowFiveMonths.setText(record.getChickens());
        fowlTotal.setText(record.getTotal());
        // PoultryTotals.bindThreeInputTotal links the three counts to the total.
        new PoultryTotals().bindThreeInputTotal(fowlCockNumber,
                fowlHenNumber,
                fowlChickenBelowFiveMonths,
                fowlTotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts trimmed; the total is read as raw text.
                String
                        cockFowl = fowlCockNumber.getText().toString().trim(),
                        henFowl = fowlHenNumber.getText().toString().trim(),
                        chickenBelowFiveMonths =
                                fowlChickenBelowFiveMonths.getText().toString().trim(),
                        totalCountFowl = fowlTotal.getText().toString();
                // validateCocksAndHens checks the three count views.
                if (new LivestockFormValidator(activity).validateCocksAndHens(fowlCockNumber,
                        fowlHenNumber,
                        fowlChickenBelowFiveMonths)) {
                    // Dismissed after the counts pass.
                    dialog.dismiss();
                    // Cocks, hens and young chickens go in the fourth to sixth values after the
                    // id, and the total in the seventh; the rest is null and the timestamp is
                    // last.
                    recordStore.updatePoultryRecord(record.getId(),
                            null,
                            null, null, cockFowl,
                            henFowl, chickenBelowFiveMonths,
                            totalCountFowl,
                            null, null, null,
                            null, null, null,
                            null, null, null,
                            null, null, null, timestamp);
                    // Fowl caption rebuilt from the poultry count query for this village and
                    // dwarfType.
                    fowlCountText.setText("Fowl Count :" +
                            String.valueOf(adapter.sumCounts(recordStore
                                    .getPoultryCounts(new ArrayList<String>(),
                                            villageTitle, dwarfType))));
                    // The total caption uses the same query, so both show the same number.
                    totalText.setText("Total :" +
                            String.valueOf(adapter
                                    .sumCounts(recordStore.getPoultryCounts(new ArrayList<String>(),
                                            villageTitle, dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();


                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a female goat record with four counts and a subtotal, without an others field, and
     * refreshes the female and total captions.
     */
    public void showGoatFemaleEditDialog(final GoatFemaleData record,
                                           final MyTextViewBold femaleTotalTextField, final LivestockEntryFragment adapter,
                                           final String dwarfType, final String villageName,
                                           final MyTextViewBold totalTextField) {

        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Female goat layout.
        dialog.setContentView(R.layout.goat_edit_female_dialog_layout);
        // The four count inputs and the subtotal are looked up from it.
        goatFemaleUnderOneYear =
                (EditText) dialog.findViewById(R.id.female_goat_under_one_yr_edit);
        goatFemaleInMilk =
                (EditText) dialog.findViewById(R.id.female_goat_in_milk_edit);
        goatFemaleDry =
                (EditText) dialog.findViewById(R.id.female_goat_dry_edit);
        goatFemaleNotCalvedOnce =
                (EditText) dialog.findViewById(R.id.female_goat_not_calved_once_edit);
        goatFemaleSubtotal =
                (EditText) dialog.findViewById(R.id.female_goat_subtotal);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // GoatFemaleData getters fill the inputs; the saved subtotal shows first.
        goatFemaleUnderOneYear.setText(record.getUnderOneYear());
        goatFemaleInMilk.setText(record.getInMilk());
        goatFemaleDry.setText(record.getDry());
        goatFemaleNotCalvedOnce.setText(record.getNotCalvedOnce());
        goatFemaleSubtotal.setText(record.getSubtotal());
        // GoatTotals.bindFourInputTotal links the four counts to the subtotal.
        new GoatTotals().bindFourInputTotal(goatFemaleUnderOneYear, goatFemaleInMilk,
                goatFemaleDry, goatFemaleNotCalvedOnce,
                goatFemaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the four counts and the subtotal, all trimmed.
                String
                        femaleUnderOneYear = goatFemaleUnderOneYear.getText().toString().trim(),
                        femaleInMilk = goatFemaleInMilk.getText().toString().trim(),
                        femaleDry = goatFemaleDry.getText().toString().trim(),
                        femaleNotCalvedOnce =
                                goatFemaleNotCalvedOnce.getText().toString().trim(),
                        femaleSubtotal = goatFemaleSubtotal.getText().toString().trim();
                // validateFemaleCattleAges is applied to the four goat count views.
                if (new LivestockFormValidator(activity).validateFemaleCattleAges(goatFemaleUnderOneYear,
                        goatFemaleInMilk,
                        goatFemaleDry,
                        goatFemaleNotCalvedOnce)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // Used for the caption query only; the update passes null as the sex value.
                    String femaleKey = "Female";
                    // The subtotal fills the seventeenth and eighteenth values, and under one
                    // year, in milk, dry and not calved once take the thirty-third to
                    // thirty-sixth.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, femaleSubtotal, femaleSubtotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, femaleUnderOneYear,
                            femaleInMilk, femaleDry,
                            femaleNotCalvedOnce, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Female caption rebuilt from the per-sex query.
                    femaleTotalTextField.setText("Female :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageName,
                                            femaleKey,
                                            dwarfType))));
                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageName,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a male goat record with two age counts and a subtotal, saved under "Male".
     */
    public void showGoatMaleEditDialog(final GoatMaleData record,
                                         final MyTextViewBold maleTextField, final LivestockEntryFragment adapter,
                                         final String dwarfType, final String villageName,
                                         final MyTextViewBold totalTextField) {

        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Male goat layout.
        dialog.setContentView(R.layout.goat_edit_dialog_layout);
        // Inputs go into the goat male fields.
        goatMaleUnderOneYear =
                (EditText) dialog.findViewById(R.id.male_goat_under_one_year_edit);
        goatMaleOneYearAbove =
                (EditText) dialog.findViewById(R.id.male_goat_one_year_above_edit);
        goatMaleSubtotal =
                (EditText) dialog.findViewById(R.id.male_goat_subtotal_edit);
        // Values are copied in before the buttons are looked up; the order of these two steps has
        // no effect.
        goatMaleUnderOneYear.setText(record.getUnderOneYear());
        goatMaleOneYearAbove.setText(record.getOneYearAndAbove());
        goatMaleSubtotal.setText(record.getSubtotal());
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // bindTwoInputTotal links the two counts to the subtotal.
        new GoatTotals().bindTwoInputTotal(goatMaleUnderOneYear, goatMaleOneYearAbove, goatMaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies both counts and the subtotal, trimmed.
                String
                        goatUnderOneYear = goatMaleUnderOneYear.getText().toString().trim(),
                        goatOneYearAbove = goatMaleOneYearAbove.getText().toString().trim(),
                        goatSubtotal = goatMaleSubtotal.getText().toString().trim();
                // validateOneYearCattle checks the two count views.
                if (new LivestockFormValidator(activity).validateOneYearCattle(goatMaleUnderOneYear,
                        goatMaleOneYearAbove)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // Sex value for both the update and the caption query.
                    String maleKey = "Male";
                    // "Male" is the fourth value, the subtotal fills the seventeenth and
                    // eighteenth, and the two counts take the thirty-first and thirty-second.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, maleKey, null, null, null, null, null,
                            null, null, null, null, null, null, null, goatSubtotal, goatSubtotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, goatUnderOneYear,
                            goatOneYearAbove, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Male caption rebuilt from the per-sex query.
                    maleTextField.setText("Male :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageName,
                                            maleKey,
                                            dwarfType))));
                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageName,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a female HorseFemaleData record with three counts and a subtotal, saved under
     * "Female".
     */
    public void showHorseFemaleEditDialog(final HorseFemaleData record,
                                           final MyTextViewBold femaleTotalTextField, final LivestockEntryFragment adapter,
                                           final String dwarfType, final String villageName,
                                           final MyTextViewBold totalTextField) {

        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Female horse layout, used only here.
        dialog.setContentView(R.layout.edit_horse_female_dialog_layout);
        // Inputs go into the horseFemale fields.
        horseFemaleUnderThreeYears =
                (EditText) dialog.findViewById(R.id.horse_female_under_three_years_edit);
        horseFemaleCartCarriage =
                (EditText) dialog.findViewById(R.id.horse_female_used_for_cart_carriege_edit);
        horseFemaleSport =
                (EditText) dialog.findViewById(R.id.horse_female_used_for_sport);
        horseFemaleSubtotal =
                (EditText) dialog.findViewById(R.id.female_horse_subtotal);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // HorseFemaleData getters fill the inputs.
        horseFemaleUnderThreeYears.setText(record.getUnderThreeYears());
        horseFemaleCartCarriage.setText(record.getCartCarriage());
        horseFemaleSport.setText(record.getSport());
        horseFemaleSubtotal.setText(record.getSubtotal());
        // attachTotalWatchersAlt is used here; the male dialog calls attachTotalWatchers on the
        // same helper class.
        new HorseTotalCalculator().attachTotalWatchersAlt(horseFemaleUnderThreeYears, horseFemaleCartCarriage,
                horseFemaleSport,
                horseFemaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the three counts and the subtotal, all trimmed.
                String
                        horseUnderThreeYears = horseFemaleUnderThreeYears.getText().toString().trim(),
                        cartCarriage = horseFemaleCartCarriage.getText().toString().trim(),
                        sport = horseFemaleSport.getText().toString().trim(),
                        subTotal = horseFemaleSubtotal.getText().toString().trim();
                // validateUnderThreeYearsUsage checks the three count views and is shared by all the horse
                // dialogs in this class.
                if (new LivestockFormValidator(activity).validateUnderThreeYearsUsage(horseFemaleUnderThreeYears,
                        horseFemaleCartCarriage,
                        horseFemaleSport)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // Sex value for both the update and the caption query.
                    String key = "Female";
                    // "Female" is the fourth value, the subtotal fills the seventeenth and
                    // eighteenth, and under three years, cart or carriage, and sport take the
                    // forty-fourth to forty-sixth.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, key, null, null, null, null, null,
                            null, null, null, null, null, null, null, subTotal, subTotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, horseUnderThreeYears, cartCarriage, sport, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Female caption rebuilt from the per-sex query.
                    femaleTotalTextField.setText("Female :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageName,
                                            key,
                                            dwarfType))));
                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageName,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a male HorseMaleData record with three counts and a subtotal, saved under "Male".
     */
    public void showHorseMaleEditDialog(final HorseMaleData record,
                                         final MyTextViewBold maleTextField, final LivestockEntryFragment adapter,
                                         final String dwarfType,
                                         final String villageTitle,
                                         final MyTextViewBold totalTextField) {

        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Male horse layout, shared with both HorseEntry dialogs.
        dialog.setContentView(R.layout.edit_horse_male_dialog_layout);
        // Inputs go into the horseMale fields, replacing any views from an earlier horse dialog.
        horseMaleUnderThreeYears =
                (EditText) dialog.findViewById(R.id.horse_male_under_three_years_edit);
        horseMaleCartCarriage =
                (EditText) dialog.findViewById(R.id.horse_male_used_for_cart_carriege_edit);
        horseMaleSport =
                (EditText) dialog.findViewById(R.id.horse_male_used_for_sport);
        horseMaleSubtotal =
                (EditText) dialog.findViewById(R.id.horse_male_subtotal);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // HorseMaleData getters fill the inputs.
        horseMaleUnderThreeYears.setText(record.getUnderThreeYears());
        horseMaleCartCarriage.setText(record.getCartCarriage());
        horseMaleSport.setText(record.getSport());
        horseMaleSubtotal.setText(record.getSubtotal());
        // attachTotalWatchers on HorseTotalCalculator links the three counts to the subtotal.
        new HorseTotalCalculator().attachTotalWatchers(horseMaleUnderThreeYears, horseMaleCartCarriage,
                horseMaleSport,
                horseMaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the three counts and the subtotal, all trimmed.
                String
                        horseUnderThreeYears = horseMaleUnderThreeYears.getText().toString().trim(),
                        cartCarriage = horseMaleCartCarriage.getText().toString().trim(),
                        sport = horseMaleSport.getText().toString().trim(),
                        subTotal = horseMaleSubtotal.getText().toString().trim();
                // Same validator as the female horse dialog.
                if (new LivestockFormValidator(activity).validateUnderThreeYearsUsage(horseMaleUnderThreeYears,
                        horseMaleCartCarriage,
                        horseMaleSport)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // Sex value for both the update and the caption query.
                    String key = "Male";
                    // "Male" is the fourth value, the subtotal fills the seventeenth and
                    // eighteenth, and the three counts take the forty-first to forty-third, three
                    // places before the female record's slots.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, key, null, null, null, null, null,
                            null, null, null, null, null, null, null, subTotal, subTotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, horseUnderThreeYears, cartCarriage, sport, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Male caption rebuilt from the per-sex query.
                    maleTextField.setText("Male :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageTitle,
                                            key,
                                            dwarfType))));
                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits an OtherBirdsEntry with five bird counts and a total, written through
     * updatePoultryRecord.
     */
    public void showOtherPoultryEditDialog(final OtherBirdsEntry record,
                                           final MyTextViewBold textField, final PoultryFragment adapter,
                                           final String dwarfType,
                                           final String villageTitle,
                                           final MyTextViewBold totalTextField) {

        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Layout for the other poultry birds.
        dialog.setContentView(R.layout.edit_other_poultry_birds_layout);
        // The five count inputs and the total go into the otherPoultry fields.
        otherPoultryQuails =
                (EditText) dialog.findViewById(R.id.quails_number_edit);
        otherPoultryGiniFowl =
                (EditText) dialog.findViewById(R.id.gini_number_fowl_edit);
        otherPoultryOstrich =
                (EditText) dialog.findViewById(R.id.ostrich_number_edit);
        otherPoultryEmu =
                (EditText) dialog.findViewById(R.id.emu_number_edit);
        otherPoultryGeese =
                (EditText) dialog.findViewById(R.id.geese_number_edit);
        otherPoultryTotal =
                (EditText) dialog.findViewById(R.id.total_other_poultry_edit);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // OtherBirdsEntry getters fill the counts and the total.
        otherPoultryQuails.setText(record.getQuails());
        otherPoultryGiniFowl.setText(record.getGuineaFowl());
        otherPoultryOstrich.setText(record.getOstriches());
        otherPoultryEmu.setText(record.getEmus());
        otherPoultryGeese.setText(record.getGeese());
        otherPoultryTotal.setText(record.getTotal());
        // PoultryTotalLinker.linkSum receives the five counts followed by the total.
        new PoultryTotalLinker().linkSum(otherPoultryQuails,
                otherPoultryGiniFowl,
                otherPoultryOstrich,
                otherPoultryEmu,
                otherPoultryGeese,
                otherPoultryTotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These local strings have the same names as the EditText fields, so the fields
                // are reached through LivestockEditDialogs.this. Inside this block an unqualified
                // name means the string. The total is read without trim.
                String
                        otherPoultryQuails = LivestockEditDialogs.this.otherPoultryQuails.getText().toString().trim(),
                        otherPoultryGiniFowl = LivestockEditDialogs.this.otherPoultryGiniFowl.getText().toString().trim(),
                        otherPoultryOstrich = LivestockEditDialogs.this.otherPoultryOstrich.getText().toString().trim(),
                        otherPoultryEmu = LivestockEditDialogs.this.otherPoultryEmu.getText().toString().trim(),
                        otherPoultryGeese = LivestockEditDialogs.this.otherPoultryGeese.getText().toString().trim(),
                        otherPoultryTotal = LivestockEditDialogs.this.otherPoultryTotal.getText().toString();
                // The validator gets the five EditText fields, qualified because the unqualified
                // names refer to the strings.
                if (new LivestockFormValidator(activity)
                        .validateFarmBirds(LivestockEditDialogs.this.otherPoultryQuails,
                                LivestockEditDialogs.this.otherPoultryGiniFowl,
                                LivestockEditDialogs.this.otherPoultryOstrich,
                                LivestockEditDialogs.this.otherPoultryEmu,
                                LivestockEditDialogs.this.otherPoultryGeese)) {
                    // Dismissed after the counts pass.
                    dialog.dismiss();
                    // The total is the seventh value after the id, and quails, guinea fowl,
                    // ostrich, emu and geese take the thirteenth to seventeenth; the rest is null
                    // and the timestamp is last.
                    recordStore.updatePoultryRecord(record.getId(),
                            null, null,
                            null, null, null, null, otherPoultryTotal,
                            null, null, null,
                            null, null, otherPoultryQuails,
                            otherPoultryGiniFowl, otherPoultryOstrich,
                            otherPoultryEmu, otherPoultryGeese,
                            null, null, timestamp);
                    // Caption with the "Other poultry birds Count :" prefix, from the poultry
                    // query for this village and dwarfType.
                    textField.setText("Other poultry birds Count :" +
                            String.valueOf(adapter
                                    .sumCounts(recordStore.getPoultryCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // The total caption repeats the same query result.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumCounts(recordStore.getPoultryCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a male CamelEntry in the male donkey layout, relabelled for under and over six months,
     * and saves it under "Male".
     */
    public void showCamelMaleEditDialog(final CamelEntry record,
                                         final MyTextViewBold textField, final LivestockEntryFragment adapter,
                                         final String dwarfType,
                                         final String villageTitle,
                                         final MyTextViewBold totalTextField) {

        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Reuses the male donkey layout; only its captions change.
        dialog.setContentView(R.layout.edit_donkey_male_dialog_layout);
        // Caption views for the two inputs, relabelled below.
        MyTextViewBold
                donkeyUnder3YearTegt =
                (MyTextViewBold) dialog.findViewById(R.id.under_three_years_text);
        MyTextViewBold
                donkeyAbove3YearTegt =
                (MyTextViewBold) dialog.findViewById(R.id.three_years_and_above_txt);
        // Six-month captions replace the layout's three-year ones.
        donkeyUnder3YearTegt.setText("Under 6 months");
        donkeyAbove3YearTegt.setText("6 months and above");
        // Inputs go into the shared donkeyMale fields.
        donkeyMaleUnderThreeYears =
                (EditText) dialog.findViewById(R.id.male_donkey_under_three_years_edit);
        donkeyMaleThreeYearsAndAbove =
                (EditText) dialog.findViewById(R.id.male_donkey_three_years_and_above_edit);
        donkeyMaleSubtotal =
                (EditText) dialog.findViewById(R.id.male_donkey_subtotal_edit);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // The camel getters for the six-month bands fill the two inputs.
        donkeyMaleUnderThreeYears.setText(record.getUnderSixMonths());
        donkeyMaleThreeYearsAndAbove.setText(record.getSixMonthsAndAbove());
        donkeyMaleSubtotal.setText(record.getSubtotal());
        // CamelTotals.bindTotals links the two inputs to the subtotal.
        new CamelTotals().bindTotals(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove,
                donkeyMaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the two counts and the subtotal, trimmed; the local names keep the donkey
                // wording of the layout.
                String
                        maleDonkeyUnder3Years =
                        donkeyMaleUnderThreeYears.getText().toString().trim(),
                        maleDonkeyOver3Years =
                                donkeyMaleThreeYearsAndAbove.getText().toString().trim(),
                        maleDonkeySubTotal = donkeyMaleSubtotal.getText().toString().trim();
                // Checked against the six-month threshold.
                if (new LivestockFormValidator(activity).validateSixMonthsThreshold(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // "Male" is the fourth value, the subtotal fills the seventeenth and
                    // eighteenth, and the two counts take the fifty-fifth and fifty-sixth.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, "Male", null, null, null, null, null,
                            null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, maleDonkeyUnder3Years,
                            maleDonkeyOver3Years, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Male caption rebuilt from the per-sex query.
                    textField.setText("Male :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageTitle,
                                            "Male",
                                            dwarfType))));

                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));

                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a male HorseEntry in the male horse layout, linked through HorseTotals, and saves it
     * under "Male".
     */
    public void showHorseEntryMaleEditDialog(final HorseEntry record,
                                         final MyTextViewBold textField, final LivestockEntryFragment adapter,
                                         final String dwarfType,
                                         final String villageTitle,
                                         final MyTextViewBold totalTextField) {

        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Same layout as showHorseMaleEditDialog.
        dialog.setContentView(R.layout.edit_horse_male_dialog_layout);
        // Inputs go into the shared horseMale fields.
        horseMaleUnderThreeYears =
                (EditText) dialog.findViewById(R.id.horse_male_under_three_years_edit);
        horseMaleCartCarriage =
                (EditText) dialog.findViewById(R.id.horse_male_used_for_cart_carriege_edit);
        horseMaleSport =
                (EditText) dialog.findViewById(R.id.horse_male_used_for_sport);
        horseMaleSubtotal =
                (EditText) dialog.findViewById(R.id.horse_male_subtotal);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // HorseEntry getters fill the three counts and the subtotal.
        horseMaleUnderThreeYears.setText(record.getUnderThreeYears());
        horseMaleCartCarriage.setText(record.getCartCarriage());
        horseMaleSport.setText(record.getSport());
        horseMaleSubtotal.setText(record.getSubtotal());
        // HorseTotals.bindTotals links the three counts to the subtotal.
        new HorseTotals().bindTotals(horseMaleUnderThreeYears, horseMaleCartCarriage,
                horseMaleSport, horseMaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the three counts and the subtotal, trimmed.
                String
                        horseUnderThreeYears =
                        horseMaleUnderThreeYears.getText().toString().trim(),
                        cartCarriage = horseMaleCartCarriage.getText().toString().trim(),
                        sport = horseMaleSport.getText().toString().trim(),
                        subTotal = horseMaleSubtotal.getText().toString().trim();
                // Same horse validator as the other horse dialogs.
                if (new LivestockFormValidator(activity).validateUnderThreeYearsUsage(horseMaleUnderThreeYears,
                        horseMaleCartCarriage,
                        horseMaleSport)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // "Male" is the fourth value, the subtotal fills the seventeenth and
                    // eighteenth, and under three years, cart or carriage, and sport take the
                    // fifty-ninth to sixty-first.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, "Male", null, null, null, null, null,
                            null, null, null, null, null, null, null, subTotal, subTotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, horseUnderThreeYears,
                            cartCarriage, sport, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Male caption rebuilt from the per-sex query.
                    textField.setText("Male :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageTitle,
                                            "Male",
                                            dwarfType))));
                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();

    }

    /**
     * Edits a male sheep record with two age bands and a subtotal, linked through
     * n.TotalCalculator.linkSums, and saves it under "Male".
     */
    public void showSheepMaleEditDialog(final SheepData record,
                                        final MyTextViewBold textField, final LivestockEntryFragment adapter,
                                        final String dwarfType,
                                        final String villageTitle,
                                        final MyTextViewBold totalTextField) {
        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Male sheep layout.
        dialog.setContentView(R.layout.sheep_edit_dialog_layout);
        // Inputs go into the sheep male fields.
        sheepMaleUptoOneYear =
                (EditText) dialog.findViewById(R.id.male_sheep_upto_one_year_edit);
        sheepMaleOneYearAbove =
                (EditText) dialog.findViewById(R.id.male_sheep_one_year_above_edit);
        sheepMaleSubtotal =
                (EditText) dialog.findViewById(R.id.male_sheep_subtotal_edit);
        // SheepData getters fill the inputs before the buttons are looked up.
        sheepMaleUptoOneYear.setText(record.getUptoOneYear());
        sheepMaleOneYearAbove.setText(record.getOneYearAndAbove());
        sheepMaleSubtotal.setText(record.getSubtotal());
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // Written with the full package name because the imported TotalCalculator is a different
        // class.
        new obtenix.app.com.livecencius.n.TotalCalculator().linkSums(sheepMaleUptoOneYear, sheepMaleOneYearAbove, sheepMaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the two counts and the subtotal, trimmed.
                String
                        maleSheepUptoOneYear =
                        sheepMaleUptoOneYear.getText().toString().trim(),
                        maleSheepOneYearAbove =
                                sheepMaleOneYearAbove.getText().toString().trim(),
                        maleSheepSubTotal = sheepMaleSubtotal.getText().toString().trim();
                // validateUpToOneYear checks the two age-band views. The same validator serves the
                // female sheep dialog.
                if (new LivestockFormValidator(activity).validateUpToOneYear(sheepMaleUptoOneYear, sheepMaleOneYearAbove)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // "Male" is the fourth value, the subtotal fills the seventeenth and
                    // eighteenth, and the two counts take the thirty-seventh and thirty-eighth.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, "Male", null, null, null, null, null,
                            null, null, null, null, null, null, null, maleSheepSubTotal, maleSheepSubTotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, maleSheepUptoOneYear,
                            maleSheepOneYearAbove, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Male caption rebuilt from the per-sex query.
                    textField.setText("Male :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageTitle,
                                            "Male",
                                            dwarfType))));
                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a turkey record with male and female counts and a total, written through
     * updatePoultryRecord.
     */
    public void showTurkeyEditDialog(final TurkeyData record,
                                          final MyTextViewBold textField, final PoultryFragment adapter,
                                          final String dwarfType,
                                          final String villageTitle,
                                          final MyTextViewBold totalTextField) {

        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Turkey layout.
        dialog.setContentView(R.layout.edit_turkey_dialog_layout);
        // Inputs go into the turkey fields.
        maleTurkey =
                (EditText) dialog.findViewById(R.id.male_turkey_edit);
        femaleTurkey =
                (EditText) dialog.findViewById(R.id.female_turkey_edit);
        turkeyTotal =
                (EditText) dialog.findViewById(R.id.total_turkey_edit);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // TurkeyData getters fill the two counts and the total.
        maleTurkey.setText(record.getMales());
        femaleTurkey.setText(record.getFemales());
        turkeyTotal.setText(record.getTotal());
        // TurkeyTotalCalculator.linkSums links the two counts to the total.
        new TurkeyTotalCalculator().linkSums(maleTurkey, femaleTurkey, turkeyTotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts trimmed; the total is read as raw text.
                String
                        maleTurkeyNumber = maleTurkey.getText().toString().trim(),
                        femaleTurkeyNumber = femaleTurkey.getText().toString().trim(),
                        turkeyTotalCount = turkeyTotal.getText().toString();
                // validateMaleOrFemaleField checks the two count views.
                if (new LivestockFormValidator(activity).validateMaleOrFemaleField(maleTurkey, femaleTurkey)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // The total is the seventh value after the id, and the male and female counts
                    // take the eleventh and twelfth; the rest is null and the timestamp is last.
                    recordStore.updatePoultryRecord(record.getId(),
                            null,
                            null, null, null, null,
                            null, turkeyTotalCount,
                            null, null,
                            null, maleTurkeyNumber,
                            femaleTurkeyNumber,
                            null, null, null,
                            null, null, null,
                            null, timestamp);
                    // Caption with the "Turkey Count :" prefix from the poultry query.
                    textField.setText("Turkey Count :" +
                            String.valueOf(adapter
                                    .sumCounts(recordStore.getPoultryCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // Total caption from the same query.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumCounts(recordStore.getPoultryCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();

    }

    /**
     * Edits a female two-count CamelRecord in the male donkey layout. The code string donkey picks
     * the captions, the validator and the slots, and the record is saved under "Female". donkey
     * must not be null.
     */
    public void showDonkeyFemaleEditDialog(final CamelRecord record,
                                         final MyTextViewBold maleTotalTextField,
                                         final LivestockEntryFragment adapter,
                                         final String dwarfType,
                                         final String villageTitle,
                                         final MyTextViewBold totalTextField, final String donkey) {
        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Same layout as the male donkey dialogs; only its captions change.
        dialog.setContentView(R.layout.edit_donkey_male_dialog_layout);
        // Caption views for the two inputs.
        MyTextViewBold
                donkeyUnder3YearTegt =
                (MyTextViewBold) dialog.findViewById(R.id.under_three_years_text);
        MyTextViewBold
                donkeyAbove3YearTegt =
                (MyTextViewBold) dialog.findViewById(R.id.three_years_and_above_txt);

        // Codes 3 and 4 get the three-year captions.
        if (donkey.equalsIgnoreCase("3") || donkey.equalsIgnoreCase("4")) {
            donkeyUnder3YearTegt.setText("Upto 3 years");
            donkeyAbove3YearTegt.setText("Over 3 years");
        } else {
            // Every other code gets the four-year captions; unlike the male dialog, no other code
            // has captions of its own.
            donkeyUnder3YearTegt.setText("Under 4 years");
            donkeyAbove3YearTegt.setText("4 years and above");

        }


        // Inputs go into the shared donkeyMale fields, even though this record is female.
        donkeyMaleUnderThreeYears =
                (EditText) dialog.findViewById(R.id.male_donkey_under_three_years_edit);
        donkeyMaleThreeYearsAndAbove =
                (EditText) dialog.findViewById(R.id.male_donkey_three_years_and_above_edit);
        donkeyMaleSubtotal =
                (EditText) dialog.findViewById(R.id.male_donkey_subtotal_edit);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // CamelRecord getters fill the inputs.
        donkeyMaleUnderThreeYears.setText(record.getUnderThreeYears());
        donkeyMaleThreeYearsAndAbove.setText(record.getThreeYearsAndAbove());
        donkeyMaleSubtotal.setText(record.getSubtotal());
        // Same DonkeyMaleTotalWatcher linking as the male dialog.
        new DonkeyMaleTotalWatcher().linkTotals(donkeyMaleUnderThreeYears,
                donkeyMaleThreeYearsAndAbove,
                donkeyMaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the two counts and the subtotal, trimmed; the male-style names come from
                // the shared layout.
                String
                        maleDonkeyUnder3Years =
                        donkeyMaleUnderThreeYears.getText().toString().trim(),
                        maleDonkeyOver3Years =
                                donkeyMaleThreeYearsAndAbove.getText().toString().trim(),
                        maleDonkeySubTotal = donkeyMaleSubtotal.getText().toString().trim();
                // Code 3, code 4 and the rest each place the counts in a different pair of slots.
                if (donkey.equalsIgnoreCase("3")) {
                    // Validated against the three-year bands.
                    if (new LivestockFormValidator(activity).validateUpToAndOverThreeYears(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove)) {
                        // Dismissed after validation succeeds.
                        dialog.dismiss();
                        // "Female" is the fourth value, the subtotal fills the seventeenth and
                        // eighteenth, and code 3's counts take the sixty-ninth and seventieth.
                        recordStore.updateLivestockRecord(record.getId(),
                                null, null, null, "Female", null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, maleDonkeyUnder3Years,
                                maleDonkeyOver3Years, null, null, null, null, null, null, null, null, null,
                                null, null, timestamp);
                        // The parameter named for a male total gets the female caption from the
                        // per-sex query.
                        maleTotalTextField.setText("Female :" +
                                String.valueOf(adapter.sumValues(recordStore
                                        .getLivestockCountsBySex(new ArrayList<String>(),
                                                villageTitle, "Female",
                                                dwarfType))));
                        // Total caption rebuilt.
                        totalTextField.setText("Total :" +
                                String.valueOf(adapter
                                        .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                                villageTitle, dwarfType))));
                        // Success toast.
                        Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                    }
                } else if (donkey.equalsIgnoreCase("4")) {
                    // Code 4 uses the same validator as code 3.
                    if (new LivestockFormValidator(activity).validateUpToAndOverThreeYears(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove)) {
                        dialog.dismiss();
                        // "Female" sex value; code 4's counts take the seventy-third and
                        // seventy-fourth.
                        recordStore.updateLivestockRecord(record.getId(),
                                null, null, null, "Female", null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, maleDonkeyUnder3Years, maleDonkeyOver3Years, null, null, null, null, null,
                                null, null, timestamp);
                        // Female caption rebuilt from the per-sex query.
                        maleTotalTextField.setText("Female :" +
                                String.valueOf(adapter.sumValues(recordStore
                                        .getLivestockCountsBySex(new ArrayList<String>(),
                                                villageTitle, "Female",
                                                dwarfType))));
                        // Total caption rebuilt.
                        totalTextField.setText("Total :" +
                                String.valueOf(adapter
                                        .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                                villageTitle, dwarfType))));
                        // Success toast.
                        Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Every other code is checked against the four-year threshold, matching its
                    // captions.
                    if (new LivestockFormValidator(activity).validateFourYearsThreshold(donkeyMaleUnderThreeYears,
                            donkeyMaleThreeYearsAndAbove)) {
                        dialog.dismiss();
                        // "Female" sex value; the counts take the fifty-third and fifty-fourth.
                        recordStore.updateLivestockRecord(record.getId(),
                                null, null, null, "Female", null, null, null, null, null,
                                null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, maleDonkeyUnder3Years,
                                maleDonkeyOver3Years, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, timestamp);
                        // Female caption rebuilt from the per-sex query.
                        maleTotalTextField.setText("Female :" +
                                String.valueOf(adapter.sumValues(recordStore
                                        .getLivestockCountsBySex(new ArrayList<String>(),
                                                villageTitle, "Female",
                                                dwarfType))));
                        // Total caption rebuilt.
                        totalTextField.setText("Total :" +
                                String.valueOf(adapter
                                        .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                                villageTitle, dwarfType))));
                        // Success toast.
                        Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shows the filled dialog.
        dialog.show();
    }

    /**
     * Edits a male cattle record with six usage counts and a subtotal, kept in step by this
     * class's attachTotalWatchers, and saves it under "Male".
     */
    public void showCattleMaleEditDialog(final AnimalRecord record,
                                      final MyTextViewBold femaleTotalTextField,
                                      final LivestockEntryFragment adapter,
                                      final String dwarfType,
                                      final String villageTitle,
                                      final MyTextViewBold totalTextField) {
        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Male cattle layout.
        dialog.setContentView(R.layout.edit_cattle_male_dialog_layout);
        // The cattleMale fields are assigned here, and only then passed to attachTotalWatchers.
        cattleMaleUptoOneAndHalfYear =
                (EditText) dialog
                        .findViewById(R.id.upto_one_and_half_year_edit);
        cattleMaleUsedForBreedingOnly =
                (EditText) dialog
                        .findViewById(R.id.used_for_breeding_only_edit);
        cattleMaleUsedForAgricultureOnly =
                (EditText) dialog
                        .findViewById(R.id.used_for_agriculture_only_edit);
        cattleMaleAgricultureAndBreeding =
                (EditText) dialog
                        .findViewById(R.id.agriculture_and_breeding_edit);
        cattleMaleBullockCartAndFarm =
                (EditText) dialog
                        .findViewById(R.id.bullock_cart_and_farm_edit);
        // Others and subtotal come from generic ids in this layout.
        cattleMaleOthers =
                (EditText) dialog.findViewById(R.id.others_edit);
        cattleMaleSubtotal =
                (EditText) dialog.findViewById(R.id.subtotal_edit);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // AnimalRecord getters fill the six counts, the same getters the buffalo male dialog uses.
        cattleMaleUptoOneAndHalfYear.setText(record.getYoungStock());
        cattleMaleUsedForBreedingOnly.setText(record.getBreedingOnly());
        cattleMaleUsedForAgricultureOnly.setText(record.getAgricultureOnly());
        cattleMaleAgricultureAndBreeding.setText(record.getAgricultureAndBreeding());
        cattleMaleBullockCartAndFarm.setText(record.getBullockCart());
        cattleMaleOthers.setText(record.getOthers());
        // Stored subtotal shown first.
        cattleMaleSubtotal.setText(record.getSubtotal());
        // The watchers are attached after the fill, so the stored values do not trigger a
        // recomputation and the saved subtotal stays until a count changes.
        attachTotalWatchers(cattleMaleUptoOneAndHalfYear,
                cattleMaleUsedForBreedingOnly,
                cattleMaleUsedForAgricultureOnly,
                cattleMaleAgricultureAndBreeding,
                cattleMaleBullockCartAndFarm,
                cattleMaleOthers,
                cattleMaleSubtotal);
        // Update handler for the male cattle dialog.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateCattleUsage receives the six count views, with agriculture-only last.
                if (new LivestockFormValidator(activity).validateCattleUsage(cattleMaleUptoOneAndHalfYear, cattleMaleUsedForBreedingOnly,
                        cattleMaleAgricultureAndBreeding,
                        cattleMaleBullockCartAndFarm,
                        cattleMaleOthers, cattleMaleUsedForAgricultureOnly)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // Values are read straight from the views at the call. "Male" is the fourth
                    // value, the counts take the fifth to tenth in the order up to one and a half
                    // year, breeding only, agriculture only, agriculture and breeding, bullock
                    // cart, others, and the subtotal fills the seventeenth and eighteenth.
                    recordStore.updateLivestockRecord(record.getId(),
                            null,
                            null, null,
                            "Male", cattleMaleUptoOneAndHalfYear.getText()
                                    .toString().trim(),
                            cattleMaleUsedForBreedingOnly.getText()
                                    .toString().trim(),
                            cattleMaleUsedForAgricultureOnly.getText()
                                    .toString().trim(),
                            cattleMaleAgricultureAndBreeding.getText()
                                    .toString().trim(),
                            cattleMaleBullockCartAndFarm.getText()
                                    .toString().trim(),
                            cattleMaleOthers.getText()
                                    .toString().trim(), null,
                            null, null, null, null, null,
                            cattleMaleSubtotal.getText().toString().trim(),
                            cattleMaleSubtotal.getText().toString().trim(),
                            null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // The parameter named femaleTotalTextField receives the "Male :" caption from
                    // the per-sex query.
                    femaleTotalTextField.setText("Male :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore
                                            .getLivestockCountsBySex(new ArrayList<String>(),
                                                    villageTitle,
                                                    "Male", dwarfType))));

                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter.sumValues(recordStore
                                    .getLivestockCounts(new ArrayList<String>(),
                                            villageTitle, dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shows the filled dialog.
        dialog.show();

    }

    /**
     * Edits a female buffalo record with six counts and a subtotal, linked through
     * TotalCalculator, and saves it under "Female".
     */
    public void showBuffaloFemaleEditDialog(final BovineRecord record,
                                       final MyTextViewBold maleTextField, final LivestockEntryFragment adapter,
                                       final String dwarfType, final String villageTitle,
                                       final MyTextViewBold totalTextField) {
        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Female buffalo layout.
        dialog.setContentView(R.layout.edit_buffalo_female_dialog);
        // The buffaloFemale fields are assigned from that layout.
        buffaloFemaleUnderOneYearAge = (EditText) dialog.findViewById(R.id.buffalo_female_under_one_yr_age);
        buffaloFemaleAge =
                (EditText) dialog.findViewById(R.id.buffalo_female_age);
        buffaloFemaleInMilk =
                (EditText) dialog.findViewById(R.id.buffalo_female_in_milk_edit);
        buffaloFemaleDry =
                (EditText) dialog.findViewById(R.id.buffalo_female_dry_edit);
        buffaloFemaleNotCalvedOnce =
                (EditText) dialog.findViewById(R.id.buffalo_female_not_calved_once_edit);
        buffaloFemaleOthers =
                (EditText) dialog.findViewById(R.id.buffalo_female_others_edit);
        buffaloFemaleSubtotal =
                (EditText) dialog.findViewById(R.id.buffalo_female_subtotal);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        // BovineRecord getters fill the inputs, the subtotal before others; the order has no
        // effect.
        buffaloFemaleUnderOneYearAge.setText(record.getUnderOneYear());
        buffaloFemaleAge.setText(record.getFemaleAge());
        buffaloFemaleInMilk.setText(record.getInMilk());
        buffaloFemaleDry.setText(record.getDry());
        buffaloFemaleNotCalvedOnce.setText(record.getNotCalvedOnce());
        buffaloFemaleSubtotal.setText(record.getSubtotal());
        buffaloFemaleOthers.setText(record.getOthers());
        // The button is relabelled after the fill.
        editButton.setText("Update");
        // bindTotalWatchers receives the six counts and then the subtotal.
        new TotalCalculator().bindTotalWatchers(buffaloFemaleUnderOneYearAge, buffaloFemaleAge,
                buffaloFemaleInMilk, buffaloFemaleDry,
                buffaloFemaleNotCalvedOnce, buffaloFemaleOthers,
                buffaloFemaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each count and the subtotal are copied as trimmed strings.
                String buffaloFemaleUnderOneYear = buffaloFemaleUnderOneYearAge.getText().toString().trim();
                String buffaloFemaleAgeCount = buffaloFemaleAge.getText().toString().trim();
                String buffaloFemaleInMilkCount = buffaloFemaleInMilk.getText().toString().trim();
                String buffaloFemaleDryCount = buffaloFemaleDry.getText().toString().trim();
                String buffaloFemaleNotCalvedOnceCount = buffaloFemaleNotCalvedOnce.getText().toString().trim();
                String buffaloFemaleOthersCount = buffaloFemaleOthers.getText().toString().trim();
                String buffaloFemaleSubtotalCount = buffaloFemaleSubtotal.getText().toString().trim();
                // validateCattleOneToThreeYears receives the six count views.
                if (new LivestockFormValidator(activity).validateCattleOneToThreeYears(buffaloFemaleUnderOneYearAge, buffaloFemaleAge,
                        buffaloFemaleInMilk, buffaloFemaleDry, buffaloFemaleNotCalvedOnce,
                        buffaloFemaleOthers)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // Sex value for both the update and the caption query.
                    String forkey = "Female";
                    // "Female" is the fourth value, the subtotal fills the seventeenth and
                    // eighteenth, and the six counts take the twenty-fifth to thirtieth in layout
                    // order.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, forkey, null, null, null, null, null,
                            null, null, null, null, null, null, null, buffaloFemaleSubtotalCount, buffaloFemaleSubtotalCount, null,
                            null, null, null, null, null,
                            buffaloFemaleUnderOneYear, buffaloFemaleAgeCount,
                            buffaloFemaleInMilkCount,
                            buffaloFemaleDryCount, buffaloFemaleNotCalvedOnceCount,
                            buffaloFemaleOthersCount, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // The parameter named maleTextField receives the "Female :" caption from the
                    // per-sex query.
                    maleTextField.setText("Female :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageTitle,
                                            forkey,
                                            dwarfType))));

                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();

    }

    /**
     * Edits a female CamelEntry in the male donkey layout with six-month captions.
     */
    public void showCamelFemaleEditDialog(final CamelEntry record,
                                         final MyTextViewBold maleTotalTextField,
                                         final LivestockEntryFragment adapter,
                                         final String dwarfType,
                                         final String villageTitle,
                                         final MyTextViewBold totalTextField) {
        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Reuses the male donkey layout.
        dialog.setContentView(R.layout.edit_donkey_male_dialog_layout);
        MyTextViewBold
                donkeyUnder3YearTegt =
                (MyTextViewBold) dialog.findViewById(R.id.under_three_years_text);
        MyTextViewBold
                donkeyAbove3YearTegt =
                (MyTextViewBold) dialog.findViewById(R.id.three_years_and_above_txt);
        // Six-month captions, as in the male camel dialog.
        donkeyUnder3YearTegt.setText("Under 6 months");
        donkeyAbove3YearTegt.setText("6 months and above");
        // Inputs go into the shared donkeyMale fields.
        donkeyMaleUnderThreeYears =
                (EditText) dialog.findViewById(R.id.male_donkey_under_three_years_edit);
        donkeyMaleThreeYearsAndAbove =
                (EditText) dialog.findViewById(R.id.male_donkey_three_years_and_above_edit);
        donkeyMaleSubtotal =
                (EditText) dialog.findViewById(R.id.male_donkey_subtotal_edit);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // Camel six-month getters fill the inputs.
        donkeyMaleUnderThreeYears.setText(record.getUnderSixMonths());
        donkeyMaleThreeYearsAndAbove.setText(record.getSixMonthsAndAbove());
        donkeyMaleSubtotal.setText(record.getSubtotal());
        // Same CamelTotals linking as the male camel dialog.
        new CamelTotals().bindTotals(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove,
                donkeyMaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies both counts and the subtotal, trimmed.
                String
                        maleDonkeyUnder3Years =
                        donkeyMaleUnderThreeYears.getText().toString().trim(),
                        maleDonkeyOver3Years =
                                donkeyMaleThreeYearsAndAbove.getText().toString().trim(),
                        maleDonkeySubTotal = donkeyMaleSubtotal.getText().toString().trim();
                // Checked against the six-month threshold.
                if (new LivestockFormValidator(activity).validateSixMonthsThreshold(donkeyMaleUnderThreeYears, donkeyMaleThreeYearsAndAbove)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // The sex value is null. The subtotal fills the seventeenth and eighteenth
                    // values, and the counts take the fifty-seventh and fifty-eighth, two places
                    // after the male camel's.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, maleDonkeySubTotal, maleDonkeySubTotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, maleDonkeyUnder3Years,
                            maleDonkeyOver3Years, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Female caption rebuilt from the per-sex query for "Female".
                    maleTotalTextField.setText("Female :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageTitle,
                                            "Female",
                                            dwarfType))));

                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));

                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();

    }

    /**
     * Edits a female HorseEntry in the male horse layout and saves it under "Female".
     */
    public void showHorseEntryFemaleEditDialog(final HorseEntry record,
                                         final MyTextViewBold maleTotalTextField,
                                         final LivestockEntryFragment adapter,
                                         final String dwarfType,
                                         final String villageTitle,
                                         final MyTextViewBold totalTextField) {
        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Reuses the male horse layout and its ids.
        dialog.setContentView(R.layout.edit_horse_male_dialog_layout);
        // Inputs go into the shared horseMale fields.
        horseMaleUnderThreeYears =
                (EditText) dialog.findViewById(R.id.horse_male_under_three_years_edit);
        horseMaleCartCarriage =
                (EditText) dialog.findViewById(R.id.horse_male_used_for_cart_carriege_edit);
        horseMaleSport =
                (EditText) dialog.findViewById(R.id.horse_male_used_for_sport);
        horseMaleSubtotal =
                (EditText) dialog.findViewById(R.id.horse_male_subtotal);
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // HorseEntry getters fill the inputs.
        horseMaleUnderThreeYears.setText(record.getUnderThreeYears());
        horseMaleCartCarriage.setText(record.getCartCarriage());
        horseMaleSport.setText(record.getSport());
        horseMaleSubtotal.setText(record.getSubtotal());
        // Same HorseTotals linking as the male HorseEntry dialog.
        new HorseTotals().bindTotals(horseMaleUnderThreeYears, horseMaleCartCarriage,
                horseMaleSport, horseMaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // maleHorseSport holds the cart or carriage text and maleHorseForSport the sport
                // text; they are passed to the update in that order.
                String
                        maleHorseUnderThreeYears =
                        horseMaleUnderThreeYears.getText().toString().trim(),
                        maleHorseSport = horseMaleCartCarriage.getText().toString().trim(),
                        maleHorseForSport = horseMaleSport.getText().toString().trim(),
                        maleHorseSubtotal =
                                horseMaleSubtotal.getText().toString().trim();
                // Same horse validator as the other horse dialogs.
                if (new LivestockFormValidator(activity).validateUnderThreeYearsUsage(horseMaleUnderThreeYears,
                        horseMaleCartCarriage,
                        horseMaleSport)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();
                    // "Female" is the fourth value, the subtotal fills the seventeenth and
                    // eighteenth, and under three years, cart or carriage, and sport take the
                    // sixty-second to sixty-fourth.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, "Female", null, null, null, null, null,
                            null, null, null, null, null, null, null, maleHorseSubtotal, maleHorseSubtotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, maleHorseUnderThreeYears, maleHorseSport,
                            maleHorseForSport, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Female caption rebuilt from the per-sex query.
                    maleTotalTextField.setText("Female :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageTitle,
                                            "Female",
                                            dwarfType))));

                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));

                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();

    }

    /**
     * Edits a female sheep record with two age bands and a subtotal, linked through
     * n.TotalCalculator.linkSumsAlt. The update leaves the sex slot null.
     */
    public void showSheepFemaleEditDialog(final SheepData record,
                                        final MyTextViewBold textField, final LivestockEntryFragment adapter,
                                        final String dwarfType,
                                        final String villageTitle,
                                        final MyTextViewBold totalTextField) {
        // New dialog in the shared field.
        dialog = new Dialog(activity);
        dialog.setTitle("EDIT");
        dialog.setCanceledOnTouchOutside(false);
        // Female sheep layout.
        dialog.setContentView(R.layout.sheep_edit_female_dialog_layout);
        // Inputs go into the sheep female fields.
        sheepFemaleUptoOneYear =
                (EditText) dialog.findViewById(R.id.female_sheep_upto_one_year_edit);
        sheepFemaleOneYearAbove =
                (EditText) dialog.findViewById(R.id.female_sheep_one_year_above_edit);
        sheepFemaleSubtotal =
                (EditText) dialog.findViewById(R.id.female_sheep_subtotal_edit);
        // SheepData getters fill the inputs before the buttons are looked up.
        sheepFemaleUptoOneYear.setText(record.getUptoOneYear());
        sheepFemaleOneYearAbove.setText(record.getOneYearAndAbove());
        sheepFemaleSubtotal.setText(record.getSubtotal());
        editButton = (Button) dialog.findViewById(R.id.dialog_edit_button);
        closeButton = (Button) dialog.findViewById(R.id.dialog_close_button);
        editButton.setText("Update");
        // Full package name again, because the imported TotalCalculator is a different class.
        new obtenix.app.com.livecencius.n.TotalCalculator().linkSumsAlt(sheepFemaleUptoOneYear, sheepFemaleOneYearAbove, sheepFemaleSubtotal);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two counts are trimmed, but the subtotal is read as raw text.
                String
                        femaleSheepUptoOneYear =
                        sheepFemaleUptoOneYear.getText().toString().trim(),
                        femaleSheepOneYearAbove =
                                sheepFemaleOneYearAbove.getText().toString().trim(),
                        femaleSheepSubTotal = sheepFemaleSubtotal.getText().toString();
                // Same validator as the male sheep dialog.
                if (new LivestockFormValidator(activity).validateUpToOneYear(sheepFemaleUptoOneYear, sheepFemaleOneYearAbove)) {
                    // Dismissed after validation succeeds.
                    dialog.dismiss();

                    // The subtotal fills the seventeenth and eighteenth values, and the two counts
                    // take the thirty-ninth and fortieth, just after the male sheep slots.
                    recordStore.updateLivestockRecord(record.getId(),
                            null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, femaleSheepSubTotal, femaleSheepSubTotal, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null,
                            femaleSheepUptoOneYear,
                            femaleSheepOneYearAbove,
                            null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, timestamp);
                    // Female caption rebuilt from the per-sex query.
                    textField.setText("Female :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCountsBySex(new ArrayList<String>(),
                                            villageTitle,
                                            "Female",
                                            dwarfType))));
                    // Total caption rebuilt.
                    totalTextField.setText("Total :" +
                            String.valueOf(adapter
                                    .sumValues(recordStore.getLivestockCounts(new ArrayList<String>(),
                                            villageTitle,
                                            dwarfType))));
                    // Success toast.
                    Toast.makeText(activity, "Details updated successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Close dismisses without saving.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the filled dialog.
        dialog.show();
    }
}
