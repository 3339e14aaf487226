/*
 * Model for training entries: Gson fills the pgm_ fields from JSON, and the constants name the
 * training table and its columns for database code. Every value, month and year included, is
 * stored as a String.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingDatum {


    /**
     * No column constant is declared for pgm_id, so the identifier read from JSON has no named
     * column here.
     */
    public static final String TABLE_NAME="training";
    /**
     * Column names drop the pgm_ prefix except for pgm_name, so only that column matches its JSON
     * key exactly.
     */
    public static final String COLUMN_PGM_NAME="pgm_name";
    public static final String COLUMN_PGM_MONTH="month";
    public static final String COLUMN_PGM_YEAR="year";
    public static final String COLUMN_PGM_DATE="date";
    public static final String COLUMN_PGM_DESCRIPTION="description";
    public static final String COLUMN_PGM_VENUE="venue";
    public static final String COLUMN_PGM_CROP="crop";
    /**
     * The JSON key pgm_pdf_link has no column constant of the same name, and path is the one
     * column left without a matching key.
     */
    public static final String COLUMN_PGM_PATH="path";


    /**
     * Each field stays null when its key is absent from the JSON, and the getters return it as is.
     */
    @SerializedName("pgm_id")
    @Expose
    private String pgmId;
    @SerializedName("pgm_name")
    @Expose
    private String pgmName;
    @SerializedName("pgm_month")
    @Expose
    private String pgmMonth;
    @SerializedName("pgm_year")
    @Expose
    private String pgmYear;
    @SerializedName("pgm_date")
    @Expose
    private String pgmDate;
    @SerializedName("pgm_description")
    @Expose
    private String pgmDescription;
    @SerializedName("pgm_venue")
    @Expose
    private String pgmVenue;
    @SerializedName("pgm_crop")
    @Expose
    private String pgmCrop;
    @SerializedName("pgm_pdf_link")
    @Expose
    private String pgmPdfLink;

    public String getPgmId() {
        return pgmId;
    }

    public void setPgmId(String pgmId) {
        this.pgmId = pgmId;
    }

    public String getPgmName() {
        return pgmName;
    }

    public void setPgmName(String pgmName) {
        this.pgmName = pgmName;
    }

    public String getPgmMonth() {
        return pgmMonth;
    }

    public void setPgmMonth(String pgmMonth) {
        this.pgmMonth = pgmMonth;
    }

    public String getPgmYear() {
        return pgmYear;
    }

    public void setPgmYear(String pgmYear) {
        this.pgmYear = pgmYear;
    }

    public String getPgmDate() {
        return pgmDate;
    }

    public void setPgmDate(String pgmDate) {
        this.pgmDate = pgmDate;
    }

    public String getPgmDescription() {
        return pgmDescription;
    }

    public void setPgmDescription(String pgmDescription) {
        this.pgmDescription = pgmDescription;
    }

    public String getPgmVenue() {
        return pgmVenue;
    }

    public void setPgmVenue(String pgmVenue) {
        this.pgmVenue = pgmVenue;
    }

    public String getPgmCrop() {
        return pgmCrop;
    }

    public void setPgmCrop(String pgmCrop) {
        this.pgmCrop = pgmCrop;
    }

    public String getPgmPdfLink() {
        return pgmPdfLink;
    }

    public void setPgmPdfLink(String pgmPdfLink) {
        this.pgmPdfLink = pgmPdfLink;
    }

}
