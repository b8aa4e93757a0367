/*
 * Holds a title, code, description and status as strings, set once in the constructor and read
 * back through getters; nothing here changes them afterwards.
 */
package obtenix.app.com.livecencius;

public class HouseholdSummary {
    private String title;
    private String code;
    private String description;
    private String status;

    public HouseholdSummary(String title, String code, String description, String status){
        this.title = title;
        this.code = code;
        this.status = status;
        this.description = description;
    }

    public String getStatus(){ return status; }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
