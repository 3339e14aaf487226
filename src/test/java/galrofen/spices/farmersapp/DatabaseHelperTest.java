/*
 * Checks the DatabaseHelper cache directly, without screens. The tests cover table replacement on
 * insert, pest filtering by variety, support filtering and deletion, upgrade, and an empty list
 * passed to insertAppData. Rows come from small factories that set only the fields a test reads
 * back.
 */
package galrofen.spices.farmersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.DailyPriceScDatum;
import galrofen.spices.farmersapp.model.PestDatum;
import galrofen.spices.farmersapp.model.SupportDatum;

public class DatabaseHelperTest extends ScreenTest {

    private static DailyPriceScDatum price(String name) {
        DailyPriceScDatum price = new DailyPriceScDatum();
        price.setAucName(name);
        return price;
    }

    private static PestDatum pest(String id, String name, String variety) {
        PestDatum pest = new PestDatum();
        pest.setId(id);
        pest.setDiseaseName(name);
        pest.setVariety(variety);
        return pest;
    }

    /**
     * The question text is derived from the id, e.g. id "3" gives "question 3", so a list of
     * questions shows which rows came back and in what order.
     */
    private static SupportDatum request(String id, String user, String verify) {
        SupportDatum request = new SupportDatum();
        request.setSupportId(id);
        request.setUserid(user);
        request.setVerify(verify);
        request.setQuestion("question " + id);
        return request;
    }

    private static List<String> questions(List<SupportDatum> requests) {
        List<String> questions = new ArrayList<>();
        for (SupportDatum request : requests) {
            questions.add(request.getQuestion());
        }
        return questions;
    }

    @Test
    public void eachInsertReplacesTheWholeTableAndStopsAtAFailingRow() {
        DatabaseHelper db = cache();
        db.insertDPSData(Arrays.asList(price("A"), price("B")));
        // The second insert leaves only its own row and an empty list empties the table, so each
        // insert replaces the table's contents rather than appending.
        db.insertDPSData(Collections.singletonList(price("C")));
        assertEquals(1, db.getAllDPSData().size());
        assertEquals("C", db.getAllDPSData().get(0).getAucName());
        db.insertDPSData(Collections.emptyList());
        assertEquals(0, db.getAllDPSData().size());

        // The second row repeats id "1". The test expects only the first row to remain, so the row
        // after the failing one, id "2", is not written either.
        db.insertPestData(Arrays.asList(pest("1", "Thrips", "1"), pest("1", "Again", "1"), pest("2", "Blight", "0")));
        assertEquals(1, db.getAllPests().size());
    }

    @Test
    public void pestsAreFilteredByVariety() {
        DatabaseHelper db = cache();
        db.insertPestData(Arrays.asList(pest("1", "Thrips", "1"), pest("2", "Blight", "0")));
        // "sc" selects the variety "1" row; the test expects both "lc" and the capital "SC" to
        // select the variety "0" row.
        assertEquals("Thrips", db.getAllPestsByVariety("sc").get(0).getDiseaseName());
        assertEquals(1, db.getAllPestsByVariety("sc").size());
        assertEquals("Blight", db.getAllPestsByVariety("lc").get(0).getDiseaseName());
        assertEquals("Blight", db.getAllPestsByVariety("SC").get(0).getDiseaseName());
    }

    @Test
    public void supportRowsAreFilteredByVerifyAndByUserAndDeletedById() {
        DatabaseHelper db = cache();
        db.insertSupportData(Arrays.asList(request("1", "ravi", "1"), request("2", "ravi", "0"),
                request("3", "meena", "1"), request("4", "null", "01")));
        assertEquals(Arrays.asList("question 1", "question 3"), questions(db.getAllVerifiedData()));
        assertEquals(Arrays.asList("question 1", "question 2"), questions(db.getAllSupportById("ravi")));
        assertEquals(Arrays.asList("question 4"), questions(db.getAllSupportById(null)));
        // Deleting id "9", which no row has, changes nothing, so three of the four rows remain.
        db.deleteSupportById("2");
        db.deleteSupportById("9");
        assertEquals(Arrays.asList("question 1"), questions(db.getAllSupportById("ravi")));
        assertEquals(3, db.getAllSupport().size());
    }

    @Test
    public void anUpgradeRecreatesEveryTableEmpty() {
        DatabaseHelper db = cache();
        db.insertDPSData(Collections.singletonList(price("A")));
        // Calls onUpgrade directly on the writable database. Afterwards the table that held a row
        // reads back empty, and so does another table.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.getAllDPSData().size());
        assertEquals(0, db.getAllEvents().size());
    }

    @Test
    public void insertAppDataWithAnEmptyListLeavesTheTablesAlone() {
        DatabaseHelper db = cache();
        db.insertDPSData(Collections.singletonList(price("A")));
        // An empty list must return true and leave the existing daily price row in place.
        assertTrue(db.insertAppData(Collections.emptyList()));
        assertEquals("A", db.getAllDPSData().get(0).getAucName());
    }
}
