/*
 * Shows the full project list. onCreate sets the title from the "title" extra, then getJSON
 * fetches PROJECT_URL_GET_ALL on an AsyncTask. The reply comes back on the UI thread through the
 * JSON_STRING field to showProject, which turns each "result" entry into a string map and binds
 * the list to a ProjectAdapter. Tapping a row opens ProjectItemActivity with id, icon, company and
 * title extras taken from that map.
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

public class ProjectActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener {

    /**
     * Last reply text, written by onPostExecute just before showProject reads it; it stays null
     * until the first fetch completes.
     */
    private String JSON_STRING;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);

        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras; its "title" value becomes the action bar title.
        getSupportActionBar().setTitle(bundle.getCharSequence("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.listViewProject);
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
                // The last argument makes the dialog non-cancelable, so it stays up until
                // onPostExecute dismisses it.
                loading = ProgressDialog.show(ProjectActivity.this, "Fetching...", "Wait...", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                JSON_STRING = s;
                showProject();
            }

            @Override
            protected String doInBackground(Void... params) {
                // Runs off the UI thread, and sends one request with no id.
                String link = Config.PROJECT_URL_GET_ALL;
                RequestHandler rh = new RequestHandler();
                return rh.sendGetRequest(link);
            }
        }
        GetJSON getJSON = new GetJSON();
        getJSON.execute();
    }

    private void showProject() {
        JSONObject jsonObject = null;
        // item starts empty and is bound even after a failure; rows parsed before a failing entry
        // stay in it.
        ArrayList<HashMap<String, String>> item = new ArrayList<HashMap<String, String>>();
        try {
            // A null or non-JSON response throws JSONException, which is caught below; the list is
            // then bound to an empty adapter and a message is shown.
            jsonObject = new JSONObject(JSON_STRING);
            JSONArray result = jsonObject.getJSONArray(Config.TAG_JSON_ARRAY);
            for (int i = 0; i < result.length(); i++) {
                JSONObject jo = result.getJSONObject(i);
                // getString throws JSONException on a missing key, which ends the loop at that
                // entry.
                String id = jo.getString("id");
                String layanan = jo.getString("service");
                String logo = jo.getString("logo");
                String nama_perusahaan = jo.getString("company");
                String nama_proyek = jo.getString("title");
                String mitra = jo.getString("client");
                String image = jo.getString("image");
                // Keys are renamed from the JSON ones, for example "title" becomes "nama" and
                // "company" becomes "perusahaan". ProjectAdapter reads "image" and onItemClick
                // reads "no", "logo", "perusahaan" and "nama", so they must stay in step.
                HashMap<String, String> items = new HashMap<String, String>();
                items.put("no", id);
                items.put("layanan", layanan);
                items.put("logo", logo);
                items.put("perusahaan", nama_perusahaan);
                items.put("nama", nama_proyek);
                items.put("mitra", mitra);
                items.put("image", image);
                item.add(items);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to fetch data", Toast.LENGTH_SHORT).show();
        }
        // from and to pair by position: "nama" fills text1, "perusahaan" fills text2, and "image"
        // fills imageView, where ProjectAdapter also loads the picture.
        ProjectAdapter adapter = new ProjectAdapter(
                ProjectActivity.this, item, R.layout.item_h_image_title_sub,
                new String[]{"nama", "perusahaan", "image"},
                new int[]{R.id.text1, R.id.text2, R.id.imageView});
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ProjectItemActivity.class);
        // The item is the HashMap built in showProject; the extras it sends are the ones
        // ProjectItemActivity reads in onCreate.
        HashMap<String,String> map = (HashMap) parent.getItemAtPosition(position);
        String itemId = map.get("no").toString();
        String icon = map.get("logo").toString();
        String company = map.get("perusahaan").toString();
        String title = map.get("nama").toString();
        intent.putExtra("id", itemId);
        intent.putExtra("icon", icon);
        intent.putExtra("company", company);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
