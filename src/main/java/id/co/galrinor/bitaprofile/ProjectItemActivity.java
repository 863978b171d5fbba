/*
 * Shows one project. onCreate takes id, icon, company and title from the intent extras, sets the
 * title, picks a bundled logo by icon code and starts getProject. That task fetches
 * PROJECT_URL_GET_ONE with the id in the background and passes the reply straight to showProject.
 * showProject fills the title, core, client and HTML description views and loads the gallery
 * image. ProjectActivity and ServiceItemActivity both send these extras.
 */
package id.co.galrinor.bitaprofile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectItemActivity extends AppCompatActivity {

    /**
     * Copied from the intent extras in onCreate; itemId is read later by the background task.
     */
    private String itemId, icon, company, title;
    private ImageView logoCompany, imgView;
    private TextView textCompany, textJudul, textLayanan, textMitra, textKeterangan;
    /**
     * Indexed by logonum, where positions 0, 1 and 2 match the codes "bee", "bbs" and "bkm"
     * checked in onCreate.
     */
    private static int [] logo = {R.drawable.logo_bee, R.drawable.logo_bbs, R.drawable.logo_bkm};
    /**
     * Starts at 0 and is changed only by a matching branch, so any other icon code shows logo[0].
     */
    private int logonum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_item);

        Intent intent = getIntent();
        itemId = intent.getStringExtra("id");
        icon = intent.getStringExtra("icon");
        company = intent.getStringExtra("company");
        title = intent.getStringExtra("title");
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        logoCompany = (ImageView) findViewById(R.id.logoCompany);
        textCompany = (TextView) findViewById(R.id.textCompany);
        // pick the company logo by its short code
        if (icon.equals("bee")) {
            logonum = 0;
        } else if (icon.equals("bbs")) {
            logonum = 1;
        } else if (icon.equals("bkm")) {
            logonum = 2;
        }
        logoCompany.setImageResource(logo[logonum]);
        textCompany.setText(company);

        textJudul = (TextView) findViewById(R.id.textJudul);
        textLayanan = (TextView) findViewById(R.id.textLayanan);
        textMitra = (TextView) findViewById(R.id.textMitra);
        textKeterangan = (TextView) findViewById(R.id.textKeterangan);
        imgView = (ImageView) findViewById(R.id.imgView);

        getProject();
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

    private void getProject() {
        class GetProject extends AsyncTask<Void, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Non-cancelable, so it stays until onPostExecute runs.
                loading = ProgressDialog.show(ProjectItemActivity.this, "Fetching...", "Wait...", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                // The reply goes to showProject as an argument, not through a field.
                showProject(s);
            }

            @Override
            protected String doInBackground(Void... params) {
                String link = Config.PROJECT_URL_GET_ONE;
                RequestHandler rh = new RequestHandler();
                // itemId and the URL ending in "id=" are both handed to RequestHandler, which
                // decides how they are joined.
                return rh.sendGetRequestParam(link, itemId);
            }
        }
        GetProject getProject = new GetProject();
        getProject.execute();
    }

    private void showProject(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            JSONArray result = jsonObject.getJSONArray(Config.TAG_JSON_ARRAY);
            // Only the first result is read; an empty array throws JSONException, the views
            // stay blank and a message is shown.
            JSONObject jo = result.getJSONObject(0);
            // All five keys are read before any view is touched, so a missing one throws
            // JSONException, leaves every view unchanged and shows only the toast.
            String nama_proyek = jo.getString("title");
            String layanan = jo.getString("core");
            String keterangan = jo.getString("description");
            String mitra = jo.getString("client");
            String bagian_image = jo.getString("image");
            // The server gives only the file part, for example "a.jpg" gives GALLERY_URL +
            // "a.jpg".
            String strImageUrl = Config.GALLERY_URL + bagian_image;
            textJudul.setText(nama_proyek);
            textLayanan.setText(layanan);
            textMitra.setText(mitra);
            // The description is parsed as HTML, so its markup renders as styled text instead of
            // showing as tags.
            textKeterangan.setText(Html.fromHtml(keterangan));
            Picasso.with(this)
                    .load(strImageUrl)
                    .into(imgView);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to fetch data", Toast.LENGTH_SHORT).show();
        }
    }
}
