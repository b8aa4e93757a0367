package obtenix.app.com.livecencius;

/**
 * A species of the reference data. Its id is the species value stored in the household's chosen
 * species and in the livestock and poultry rows; the selection ("yes"/"no") is the tick of the
 * species selection screen.
 */
public class Species extends LookupItem {
    private String selection = "no";

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }
}
