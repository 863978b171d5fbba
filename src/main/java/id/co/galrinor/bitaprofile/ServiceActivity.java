/*
 * Shows the list of services. onCreate sets the title from the "title" extra, and getJSON fetches
 * SERVICE_URL_GET_ALL on an AsyncTask. onPostExecute stores the reply in JSON_STRING and calls
 * showService, which maps each "result" entry to a string map and binds the list with a
 * ServiceAdapter. A tap sends id, icon, company, title and the description text to
 * ServiceItemActivity, which shows that description from the extra and does not fetch it.
 */
package id.co.galrinor.bitaprofile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener {

    private ListView listView;
    /**
     * Written by onPostExecute just before showService reads it; it stays null until the first
     * fetch completes.
     */
    private String JSON_STRING;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);

        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras; its "title" value becomes the action bar title.
        getSupportActionBar().setTitle(bundle.getCharSequence("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.listViewService);
        listView.setOnItemClickListener(this);
        getJSON();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The Up arrow enabled in onCreate behaves like the Back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void getJSON() {
        class GetJSON extends AsyncTask<Void, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The last argument makes the dialog non-cancelable, so it blocks the screen until
                // onPostExecute dismisses it.
                loading = ProgressDialog.show(ServiceActivity.this, "Fetching...", "Wait...", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                JSON_STRING = s;
                showService();
            }

            @Override
            protected String doInBackground(Void... params) {
                // Sent with no id, unlike the requests on the detail screens.
                String link = Config.SERVICE_URL_GET_ALL;
                RequestHandler rh = new RequestHandler();
                return rh.sendGetRequest(link);
            }
        }
        GetJSON getJSON = new GetJSON();
        getJSON.execute();
    }

    private void showService() {
        JSONObject jsonObject = null;
        ArrayList<HashMap<String, String>> item = new ArrayList<HashMap<String, String>>();
        try {
            // A failed or malformed response shows a message, and the list ends up empty.
            jsonObject = new JSONObject(JSON_STRING);
            JSONArray result = jsonObject.getJSONArray(Config.TAG_JSON_ARRAY);
            for(int i = 0; i < result.length(); i++){
                JSONObject jo = result.getJSONObject(i);
                // getString throws on a missing key, which ends the loop there; earlier entries
                // stay in item and are still shown.
                String id = jo.getString("id");
                String logo = jo.getString("logo");
                String nama_perusahaan = jo.getString("company");
                String nama_layanan = jo.getString("service");
                // The description sits in the row map only to be passed on at a tap; no view in
                // the row is bound to it.
                String keterangan = jo.getString("description");
                String image = jo.getString("image");
                HashMap<String,String> items = new HashMap<String,String>();
                // onItemClick reads "no", "logo", "perusahaan", "nama" and "keterangan";
                // ServiceAdapter reads "image". Keep these keys in step.
                items.put("no",id);
                items.put("logo",logo);
                items.put("perusahaan",nama_perusahaan);
                items.put("nama",nama_layanan);
                items.put("keterangan",keterangan);
                items.put("image",image);
                item.add(items);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to fetch data", Toast.LENGTH_SHORT).show();
        }
        // "nama" fills text1, "perusahaan" fills text2, and "image" fills imageView, where
        // ServiceAdapter loads a round picture.
        ServiceAdapter adapter = new ServiceAdapter(
                ServiceActivity.this, item, R.layout.item_service,
                new String[]{"nama", "perusahaan", "image"},
                new int[]{R.id.text1, R.id.text2, R.id.imageView});
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ServiceItemActivity.class);
        // The item is the HashMap from showService; "keterangan" travels on as the "description"
        // extra that ServiceItemActivity renders as HTML.
        HashMap<String,String> map = (HashMap) parent.getItemAtPosition(position);
        String itemId = map.get("no").toString();
        String icon = map.get("logo").toString();
        String company = map.get("perusahaan").toString();
        String title = map.get("nama").toString();
        String descr = map.get("keterangan").toString();
        intent.putExtra("id", itemId);
        intent.putExtra("icon", icon);
        intent.putExtra("company", company);
        intent.putExtra("title", title);
        intent.putExtra("description", descr);
        startActivity(intent);
    }
}
