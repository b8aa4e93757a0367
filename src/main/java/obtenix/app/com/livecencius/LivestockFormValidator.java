/*
 * Checks that groups of count fields on livestock census screens are not left blank before the
 * screen moves on. Each public method takes the fields of one group and tests them in a fixed
 * sequence, stopping at the first field whose trimmed text is empty. That field gets focus, a
 * titled dialog names it, and the method returns false. Only when every field has text does focus
 * go back to the first field and the method return true. The activity given to the constructor
 * supplies every resource string and backs the one helper that receives every dialog call.
 */
package obtenix.app.com.livecencius;

import android.app.Activity;
import android.widget.EditText;

import utills.AppHelper;

/**
 * Keeps no per-form state, so one instance can validate any number of groups on the same activity,
 * in any order and as often as needed. Only emptiness is checked: non-blank text such as "abc" or
 * "-5" passes every method here.
 */
public class LivestockFormValidator {

        /**
         * Used only to resolve string resources: the app_name dialog title, the field labels and
         * the blank_check_str2 suffix. Labels read this way follow whatever locale the activity's
         * resources use.
         */
        private Activity activity;
        /**
         * Built once in the constructor from the same activity and reused for every failed check.
         * Each failure makes exactly one showTitledDialog call, always with app_name as the title.
         */
        private AppHelper alerts;

        /**
         * activity must not be null. The helper is created from it at once, and every later
         * failure calls getString on it.
         */
        public LivestockFormValidator(Activity activity) {
            this.activity = activity;
            alerts = new AppHelper(activity);
        }

        /**
         * Both fields are required, and edupto3year is tested before edover3year. When both are
         * blank, only edupto3year is focused and reported; edover3year is not read at all.
         */
        public boolean validateUpToAndOverThreeYears(EditText edupto3year, EditText edover3year) {
            // Because of the trim, a field holding only spaces such as "   " becomes length 0 and
            // is treated exactly like an empty field.
            if (edupto3year.getText().toString().trim().length() == 0) {
                // The label is looked up only once the field is known to be blank, so a passing
                // field costs no resource lookup.
                String errorMsg = activity.getString(R.string.upto_three_yrs);
                // Focus is requested before the dialog call, so the blank field is already the
                // focused one when the message is handed over.
                edupto3year.requestFocus();
                // The message is the field label, one space, then the blank_check_str2 text.
                // Nearly every check below builds its message in this same label + " " + suffix
                // shape.
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edover3year.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.over_three_yrs);
                edover3year.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // On success, focus returns to the first field of the group instead of staying
                // wherever the user left it.
                edupto3year.requestFocus();
                return true;
            }
            // Reached only from the failure branches, because the success branch has already
            // returned true.
            return false;
        }

        /**
         * Checks three fields in parameter order: the under-three count, then cart use, then sport
         * use. A caller gets at most one dialog per call, even when all three are blank.
         */
        public boolean validateUnderThreeYearsUsage(EditText edUnder3Yrs, EditText edCartOps, EditText edSport) {
            if (edUnder3Yrs.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.under_three_yrs);
                edUnder3Yrs.requestFocus();
                // Example: with edUnder3Yrs holding "" and the other two holding "4", this branch
                // shows one dialog with the under_three_yrs label. It returns false without
                // reading edCartOps or edSport.
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edCartOps.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.used_for_cart);
                edCartOps.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edSport.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.used_for_sport);
                edSport.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // Success leaves focus on edUnder3Yrs, the first field checked.
                edUnder3Yrs.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Checks four female cattle counts in parameter order. Example: if edUnder1Yr and edInMilk
         * are filled but edDry and edNotCalved are blank, only edDry is focused and reported, and
         * false is returned.
         */
        public boolean validateFemaleCattleAges(EditText edUnder1Yr, EditText edInMilk, EditText edDry, EditText edNotCalved) {
            if (edUnder1Yr.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_under_one_yr_female);
                edUnder1Yr.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edInMilk.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_in_milk_female);
                edInMilk.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edDry.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_dry_female);
                edDry.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edNotCalved.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_not_calved_once_female);
                edNotCalved.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // All four counts have text, so focus resets to edUnder1Yr and the group passes.
                edUnder1Yr.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Checks five bird counts in the order they are passed. Their labels come from the qualis,
         * ginifowl, ostrich, emu and geese resources respectively.
         */
        public boolean validateFarmBirds(EditText edQualis, EditText edGuineFowl, EditText edOstrich, EditText edEmu, EditText edGeese) {
            // A blank here ends the call. The four later bird fields are never read, so their
            // contents cannot affect the result.
            if (edQualis.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.qualis);
                edQualis.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edGuineFowl.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.ginifowl);
                edGuineFowl.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edOstrich.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.ostrich);
                edOstrich.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edEmu.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.emu);
                edEmu.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edGeese.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.geese);
                edGeese.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // Reached only when all five bird fields hold non-space text.
                edQualis.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * The check order is not the parameter order. The sequence is edSteel, edBreeding, then
         * edAgricultureOnly (the last parameter), then edAgriculture, edBullockCart and edOthers.
         * The first blank in this sequence is the one reported, wherever the fields sit on screen.
         */
        public boolean validateCattleUsage(EditText edSteel, EditText edBreeding, EditText edAgriculture, EditText edBullockCart, EditText edOthers, EditText edAgricultureOnly) {
            if (edSteel.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_upto_one_and_half_yr);
                edSteel.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edBreeding.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_used_for_breeding_only);
                edBreeding.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            }

            else if (edAgricultureOnly.getText().toString().trim().length() == 0) {
                // This label and the two further below are string literals, not resources, so they
                // stay the same whatever the activity's locale. The blank_check_str2 suffix is
                // still resolved from resources.
                edAgricultureOnly.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "Used for agriculture only" + " " + activity.getString(R.string.blank_check_str2));
            }
            else if (edAgriculture.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_agriculture_and_breeding);
                edAgriculture.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edBullockCart.getText().toString().trim().length() == 0) {
                edBullockCart.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "bullock cart/Farm Operation" + " " + activity.getString(R.string.blank_check_str2));
            }
            else if (edOthers.getText().toString().trim().length() == 0) {
                edOthers.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "Others" + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // All six fields have text, so focus resets to edSteel, the first field checked.
                edSteel.requestFocus();
                return true;
            }
            return false;
        }


        /**
         * Checks six female cattle counts in parameter order. breed only changes the label shown
         * when ed1To2HalfYrs is blank; no other path reads it.
         */
        public boolean validateCattleUsageByBreed(EditText edUnder1Yr, EditText ed1To2HalfYrs, EditText edInMilk, EditText edDry, EditText edNotCalved, EditText edOthers,String breed) {
            if (edUnder1Yr.getText().toString().trim().length() == 0) {
                // Labelled from the same cattle_under_one_yr_female resource used for the first
                // field of validateFemaleCattleAges.
                String errorMsg = activity.getString(R.string.cattle_under_one_yr_female);
                edUnder1Yr.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            }else if (ed1To2HalfYrs.getText().toString().trim().length() == 0) {
                String errorMsg;
                // The comparison ignores case, so "INDIGENOUS(DESI)" also selects the literal "1
                // to 3 years" label; any other breed gets the cattle_one_two_and_half_female
                // resource. breed is read only on this branch, so it must be non-null whenever
                // edUnder1Yr is filled and ed1To2HalfYrs is blank.
                if (breed.equalsIgnoreCase("Indigenous(Desi)")) {
                    errorMsg = "1 to 3 years";
                } else {
                     errorMsg = activity.getString(R.string.cattle_one_two_and_half_female);
                }
                // Focus is requested only after the label has been chosen, so the breed test runs
                // whether or not the field can take focus.
                ed1To2HalfYrs.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            }  else if (edInMilk.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_in_milk_female);
                edInMilk.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edDry.getText().toString().trim().length() == 0) {
                 String errorMsg = activity.getString(R.string.cattle_dry_female);
                 edDry.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            }else if (edNotCalved.getText().toString().trim().length() == 0) {
                 String errorMsg = activity.getString(R.string.cattle_not_calved_once_female);
                 edNotCalved.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edOthers.getText().toString().trim().length() == 0) {
                // The final field uses the cattle_others_female label; the same resource labels
                // the others field in the buffalo and one-to-three-years checks below.
                String errorMsg = activity.getString(R.string.cattle_others_female);
                edOthers.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // All six counts are present, so focus goes back to edUnder1Yr.
                edUnder1Yr.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Two-field check: the under-six-months count first, then the six-months-and-above count.
         * When both are blank, only the first is reported.
         */
        public boolean validateUnderSixMonths(EditText edUnder6months, EditText edAbove6months) {
            if (edUnder6months.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.under_six_months);
                edUnder6months.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edAbove6months.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.six_months_and_above);
                edAbove6months.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edUnder6months.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Checks three poultry counts in parameter order, labelled from the cocks, hens and
         * chicken_below_five_months resources.
         */
        public boolean validateCocksAndHens(EditText edCocksAbove5, EditText edHensAbove5, EditText edChicken) {
            if (edCocksAbove5.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cocks);
                edCocksAbove5.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edHensAbove5.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.hens);
                edHensAbove5.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edChicken.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.chicken_below_five_months);
                edChicken.requestFocus();
                // Reached only when both adult counts have text and edChicken is blank.
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edCocksAbove5.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Fields are tested in the order edUnder1Yr, edInMilk, edOthers, edDry, edNotCalved,
         * ed1To2HalfYrs, which differs from the parameter order. The labels follow the same
         * wording sequence as validateCattleUsage: up to one and a half years, breeding only,
         * agriculture only, agriculture and breeding, bullock cart/farm operation, others. So each
         * dialog's text depends on the field's position in this sequence, not on its parameter
         * name.
         */
        public boolean validateCattleUsageUpToTwoYears(EditText edUnder1Yr, EditText edInMilk, EditText edDry, EditText edNotCalved, EditText ed1To2HalfYrs, EditText edOthers) {
            if (edUnder1Yr.getText().toString().trim().length() == 0) {
                // The literal "/Upto 2 years" is appended to the resource label. With edUnder1Yr
                // blank, the message is that resource text, "/Upto 2 years", one space, then the
                // blank_check_str2 text.
                String errorMsg =activity.getString(R.string.cattle_upto_one_and_half_yr)+"/Upto 2 years";
                edUnder1Yr.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            }  else if (edInMilk.getText().toString().trim().length() == 0) {
                // edInMilk is tested second and carries the cattle_used_for_breeding_only label.
                String errorMsg = activity.getString(R.string.cattle_used_for_breeding_only);
                edInMilk.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            }

            else if (edOthers.getText().toString().trim().length() == 0) {
                // edOthers is tested third, before edDry, and is labelled with the literal "Used
                // for agriculture only".
                edOthers.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "Used for agriculture only" + " " + activity.getString(R.string.blank_check_str2));
            }
            else if (edDry.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_agriculture_and_breeding);
                edDry.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edNotCalved.getText().toString().trim().length() == 0) {
                // edNotCalved gets the literal "bullock cart/Farm Operation" label.
                edNotCalved.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "bullock cart/Farm Operation" + " " + activity.getString(R.string.blank_check_str2));
            }
            else if (ed1To2HalfYrs.getText().toString().trim().length() == 0) {
                // ed1To2HalfYrs is tested last and labelled with the literal "Others".
                ed1To2HalfYrs.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "Others" + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // Success focuses edUnder1Yr, the first field of the sequence.
                edUnder1Yr.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Two-field check labelled upto_one_year for the first field and one_yr_and_above for the
         * second.
         */
        public boolean validateUpToOneYear(EditText edUnder1Year, EditText edOver1Year) {
            if (edUnder1Year.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.upto_one_year);
                edUnder1Year.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edOver1Year.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.one_yr_and_above);
                edOver1Year.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edUnder1Year.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Checks drakes, then ducks, then ducklings below six months, each with its own resource
         * label, and stops at the first blank.
         */
        public boolean validateDrakesAndDucks(EditText edDrakesAbove6, EditText edDucksAbove6, EditText ed6MonthBelowDucklings) {
            if (edDrakesAbove6.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.drakes);
                edDrakesAbove6.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edDucksAbove6.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.ducks);
                edDucksAbove6.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (ed6MonthBelowDucklings.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.ducklings_below_six_months);
                ed6MonthBelowDucklings.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // All three duck counts are present, so focus returns to the drakes field.
                edDrakesAbove6.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Checks six counts in parameter order and takes no breed argument. edNotCalvedCows is
         * labelled with cattle_dry_female, and edNotBredCows with cattle_not_calved_once_female.
         */
        public boolean validateCattleFemaleAgeRanges(EditText edUnderYear, EditText edOneTotwoAndHalfYr, EditText edInMilk, EditText edNotCalvedCows, EditText edNotBredCows, EditText edOthersCows) {
            if (edUnderYear.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_under_one_yr_female);
                edUnderYear.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            }

            else if (edOneTotwoAndHalfYr.getText().toString().trim().length() == 0) {
                // Without a breed to choose between, the literal label "1 to 2 1/2 Year / 1 to 3
                // years" gives both age wordings in one message.
                edOneTotwoAndHalfYr.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "1 to 2 1/2 Year / 1 to 3 years" + " " + activity.getString(R.string.blank_check_str2));
            }
            else if (edInMilk.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_in_milk_female);
                edInMilk.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edNotCalvedCows.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_dry_female);
                edNotCalvedCows.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edNotBredCows.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_not_calved_once_female);
                edNotBredCows.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edOthersCows.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_others_female);
                edOthersCows.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // Success returns focus to edUnderYear.
                edUnderYear.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Both labels are literals: "Under 1 year" for the first field and a one-year-and-above
         * wording for the second. The blank_check_str2 suffix is the only locale-dependent part of
         * these messages.
         */
        public boolean validateMaleFemaleUnderOneYear(EditText edWorkingMales, EditText edWorkingFemales) {
            if (edWorkingMales.getText().toString().trim().length() == 0) {
                edWorkingMales.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "Under 1 year" + " " + activity.getString(R.string.blank_check_str2));
            } else if (edWorkingFemales.getText().toString().trim().length() == 0) {
                edWorkingFemales.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "1 Yeaar and above" + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edWorkingMales.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Gives the same focus, dialog and result as validateDrakesAndDucks for the same three
         * fields. A change to one method's labels or order does not carry over to the other.
         */
        public boolean validateDucksAndDrakes(EditText edDrakesAbove6, EditText edDucksAbove6, EditText ed6MonthBelowDucklings) {
            if (edDrakesAbove6.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.drakes);
                edDrakesAbove6.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edDucksAbove6.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.ducks);
                edDucksAbove6.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (ed6MonthBelowDucklings.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.ducklings_below_six_months);
                ed6MonthBelowDucklings.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // All three counts have text, so focus goes back to edDrakesAbove6.
                edDrakesAbove6.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Checks six buffalo male counts. As in validateCattleUsage, edAgricultureOnly (the last
         * parameter) is tested third, before edAgriculture. Every label here is a resource.
         */
        public boolean validateBuffaloMaleUsage(EditText edUpto2years, EditText edBreeding, EditText edAgriculture, EditText edBullockCart, EditText edOthers, EditText edAgricultureOnly) {
            if (edUpto2years.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.buffalo_male_upto_two_yrs);
                edUpto2years.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edBreeding.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.buffalo_male_used_for_breeding_only);
                edBreeding.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edAgricultureOnly.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.buffalo_male_used_for_agriculture_only);
                edAgricultureOnly.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edAgriculture.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.buffalo_male_agriculture_only);
                edAgriculture.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edBullockCart.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.buffalo_male_bullock_cart);
                edBullockCart.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edOthers.getText().toString().trim().length() == 0) {
                // The last field reuses the cattle_others_female label.
                String errorMsg = activity.getString(R.string.cattle_others_female);
                edOthers.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // Success focuses edUpto2years, the first field tested.
                edUpto2years.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Checks male then female. The labels are the literals "Male" and "Female", each followed
         * by the resolved blank_check_str2 suffix.
         */
        public boolean validateMaleOrFemaleField(EditText edMale, EditText edFemale) {
            if (edMale.getText().toString().trim().length() == 0) {
                edMale.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "Male" + " " + activity.getString(R.string.blank_check_str2));
            } else if (edFemale.getText().toString().trim().length() == 0) {
                edFemale.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "Female" + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edMale.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Checks six counts in parameter order. The second field uses the one_to_three_yrs
         * resource; edNotCalvedCows carries the cattle_dry_female label, and edNotBredCows the
         * cattle_not_calved_once_female label.
         */
        public boolean validateCattleOneToThreeYears(EditText edOneYear, EditText ed1To3Years, EditText edInMilkCows, EditText edNotCalvedCows, EditText edNotBredCows, EditText edOthersCows) {
            if (edOneYear.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_under_one_yr_female);
                edOneYear.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (ed1To3Years.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.one_to_three_yrs);
                ed1To3Years.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            }  else if (edInMilkCows.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_in_milk_female);
                edInMilkCows.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edNotCalvedCows.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_dry_female);
                edNotCalvedCows.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edNotBredCows.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_not_calved_once_female);
                edNotBredCows.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edOthersCows.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_others_female);
                edOthersCows.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // All six counts have text, so focus returns to edOneYear.
                edOneYear.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Two-field check labelled under_three_yrs, then three_years_and_above.
         */
        public boolean validateUnderThreeYearsPair(EditText edUnder3YrBuff, EditText edOver3YrBuff) {
            if (edUnder3YrBuff.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.under_three_yrs);
                edUnder3YrBuff.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edOver3YrBuff.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.three_years_and_above);
                edOver3YrBuff.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edUnder3YrBuff.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Checks the under-four-years count, then the four-years-and-above count, using the
         * under_four_years and four_years_and_above resources.
         */
        public boolean validateUnderFourYears(EditText edUnderFourYrs, EditText edAboveFourYrs) {
            if (edUnderFourYrs.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.under_four_years);
                edUnderFourYrs.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edAboveFourYrs.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.four_years_and_above);
                edAboveFourYrs.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edUnderFourYrs.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Whatever the parameter names suggest, the labels shown are under_three_yrs for the first
         * field and three_years_and_above for the second.
         */
        public boolean validateThreeYearsThreshold(EditText edWorkingMalesAbove1Year1Half, EditText edWorkingFemalesAbove1Year1Half) {
            if (edWorkingMalesAbove1Year1Half.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.under_three_yrs);
                edWorkingMalesAbove1Year1Half.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edWorkingFemalesAbove1Year1Half.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.three_years_and_above);
                edWorkingFemalesAbove1Year1Half.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                // Success returns focus to the first parameter.
                edWorkingMalesAbove1Year1Half.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Gives the same checks, labels and result as validateMaleOrFemaleField for the same two
         * fields.
         */
        public boolean validateMaleFemaleRequired(EditText edMale, EditText edFemale) {
            if (edMale.getText().toString().trim().length() == 0) {
                edMale.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "Male" + " " + activity.getString(R.string.blank_check_str2));
            } else if (edFemale.getText().toString().trim().length() == 0) {
                edFemale.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "Female" + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edMale.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Uses the same labels as validateUnderSixMonths: under_six_months first,
         * six_months_and_above second.
         */
        public boolean validateSixMonthsThreshold(EditText edBelow6Month, EditText edAbove6Month) {
            if (edBelow6Month.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.under_six_months);
                edBelow6Month.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edAbove6Month.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.six_months_and_above);
                edAbove6Month.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edBelow6Month.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * The first field is labelled cattle_under_one_yr_female and the second one_yr_and_above,
         * whatever the parameter names suggest.
         */
        public boolean validateOneYearCattle(EditText ed1Year1Half, EditText edAbove1Year1Half) {
            if (ed1Year1Half.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.cattle_under_one_yr_female);
                ed1Year1Half.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edAbove1Year1Half.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.one_yr_and_above);
                edAbove1Year1Half.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                ed1Year1Half.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * edAbove1YrHalf is tested first and labelled upto_one_year; edBelow1YrHalf is tested
         * second and labelled one_yr_and_above.
         */
        public boolean validateOneYearThreshold(EditText edAbove1YrHalf, EditText edBelow1YrHalf) {
            if (edAbove1YrHalf.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.upto_one_year);
                edAbove1YrHalf.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edBelow1YrHalf.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.one_yr_and_above);
                edBelow1YrHalf.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edAbove1YrHalf.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Checks under three years, then three and above, labelled with the same resources as
         * validateUnderThreeYearsPair.
         */
        public boolean validateThreeYearsCattle(EditText edUnderYear3, EditText edAboveYear3) {
            if (edUnderYear3.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.under_three_yrs);
                edUnderYear3.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edAboveYear3.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.three_years_and_above);
                edAboveYear3.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edUnderYear3.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Labelled with the same under_four_years and four_years_and_above resources as
         * validateUnderFourYears.
         */
        public boolean validateFourYearsThreshold(EditText edUnderYear4, EditText edAboveYear4) {
            if (edUnderYear4.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.under_four_years);
                edUnderYear4.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else if (edAboveYear4.getText().toString().trim().length() == 0) {
                String errorMsg = activity.getString(R.string.four_years_and_above);
                edAboveYear4.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), errorMsg + " " + activity.getString(R.string.blank_check_str2));
            } else {
                edUnderYear4.requestFocus();
                return true;
            }
            return false;
        }

        /**
         * Unlike the other male/female checks, the whole message here is a literal with no
         * blank_check_str2 suffix. Only the app_name title comes from resources.
         */
        public boolean validateMaleFemaleNotBlank(EditText edMale, EditText edFemale) {
            if (edMale.getText().toString().trim().length() == 0) {
                edMale.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "Male field cannot left blank");
            } else if (edFemale.getText().toString().trim().length() == 0) {
                edFemale.requestFocus();
                alerts.showTitledDialog(activity.getString(R.string.app_name), "Female field cannot left blank");
            } else {
                // Both fields have text, so focus returns to edMale and the pair passes.
                edMale.requestFocus();
                return true;
            }
            return false;
        }
    }
