/*
 * Keeps a publisher ID in default shared preferences and refreshes it from a remote JSON file at
 * most once per check interval. ProveriTerminZaMoreAppsPoPotrebi decides whether a fetch is due,
 * FingTermForSearch runs it on a Volley queue and stores the ID plus the success time, and
 * VratiTerminZaPretragu reads the stored value back. onDestroy cancels pending fetches when the
 * owner goes away.
 */
package com.lorsarex.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class MoreAppsHelper {

    private Context con;
    private static final String VOLLEY_REQUEST_TAG = "MoreAppsTag";
    RequestQueue requestQueue;

    public MoreAppsHelper(Context con) {
        this.con = con;
    }

    /**
     * Returns DefaultPublisherId until a fetch has succeeded and stored a value.
     */
    public String VratiTerminZaPretragu(){
        String publisherID = PreferenceManager.getDefaultSharedPreferences(con).
                getString(StaticMembersMoreApps.KLJUC_TERMIN_ZA_PRETRAGU_MORE_APPS, StaticMembersMoreApps.DefaultPublisherId);
        return publisherID;
    }



    public void ProveriTerminZaMoreAppsPoPotrebi(){
        long vremeZadnjeUspesnePromene = PreferenceManager.getDefaultSharedPreferences(con).
                getLong(StaticMembersMoreApps.KLJUC_VREME_ZADNJE_USPESNE_PROVERE_MORE_APPS, -1);


        // With no stored time, the default of -1 makes the difference huge, so the first call
        // always fetches. After that, a fetch runs only once more than 259,200,000 ms (three days)
        // have passed since the last success.
        if(System.currentTimeMillis()  - vremeZadnjeUspesnePromene > StaticMembersMoreApps.VREME_ZA_PROVERU_JSON){ // treba da se obavi provera
            FingTermForSearch(StaticMembersMoreApps.LINK_NA_MORE_APPS);

        }
    }

    public void onDestroy() {

        // Cancelling by tag drops pending responses, so nothing is written after destroy; stopping
        // the queue ends its dispatcher threads.
        try { if(requestQueue != null) { requestQueue.cancelAll(VOLLEY_REQUEST_TAG); requestQueue.stop(); } } catch (Exception e) {}

    }


    private void FingTermForSearch(String link){
        // One queue serves every fetch, and its cache is cleared so a stale cached response is not
        // returned.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(con);
        requestQueue.getCache().clear();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, link,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Starts as the ERROR sentinel, so a body that is not JSON or lacks the
                        // publisher_ID field leaves it unchanged.
                        String terminZaPretragu = StaticMembersMoreApps.ERROR;

                        try {

                            JSONObject jobj = new JSONObject(response);
                            terminZaPretragu = jobj.getString(StaticMembersMoreApps.TAG_TERMIN_ZA_PRETRAGU);

                        }
                        catch (Exception e) { }

                        // Only a success records the time, so failed or unparseable fetches keep
                        // the old timestamp and the next check fetches again.
                        if(!terminZaPretragu.equals(StaticMembersMoreApps.ERROR)){

                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(con);

                            long trenutnoSystemTime = System.currentTimeMillis();
                            sharedPreferences.edit().putLong(StaticMembersMoreApps.KLJUC_VREME_ZADNJE_USPESNE_PROVERE_MORE_APPS, trenutnoSystemTime).apply();


                            sharedPreferences.edit().putString(StaticMembersMoreApps.KLJUC_TERMIN_ZA_PRETRAGU_MORE_APPS, terminZaPretragu).apply();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network errors are ignored, so the stored ID and time stay as they were.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // onDestroy cancels requests by this tag.
        stringRequest.setTag(VOLLEY_REQUEST_TAG);
        requestQueue.add(stringRequest);
    }

}
