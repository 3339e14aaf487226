/*
 * Runnable that keeps an int, an Android Context and a list of API responses given to its
 * package-private constructor; run only builds a DatabaseHelper from the stored context.
 */
package galrofen.spices.farmersapp.database;

import android.content.Context;

import java.util.List;

import galrofen.spices.farmersapp.model.APIResponse;

public class MyRunnable implements Runnable {
    private int appData = 0;
    Context context;
    List<APIResponse> responseData;
    MyRunnable(int i, Context context,List<APIResponse> response)
    {
        appData = i;
        this.context=context;
        responseData=response;
    }
    @Override
    public void run() {

        DatabaseHelper databaseHelper = new DatabaseHelper(context);
    }
}
