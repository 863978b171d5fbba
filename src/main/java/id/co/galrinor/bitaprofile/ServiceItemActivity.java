/*
 * Shows one service and its projects. onCreate reads id, icon, company, title and description from
 * the extras that ServiceActivity sends, shows the logo, company name and HTML description, then
 * getJSON fetches PROJECT_URL_GET_ALL_CORE with the service id. onPostExecute stores the reply in
 * JSON_STRING for showServiceProject, which builds one row map per project and binds the list with
 * a ProjectAdapter. A tap opens ProjectItemActivity with the extras ProjectActivity also sends, so
 * both lists lead to one detail screen.
 */
package id.co.galrinor.bitaprofile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceItemActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener {

    /**
     * Copied from the intent extras in onCreate; itemId is the service id that the background task
     * sends.
     */
    private String itemId, icon, company, title, description, logono;
    private String JSON_STRING;

    private ImageView logoCompany;
    private TextView textCompany;
    private TextView coreDescription;
    private ListView listView;

    /**
     * Indexed by logonum, where positions 0, 1 and 2 match the codes "bee", "bbs" and "bkm".
     */
    private static int[] logo = {R.drawable.logo_bee, R.drawable.logo_bbs, R.drawable.logo_bkm};
    /**
     * Stays at its default 0 unless a code matches, so an unknown code shows logo[0].
     */
    private int logonum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_item);

        Intent intent = getIntent();
        itemId = intent.getStringExtra("id");
        icon = intent.getStringExtra("icon");
        company = intent.getStringExtra("company");
        title = intent.getStringExtra("title");
        description = intent.getStringExtra("description");
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        logoCompany = (ImageView)findViewById(R.id.logoCompany);
        textCompany = (TextView)findViewById(R.id.textCompany);
        coreDescription = (TextView)findViewById(R.id.coreDescription);
        // pick the company logo by its short code
        if (icon.equals("bee")) {
            logonum = 0;
            logono = icon;
        } else if (icon.equals("bbs")) {
            logonum = 1;
            logono = icon;
        } else if (icon.equals("bkm")) {
            logonum = 2;
            logono = icon;
        }
        logoCompany.setImageResource(logo[logonum]);
        textCompany.setText(company);
        // The description comes from the intent, not from this screen's request, and is rendered
        // as HTML.
        coreDescription.setText(Html.fromHtml(description));

        listView = (ListView)findViewById(R.id.listViewServiceProject);
        listView.setOnItemClickListener(this);
        getJSON();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void getJSON(){
        class GetJSON extends AsyncTask<Void,Void,String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Non-cancelable, so it stays until onPostExecute runs.
                loading = ProgressDialog.show(ServiceItemActivity.this,"Fetching...","Wait...",false,false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                JSON_STRING = s;
                showServiceProject();
            }

            @Override
            protected String doInBackground(Void... params) {
                String link = Config.PROJECT_URL_GET_ALL_CORE;
                RequestHandler rh = new RequestHandler();
                // itemId is the "no" value of the service tapped in ServiceActivity, handed with
                // the URL ending in "id=" to RequestHandler.
                return rh.sendGetRequestParam(link, itemId);
            }
        }
        GetJSON getJSON = new GetJSON();
        getJSON.execute();
    }

    private void showServiceProject() {
        JSONObject jsonObject = null;
        ArrayList<HashMap<String,String>> item = new ArrayList<HashMap<String,String>>();
        try {
            // On a failed parse the toast shows, and the list is bound to whatever rows were built
            // before the failure, possibly none.
            jsonObject = new JSONObject(JSON_STRING);
            JSONArray result = jsonObject.getJSONArray(Config.TAG_JSON_ARRAY);
            for(int i = 0; i < result.length(); i++){
                JSONObject jo = result.getJSONObject(i);
                String id = jo.getString("id");
                String logo = jo.getString("logo");
                String nama_perusahaan = jo.getString("company");
                String nama_proyek = jo.getString("title");
                // The client is kept under "klien" to fill text2, where ProjectActivity shows the
                // company instead; "no", "logo", "perusahaan" and "nama" must match what
                // onItemClick reads.
                String klien = jo.getString("client");
                String image = jo.getString("image");
                HashMap<String,String> items = new HashMap<String,String>();
                items.put("no",id);
                items.put("logo",logo);
                items.put("perusahaan",nama_perusahaan);
                items.put("nama",nama_proyek);
                items.put("klien",klien);
                items.put("image",image);
                item.add(items);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to fetch data", Toast.LENGTH_SHORT).show();
        }
        // Reuses ProjectAdapter, so the images load from GALLERY_URL with no placeholder.
        ProjectAdapter adapter = new ProjectAdapter(
                ServiceItemActivity.this, item, R.layout.item_h_image_title_sub,
                new String[]{"nama", "klien", "image"},
                new int[]{R.id.text1, R.id.text2, R.id.imageView}
        );
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ProjectItemActivity.class);
        // The local itemId shadows the field and holds the project's "no", not the service id;
        // ProjectItemActivity sends it to PROJECT_URL_GET_ONE.
        HashMap<String,String> map = (HashMap)parent.getItemAtPosition(position);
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
