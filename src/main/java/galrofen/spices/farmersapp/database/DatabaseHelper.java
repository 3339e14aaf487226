/*
 * Keeps a local SQLite copy of the app's downloaded content, with one table per kind of record,
 * and turns those rows back into model objects. Data comes in through insertAppData, which takes
 * the first response and hands each of its lists to a matching insert method; pest data enters
 * only through insertPestData. Each insert method reads the table's current rows, clears the table
 * if it holds any, and then inserts the new list one row at a time, so the table mirrors the last
 * list it was given. Each get method queries one table and copies each named column into a new
 * model object, returning an empty list when nothing matches.
 */
package galrofen.spices.farmersapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import galrofen.spices.farmersapp.model.APIResponse;
import galrofen.spices.farmersapp.model.AuctionDatum;
import galrofen.spices.farmersapp.model.DailyPriceLcDatum;
import galrofen.spices.farmersapp.model.DailyPriceScDatum;
import galrofen.spices.farmersapp.model.EventDatum;
import galrofen.spices.farmersapp.model.MarketPriceDatum;
import galrofen.spices.farmersapp.model.PestDatum;
import galrofen.spices.farmersapp.model.PopDatum;
import galrofen.spices.farmersapp.model.SupportDatum;
import galrofen.spices.farmersapp.model.TrainingDatum;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * File name that SQLiteOpenHelper opens or creates in the app's database directory; changing
     * it makes the app start from a new, empty database.
     */
    public static final String DATABASE_NAME = "login.db";
    /**
     * Name of the auto-increment key column that every content table has. The get methods sort on
     * it, so rows come back in the order they were inserted.
     */
    private String COLUMN_ID = "ID";

    public DatabaseHelper(Context context) {
        // The version is fixed at 1. Raising it makes SQLiteOpenHelper call onUpgrade on existing
        // installs, and onUpgrade discards every stored row.
        super(context, DATABASE_NAME, null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first created, and again from onUpgrade after the
        // tables are dropped. Every data column is TEXT, so numbers and dates are stored and
        // compared as strings. Column names here must match the string keys in the insert and get
        // methods exactly, because those methods look columns up by name.
        db.execSQL("CREATE TABLE pop(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "popId TEXT, " +
                "content TEXT," +
                "path TEXT)");

        db.execSQL("CREATE TABLE auctions(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "auctionId TEXT, " +
                "date TEXT, " +
                "auctioner_name TEXT, " +
                "pdf TEXT)");

        // The column name tot_gty_arrvd is used as written by insertDPSData and getAllDPSData.
        // Renaming it means changing all three places and raising the version.
        db.execSQL("CREATE TABLE dpsmall(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "sno TEXT, " +
                "date TEXT, " +
                "auctioner_name TEXT, " +
                "num_lots TEXT," +
                "tot_gty_arrvd TEXT," +
                "qty_sold TEXT," +
                "max_price TEXT," +
                "avg_price TEXT)");

        db.execSQL("CREATE TABLE dplarge(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "sno TEXT, " +
                "date TEXT, " +
                "market TEXT, " +
                "type TEXT, " +
                "price TEXT)");

        db.execSQL("CREATE TABLE marketprice(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "date TEXT, " +
                "spice TEXT," +
                "source TEXT, " +
                "market TEXT," +
                "grade TEXT, " +
                "price TEXT)");

        db.execSQL("CREATE TABLE pests(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "pest TEXT, " +
                "disease TEXT, " +
                "description TEXT," +
                "variety TEXT," +
                "type TEXT, " +
                "parts_affected TEXT, " +
                "symptoms TEXT," +
                "preventive_measures TEXT," +
                "biological_control TEXT," +
                "chemical_control TEXT, " +
                "path TEXT)");
        db.execSQL("CREATE TABLE events(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "title TEXT, " +
                "pdf TEXT, " +
                "description TEXT, " +
                "date TEXT," +
                "path TEXT)");
        db.execSQL("CREATE TABLE support(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "user_id TEXT, " +
                "support_id TEXT," +
                "question TEXT, " +
                "answer TEXT," +
                "status TEXT," +
                "verify TEXT," +
                "path TEXT)");
        db.execSQL("CREATE TABLE training(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "pgm_name TEXT, " +
                "month TEXT, " +
                "year TEXT," +
                "date TEXT," +
                "description TEXT," +
                "venue TEXT," +
                "crop TEXT," +
                "path TEXT)");
        // _ID is a plain INTEGER PRIMARY KEY, which aliases the rowid. Without AUTOINCREMENT, the
        // key of a deleted last row can be given out again, unlike the keys of the other tables.
        db.execSQL(
                "CREATE TABLE user_data_table (_ID INTEGER PRIMARY KEY,name TEXT,email TEXT,username TEXT,password TEXT)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // oldVersion and newVersion are not consulted, so any version change drops every table and
        // rebuilds the schema. IF EXISTS lets this drop succeed even though onCreate never creates
        // a table named user.
        db.execSQL("DROP TABLE IF EXISTS user");
        db.execSQL("DROP TABLE IF EXISTS pop");
        db.execSQL("DROP TABLE IF EXISTS pests");
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS auctions");
        db.execSQL("DROP TABLE IF EXISTS dpsmall");
        db.execSQL("DROP TABLE IF EXISTS dplarge");
        db.execSQL("DROP TABLE IF EXISTS marketprice");
        db.execSQL("DROP TABLE IF EXISTS user_data_table");
        db.execSQL("DROP TABLE IF EXISTS support");
        db.execSQL("DROP TABLE IF EXISTS training");

        // Rebuilding after the drops leaves the same schema a fresh install gets.
        onCreate(db);
    }

    /**
     * Only the first APIResponse in the list is read; any later elements are ignored. The result
     * is always true, even when a row insert failed, because each insert method catches and logs
     * its own errors.
     */
    public Boolean insertAppData(List<APIResponse> data) {
        // Checking the size first keeps get(0) from throwing IndexOutOfBoundsException on an empty
        // list. In that case no table is touched.
        if (data.size() != 0) {
            List<DailyPriceScDatum> dailyPriceScData = data.get(0).getDailyPriceScData();
            List<DailyPriceLcDatum> dailyPriceLcData = data.get(0).getDailyPriceLcData();
            List<MarketPriceDatum> marketPriceData = data.get(0).getMarketPriceData();
            List<AuctionDatum> auctionData = data.get(0).getAuctionData();
            List<PopDatum> popData = data.get(0).getPopData();
            List<SupportDatum> supportData = data.get(0).getSupportData();
            List<EventDatum> eventData = data.get(0).getEventData();
            List<TrainingDatum> trainingData = data.get(0).getTrainingData();

            // Each list must be non-null, because each insert method calls size() on it outside
            // its try block. A null list throws out of this method, and the tables after it are
            // not refilled. No transaction spans these calls, so tables refilled earlier keep
            // their new rows.
            insertDPSData(dailyPriceScData);
            insertDPLData(dailyPriceLcData);
            insertMarketData(marketPriceData);
            insertAuctionData(auctionData);
            insertEventData(eventData);
            insertSupportData(supportData);
            insertPopData(popData);
            // Pest data is not among these lists; the pests table changes only when insertPestData
            // is called.
            insertTrainingData(trainingData);

        }

        return true;
    }

    /**
     * Replaces the training table with data: existing rows are cleared, then each item becomes one
     * row. With an empty list the table is simply emptied. If an insert throws, the rows already
     * written stay, so the table can hold only the first part of the list.
     */
    public void insertTrainingData(List<TrainingDatum> data) {
        int len = data.size();

        // SQLiteOpenHelper hands back the same cached database from each getWritableDatabase call,
        // so db2 and db are one connection.
        SQLiteDatabase db2 = this.getWritableDatabase();
        // The full read is used only to test whether any rows exist before the DELETE is issued.
        List<TrainingDatum> trainingData = getAllTrainingData();
        if (trainingData.size() != 0) {
            db2.execSQL("DELETE FROM training");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        // No transaction wraps the loop, so each insertOrThrow commits on its own.
        for (int i = 0; i < len; i++) {
            try {
                ContentValues trainingValues = new ContentValues();
                trainingValues.put("pgm_name", data.get(i).getPgmName());
                trainingValues.put("month", data.get(i).getPgmMonth());
                trainingValues.put("year", data.get(i).getPgmYear());
                trainingValues.put("date", data.get(i).getPgmDate());
                trainingValues.put("description", data.get(i).getPgmDescription());
                trainingValues.put("venue", data.get(i).getPgmVenue());
                trainingValues.put("crop", data.get(i).getPgmCrop());
                // The PDF link goes into the general path column, and getAllTrainingData reads it
                // back into the same field.
                trainingValues.put("path", data.get(i).getPgmPdfLink());

                // Log.d writes each row's full values, so an import produces one debug line per
                // item.
                Log.d("Added:Training data " , "" + trainingValues);
                db.insertOrThrow("training", null, trainingValues);

            } catch (Exception e) {
                Log.e("Problem:Training Data" , e + " ");
                // Because this is break rather than continue, one failing item ends the import of
                // every item after it.
                break;
            }
        }
    }

    /**
     * Rebuilds a TrainingDatum from every row, ordered by ID. ID grows with each insert, so the
     * list keeps insertion order. Columns are found by name, so their position in the table does
     * not matter. Returns an empty list, not null, when the table is empty.
     */
    public List<TrainingDatum> getAllTrainingData() {
        List<TrainingDatum> contacts = new ArrayList<TrainingDatum>();
        String selectQuery = "SELECT  * FROM training ORDER BY " + COLUMN_ID;

        // A writable handle is requested even though this only reads; the first such call opens or
        // creates the database.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst returns false on an empty result, which skips the loop entirely.
        if (cursor.moveToFirst()) {
            do {
                TrainingDatum trainingData = new TrainingDatum();
                trainingData.setPgmName(cursor.getString(cursor.getColumnIndex("pgm_name")));
                trainingData.setPgmMonth(cursor.getString(cursor.getColumnIndex("month")));
                trainingData.setPgmYear(cursor.getString(cursor.getColumnIndex("year")));
                trainingData.setPgmDate(cursor.getString(cursor.getColumnIndex("date")));
                trainingData.setPgmDescription(cursor.getString(cursor.getColumnIndex("description")));
                trainingData.setPgmCrop(cursor.getString(cursor.getColumnIndex("crop")));
                trainingData.setPgmVenue(cursor.getString(cursor.getColumnIndex("venue")));
                trainingData.setPgmPdfLink(cursor.getString(cursor.getColumnIndex("path")));
                contacts.add(trainingData);
            } while (cursor.moveToNext());
        }
        // Closing the cursor releases its rows. The database itself stays open for later calls.
        cursor.close();
        return contacts;
    }

    /**
     * Same clear-then-insert cycle as insertTrainingData, for the dpsmall table. Getters map to
     * columns by name; for example, getAucName fills auctioner_name and getAucDate fills date.
     */
    public void insertDPSData(List<DailyPriceScDatum> data) {
        int len = data.size();

        SQLiteDatabase db2 = this.getWritableDatabase();
        List<DailyPriceScDatum> dpsData = getAllDPSData();
        // Skipping the DELETE when the table is already empty does not change the result: either
        // way the table is empty before the loop starts.
        if (dpsData.size() != 0) {
            db2.execSQL("DELETE FROM dpsmall");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < len; i++) {
            try {
                ContentValues dpsValues = new ContentValues();
                dpsValues.put("sno", data.get(i).getSno());
                dpsValues.put("auctioner_name", data.get(i).getAucName());
                dpsValues.put("date", data.get(i).getAucDate());
                dpsValues.put("tot_gty_arrvd", data.get(i).getTotalQtyArrived());
                dpsValues.put("qty_sold", data.get(i).getQtySold());
                dpsValues.put("num_lots", data.get(i).getNumLots());
                dpsValues.put("max_price", data.get(i).getMaxPrice());
                dpsValues.put("avg_price", data.get(i).getAvgPrice());

                Log.d("Added:DPS " , "" + dpsValues);
                // insertOrThrow raises an exception on a constraint or SQL error instead of
                // returning -1, and that exception sends control to the catch block.
                db.insertOrThrow("dpsmall", null, dpsValues);

            } catch (Exception e) {
                Log.e("Problem:DPS" , e + " ");
                break;
            }
        }
    }

    /**
     * Returns dpsmall rows in ID order as new DailyPriceScDatum objects. Each value is read with
     * getString, exactly as it was stored.
     */
    public List<DailyPriceScDatum> getAllDPSData() {
        List<DailyPriceScDatum> dps = new ArrayList<DailyPriceScDatum>();
        String selectQuery = "SELECT  * FROM dpsmall ORDER BY " + COLUMN_ID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                DailyPriceScDatum dpsData = new DailyPriceScDatum();
                dpsData.setSno(cursor.getString(cursor.getColumnIndex("sno")));
                dpsData.setAucDate(cursor.getString(cursor.getColumnIndex("date")));
                dpsData.setAucName(cursor.getString(cursor.getColumnIndex("auctioner_name")));
                dpsData.setTotalQtyArrived(cursor.getString(cursor.getColumnIndex("tot_gty_arrvd")));
                dpsData.setNumLots(cursor.getString(cursor.getColumnIndex("num_lots")));
                dpsData.setQtySold(cursor.getString(cursor.getColumnIndex("qty_sold")));
                dpsData.setMaxPrice(cursor.getString(cursor.getColumnIndex("max_price")));
                dpsData.setAvgPrice(cursor.getString(cursor.getColumnIndex("avg_price")));
                dps.add(dpsData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dps;
    }

    /**
     * Clears events and stores one row per item. The image URL goes in path and the download link
     * in pdf, the same pairing getAllEvents reads.
     */
    public void insertEventData(List<EventDatum> data) {

        int len = data.size();
        // Prints the incoming count to standard output, separately from the Log calls.
        System.out.println("Event size=" + len);
        SQLiteDatabase db2 = this.getWritableDatabase();
        List<EventDatum> eventData = getAllEvents();

        if (eventData.size() != 0) {
            db2.execSQL("DELETE FROM events");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < len; i++) {
            try {
                ContentValues eventValues = new ContentValues();
                eventValues.put("date", data.get(i).getDate());
                eventValues.put("title", data.get(i).getTitle());
                eventValues.put("description", data.get(i).getDescription());
                eventValues.put("pdf", data.get(i).getDownload());
                eventValues.put("path", data.get(i).getImageUrl());

                Log.d("Added:Event Data " , "" + eventValues);
                db.insertOrThrow("events", null, eventValues);

            } catch (Exception e) {
                Log.e("Problem:Event Data" , e + " ");
                break;

            }
        }
    }

    /**
     * Returns events in ID order, which is insertion order, reading path into setImageUrl and pdf
     * into setDownload.
     */
    public List<EventDatum> getAllEvents() {
        List<EventDatum> events = new ArrayList<EventDatum>();
        String selectQuery = "SELECT  * FROM events ORDER BY " + COLUMN_ID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                EventDatum evnt = new EventDatum();
                evnt.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                evnt.setDate(cursor.getString(cursor.getColumnIndex("date")));
                evnt.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                evnt.setImageUrl(cursor.getString(cursor.getColumnIndex("path")));
                evnt.setDownload(cursor.getString(cursor.getColumnIndex("pdf")));
                events.add(evnt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return events;
    }


    /**
     * Replaces the support table with the given items. verify and status are stored as text, and
     * getAllVerifiedData later selects rows by verify.
     */
    public void insertSupportData(List<SupportDatum> data) {
        int len = data.size();

        SQLiteDatabase db2 = this.getWritableDatabase();
        List<SupportDatum> supportData = getAllSupport();

        if (supportData.size() != 0) {
            db2.execSQL("DELETE FROM support");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < len; i++) {
            try {
                ContentValues supportValues = new ContentValues();
                supportValues.put("support_id", data.get(i).getSupportId());
                supportValues.put("verify", data.get(i).getVerify());
                supportValues.put("user_id", data.get(i).getUserid());
                supportValues.put("question", data.get(i).getQuestion());
                supportValues.put("answer", data.get(i).getAnswer());
                supportValues.put("status", data.get(i).getStatus());
                supportValues.put("path", data.get(i).getImageUrl());
                Log.d("Added:Support Data " , "" + supportValues);
                db.insertOrThrow("support", null, supportValues);
            } catch (Exception e) {
                Log.e("Problem:Support Data" , e + " ");
                break;
            }
        }
    }

    /**
     * Reads every support row in ID order. support_id is not copied into the returned objects;
     * getAllSupportById is the reader that sets it.
     */
    public List<SupportDatum> getAllSupport() {
        List<SupportDatum> supports = new ArrayList<SupportDatum>();
        String selectQuery = "SELECT  * FROM support ORDER BY " + COLUMN_ID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SupportDatum sprt = new SupportDatum();
                sprt.setVerify(cursor.getString(cursor.getColumnIndex("verify")));
                sprt.setUserid(cursor.getString(cursor.getColumnIndex("user_id")));
                sprt.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                sprt.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                sprt.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                sprt.setImageUrl(cursor.getString(cursor.getColumnIndex("path")));
                supports.add(sprt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return supports;
    }

    /**
     * Selects support rows whose verify equals 1. The column has TEXT affinity, so SQLite compares
     * the literal as the text '1' and matches rows stored as "1". There is no ORDER BY, so the
     * query does not fix the row order.
     */
    public List<SupportDatum> getAllVerifiedData() {

        List<SupportDatum> supports = new ArrayList<SupportDatum>();
        String selectQuery = "SELECT  * FROM support WHERE verify=" + "1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SupportDatum sprt = new SupportDatum();
                sprt.setVerify(cursor.getString(cursor.getColumnIndex("verify")));
                sprt.setUserid(cursor.getString(cursor.getColumnIndex("user_id")));
                sprt.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                sprt.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                sprt.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                sprt.setImageUrl(cursor.getString(cursor.getColumnIndex("path")));
                supports.add(sprt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return supports;

    }

    /**
     * Filters on user_id through a bound ? parameter, so the value is passed as data rather than
     * built into the SQL text. String.valueOf turns a null argument into the text "null", so a
     * null id matches only rows storing that text. Rows come back in ID order.
     */
    public List<SupportDatum> getAllSupportById(String user_id) {
        List<SupportDatum> supports = new ArrayList<SupportDatum>();
        String selectQuery = "SELECT  * FROM support WHERE user_id=? ORDER BY " + COLUMN_ID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(user_id)});
        if (cursor.moveToFirst()) {
            do {
                SupportDatum sprt = new SupportDatum();
                sprt.setUserid(cursor.getString(cursor.getColumnIndex("user_id")));
                sprt.setSupportId(cursor.getString(cursor.getColumnIndex("support_id")));
                sprt.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                sprt.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                sprt.setImageUrl(cursor.getString(cursor.getColumnIndex("path")));
                sprt.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                supports.add(sprt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return supports;
    }

    /**
     * Deletes every support row whose support_id equals sup_id, passing the value as a bound
     * argument. If several rows share the id they are all removed; if none match, nothing changes.
     */
    public void deleteSupportById(String sup_id) {
        String selectQuery = "DELETE  FROM support WHERE support_id=?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(selectQuery, new Object[]{sup_id});
    }

    /**
     * Clears dplarge and inserts one row per item. getLargePrice is stored in the column named
     * price.
     */
    public void insertDPLData(List<DailyPriceLcDatum> data) {
        int len = data.size();

        SQLiteDatabase db2 = this.getWritableDatabase();
        List<DailyPriceLcDatum> dplData = getAllDPLData();

        if (dplData.size() != 0) {
            db2.execSQL("DELETE FROM dplarge");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < len; i++) {
            try {
                ContentValues dplValues = new ContentValues();
                dplValues.put("sno", data.get(i).getSno());
                dplValues.put("date", data.get(i).getAucDate());
                dplValues.put("market", data.get(i).getMarket());
                dplValues.put("price", data.get(i).getLargePrice());
                dplValues.put("type", data.get(i).getType());

                Log.d("Added:DPL " , "" + dplValues);

                db.insertOrThrow("dplarge", null, dplValues);

            } catch (Exception e) {
                Log.e("Problem:DPL" , e + " ");
                break;
            }
        }
    }

    /**
     * Reads dplarge in ID order, mapping the price column back into setLargePrice.
     */
    public List<DailyPriceLcDatum> getAllDPLData() {
        List<DailyPriceLcDatum> dpl = new ArrayList<DailyPriceLcDatum>();
        String selectQuery = "SELECT  * FROM dplarge ORDER BY " + COLUMN_ID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                DailyPriceLcDatum dplData = new DailyPriceLcDatum();
                dplData.setSno(cursor.getString(cursor.getColumnIndex("sno")));
                dplData.setAucDate(cursor.getString(cursor.getColumnIndex("date")));
                dplData.setMarket(cursor.getString(cursor.getColumnIndex("market")));
                dplData.setLargePrice(cursor.getString(cursor.getColumnIndex("price")));
                dplData.setType(cursor.getString(cursor.getColumnIndex("type")));

                dpl.add(dplData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dpl;
    }

    /**
     * Replaces marketprice with the given list. The average price is written to the column named
     * price.
     */
    public void insertMarketData(List<MarketPriceDatum> data) {
        int len = data.size();

        SQLiteDatabase db2 = this.getWritableDatabase();
        List<MarketPriceDatum> marketData = getAllMarketData();

        if (marketData.size() != 0) {
            db2.execSQL("DELETE FROM marketprice");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < len; i++) {
            try {
                ContentValues marketValues = new ContentValues();
                marketValues.put("date", data.get(i).getDate());
                marketValues.put("spice", data.get(i).getSpice());
                marketValues.put("market", data.get(i).getMarket());
                marketValues.put("price", data.get(i).getAveragePrice());
                marketValues.put("grade", data.get(i).getGrade());
                marketValues.put("source", data.get(i).getSource());

                Log.d("Added:Market Price" , "" + marketValues);
                db.insertOrThrow("marketprice", null, marketValues);
            } catch (Exception e) {
                Log.e("Problem:Market Price" , e + " ");
                break;
            }
        }
    }


    /**
     * Returns market price rows in ID order. Every field, prices included, is read with getString,
     * so numeric work needs the strings parsed first.
     */
    public List<MarketPriceDatum> getAllMarketData() {
        List<MarketPriceDatum> marketList = new ArrayList<MarketPriceDatum>();
        String selectQuery = "SELECT  * FROM marketprice ORDER BY " + COLUMN_ID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                MarketPriceDatum mpData = new MarketPriceDatum();
                mpData.setDate(cursor.getString(cursor.getColumnIndex("date")));
                mpData.setSpice(cursor.getString(cursor.getColumnIndex("spice")));
                mpData.setMarket(cursor.getString(cursor.getColumnIndex("market")));
                mpData.setAveragePrice(cursor.getString(cursor.getColumnIndex("price")));
                mpData.setGrade(cursor.getString(cursor.getColumnIndex("grade")));
                mpData.setSource(cursor.getString(cursor.getColumnIndex("source")));
                marketList.add(mpData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return marketList;
    }

    /**
     * Clears auctions and stores each item's id, name, date and download link. The id goes to
     * auctionId, not to the ID key, so repeated ids are accepted.
     */
    public void insertAuctionData(List<AuctionDatum> data) {
        int len = data.size();

        SQLiteDatabase db2 = this.getWritableDatabase();
        List<AuctionDatum> auctionData = getAllAuctions();

        if (auctionData.size() != 0) {
            db2.execSQL("DELETE FROM auctions");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < len; i++) {
            try {
                ContentValues auctionValues = new ContentValues();
                auctionValues.put("auctionId", data.get(i).getId());
                auctionValues.put("auctioner_name", data.get(i).getName());
                auctionValues.put("date", data.get(i).getDate());
                auctionValues.put("pdf", data.get(i).getDownload());
                Log.d("Added:Auctions " , "" + auctionValues);
                db.insertOrThrow("auctions", null, auctionValues);
            } catch (Exception e) {
                Log.e("Problem:Auctions" , e + " ");
                break;
            }
        }
    }

    /**
     * Replaces pop, storing each item's id in popId and its PDF reference in path.
     */
    public void insertPopData(List<PopDatum> data) {
        int len = data.size();

        SQLiteDatabase db2 = this.getWritableDatabase();
        List<PopDatum> popData = getAllPop();

        if (popData.size() != 0) {
            db2.execSQL("DELETE FROM pop");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < len; i++) {
            try {
                ContentValues popValues = new ContentValues();
                popValues.put("popId", data.get(i).getId());
                popValues.put("content", data.get(i).getContent());
                popValues.put("path", data.get(i).getPdf());
                Log.d("Added:Pop " , "" + popValues);
                db.insertOrThrow("pop", null, popValues);
            } catch (Exception e) {
                Log.e("Problem:Pop" , e + " ");
                break;
            }
        }
    }

    /**
     * Returns pop rows in ID order, reading path back into setPdf.
     */
    public List<PopDatum> getAllPop() {
        List<PopDatum> contacts = new ArrayList<PopDatum>();
        String selectQuery = "SELECT  * FROM pop ORDER BY " + COLUMN_ID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                PopDatum pop = new PopDatum();
                pop.setId(cursor.getString(cursor.getColumnIndex("popId")));
                pop.setContent(cursor.getString(cursor.getColumnIndex("content")));
                pop.setPdf(cursor.getString(cursor.getColumnIndex("path")));
                contacts.add(pop);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contacts;
    }


    /**
     * Returns auction rows in ID order, mapping auctionId back to setId and pdf to setDownload.
     */
    public List<AuctionDatum> getAllAuctions() {
        List<AuctionDatum> contacts = new ArrayList<AuctionDatum>();
        String selectQuery = "SELECT  * FROM auctions ORDER BY " + COLUMN_ID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                AuctionDatum auction = new AuctionDatum();
                auction.setId(cursor.getString(cursor.getColumnIndex("auctionId")));
                auction.setName(cursor.getString(cursor.getColumnIndex("auctioner_name")));
                auction.setDate(cursor.getString(cursor.getColumnIndex("date")));
                auction.setDownload(cursor.getString(cursor.getColumnIndex("pdf")));
                contacts.add(auction);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contacts;
    }

    /**
     * Replaces the pests table with the same clear-then-insert cycle. It is not called from
     * insertAppData, so pest lists are stored only when this is called directly.
     */
    public void insertPestData(List<PestDatum> data) {

        int len = data.size();

        SQLiteDatabase db2 = this.getWritableDatabase();
        List<PestDatum> pestData = getAllPests();

        if (pestData.size() != 0) {
            db2.execSQL("DELETE FROM pests");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < len; i++) {
            try {

                ContentValues pestValues = new ContentValues();
                // SQLite column names are case-insensitive, so the "id" key writes the ID primary
                // key. The item's id becomes the row key instead of one SQLite assigns. An id
                // repeated within the list makes insertOrThrow throw, which ends the loop.
                pestValues.put("id", data.get(i).getId());
                pestValues.put("pest", data.get(i).getPestName());
                pestValues.put("disease", data.get(i).getDiseaseName());
                pestValues.put("description", data.get(i).getDescription());
                pestValues.put("type", data.get(i).getType());
                pestValues.put("parts_affected", data.get(i).getPartsAffected());
                pestValues.put("symptoms", data.get(i).getSymptoms());
                pestValues.put("preventive_measures", data.get(i).getPreventiveMeasures());
                pestValues.put("biological_control", data.get(i).getBiologicalControl());
                pestValues.put("chemical_control", data.get(i).getChemicalControl());
                pestValues.put("path", data.get(i).getImagePath());
                // variety is the column getAllPestsByVariety filters on.
                pestValues.put("variety", data.get(i).getVariety());
                Log.d("Added:Pests " , "" + pestValues);
                db.insertOrThrow("pests", null, pestValues);
            } catch (Exception e) {
                Log.e("Problem:Pests" , e + " ");
                break;
            }
        }
    }

    /**
     * Returns every pest in ID order; the item id is not read back into the objects.
     */
    public List<PestDatum> getAllPests() {
        List<PestDatum> contacts = new ArrayList<PestDatum>();
        String selectQuery = "SELECT  * FROM pests ORDER BY " + COLUMN_ID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                PestDatum pestData = new PestDatum();
                pestData.setPestName(cursor.getString(cursor.getColumnIndex("pest")));
                pestData.setDiseaseName(cursor.getString(cursor.getColumnIndex("disease")));
                pestData.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                pestData.setType(cursor.getString(cursor.getColumnIndex("type")));
                pestData.setPartsAffected(cursor.getString(cursor.getColumnIndex("parts_affected")));
                pestData.setSymptoms(cursor.getString(cursor.getColumnIndex("symptoms")));
                pestData.setPreventiveMeasures(cursor.getString(cursor.getColumnIndex("preventive_measures")));
                pestData.setBiologicalControl(cursor.getString(cursor.getColumnIndex("biological_control")));
                pestData.setChemicalControl(cursor.getString(cursor.getColumnIndex("chemical_control")));
                pestData.setImagePath(cursor.getString(cursor.getColumnIndex("path")));
                pestData.setVariety(cursor.getString(cursor.getColumnIndex("variety")));
                contacts.add(pestData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contacts;
    }

    /**
     * varietyId must be non-null, because equals is called on it. The match is case-sensitive:
     * "sc" selects rows with variety 1, and any other value, such as "SC", runs WHERE variety=0.
     * Both literals compare as text because variety has TEXT affinity. There is no ORDER BY, so
     * the query does not fix the row order.
     */
    public List<PestDatum> getAllPestsByVariety(String varietyId) {
        List<PestDatum> contacts = new ArrayList<PestDatum>();
        String selectQuery;
        if (varietyId.equals("sc")) {
            selectQuery = "SELECT  * FROM pests WHERE variety=" + "1";
        } else {
            selectQuery = "SELECT  * FROM pests WHERE variety=" + "0";
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                PestDatum pestData = new PestDatum();
                pestData.setPestName(cursor.getString(cursor.getColumnIndex("pest")));
                pestData.setDiseaseName(cursor.getString(cursor.getColumnIndex("disease")));
                pestData.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                pestData.setType(cursor.getString(cursor.getColumnIndex("type")));
                pestData.setPartsAffected(cursor.getString(cursor.getColumnIndex("parts_affected")));
                pestData.setSymptoms(cursor.getString(cursor.getColumnIndex("symptoms")));
                pestData.setPreventiveMeasures(cursor.getString(cursor.getColumnIndex("preventive_measures")));
                pestData.setBiologicalControl(cursor.getString(cursor.getColumnIndex("biological_control")));
                pestData.setChemicalControl(cursor.getString(cursor.getColumnIndex("chemical_control")));
                pestData.setImagePath(cursor.getString(cursor.getColumnIndex("path")));
                pestData.setVariety(cursor.getString(cursor.getColumnIndex("variety")));
                contacts.add(pestData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contacts;
    }
}
