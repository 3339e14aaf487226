/*
 * Pest and disease record: Gson fills the fields from JSON keys, and the static constants give the
 * pests table, its column names and the SQL that creates it. The table has no columns for the two
 * scientific-name fields, so those values exist only on the object. Every field is a String,
 * including id, although the table's id column is an INTEGER.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PestDatum {

    /**
     * CREATE_TABLE below is built from these constants, so renaming a value changes the generated
     * schema as well as any query built from the constant.
     */
    public static final String TABLE_NAME="pests";
    public static final String COLUMN_ID="id";
    public static final String COLUMN_PEST="pest";
    public static final String COLUMN_DISEASE="disease";
    public static final String COLUMN_DESCRIPTION="description";
    public static final String COLUMN_PATH="path";
    public static final String COLUMN_VARIETY="variety";
    public static final String COLUMN_TYPE="type";
    public static final String COLUMN_PARTS_AFFECTED="parts_affected";
    public static final String COLUMN_SYMPTOMS="symptoms";
    public static final String COLUMN_PREVENTIVE_MEASURES="preventive_measures";
    public static final String COLUMN_CHEMICAL_CONTROL="chemical_control";
    public static final String COLUMN_BIOLOGICAL_CONTROL="biological_control";



    /**
     * Concatenated from compile-time constants, it expands to "CREATE TABLE pests(id INTEGER
     * PRIMARY KEY AUTOINCREMENT,pest TEXT,disease TEXT,description TEXT,variety TEXT,type
     * TEXT,parts_affected TEXT,symptoms TEXT,preventive_measures TEXT,biological_control
     * TEXT,chemical_control TEXT,path TEXT)"; column order follows this list, not the order the
     * constants are declared in.
     */
    public static final String CREATE_TABLE = "CREATE TABLE "
            + TABLE_NAME + "("

            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_PEST + " TEXT,"
            + COLUMN_DISEASE + " TEXT,"
            + COLUMN_DESCRIPTION + " TEXT,"
            + COLUMN_VARIETY + " TEXT,"
            + COLUMN_TYPE + " TEXT,"
            + COLUMN_PARTS_AFFECTED + " TEXT,"
            + COLUMN_SYMPTOMS + " TEXT,"
            + COLUMN_PREVENTIVE_MEASURES + " TEXT,"
            + COLUMN_BIOLOGICAL_CONTROL + " TEXT,"
            + COLUMN_CHEMICAL_CONTROL + " TEXT,"
            + COLUMN_PATH + " TEXT"
            + ")";


    /**
     * Gson reads each field from the key named in its annotation; several differ from the field
     * name, for example image_path goes into imagePath and disease_scientic_name into
     * diseaseScienticName.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("pest_name")
    @Expose
    private String pestName;
    @SerializedName("pest_scientific_name")
    @Expose
    private String pestScientificName;
    @SerializedName("disease_name")
    @Expose
    private String diseaseName;
    @SerializedName("disease_scientic_name")
    @Expose
    private String diseaseScienticName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("parts_affected")
    @Expose
    private String partsAffected;
    @SerializedName("symptoms")
    @Expose
    private String symptoms;
    @SerializedName("preventive_measures")
    @Expose
    private String preventiveMeasures;
    @SerializedName("chemical_control")
    @Expose
    private String chemicalControl;
    @SerializedName("biological_control")
    @Expose
    private String biologicalControl;
    @SerializedName("variety")
    @Expose
    private String variety;
    @SerializedName("image_path")
    @Expose
    private String imagePath;


    /**
     * Accessors return and store the raw Strings without checks, so null or empty values pass
     * through unchanged.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPestName() {
        return pestName;
    }

    public void setPestName(String pestName) {
        this.pestName = pestName;
    }

    public String getPestScientificName() {
        return pestScientificName;
    }

    public void setPestScientificName(String pestScientificName) {
        this.pestScientificName = pestScientificName;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDiseaseScienticName() {
        return diseaseScienticName;
    }

    public void setDiseaseScienticName(String diseaseScienticName) {
        this.diseaseScienticName = diseaseScienticName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPartsAffected() {
        return partsAffected;
    }

    public void setPartsAffected(String partsAffected) {
        this.partsAffected = partsAffected;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public String getPreventiveMeasures() {
        return preventiveMeasures;
    }

    public void setPreventiveMeasures(String preventiveMeasures) {
        this.preventiveMeasures = preventiveMeasures;
    }

    public String getBiologicalControl() {
        return biologicalControl;
    }

    public void setBiologicalControl(String biologicalControl) {
        this.biologicalControl = biologicalControl;
    }

    public String getChemicalControl() {
        return chemicalControl;
    }

    public void setChemicalControl(String chemicalControl) {
        this.chemicalControl = chemicalControl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    public String getVariety() {
        return variety;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }
}
