package id.co.galrinor.bitaprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The launcher screen: each button opens its list with its own label as the "title" extra.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private Button buttonProject, buttonService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        buttonProject = (Button) findViewById(R.id.buttonProject);
        buttonService = (Button) findViewById(R.id.buttonService);
        buttonProject.setOnClickListener(this);
        buttonService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> screen = v == buttonProject ? ProjectActivity.class : ServiceActivity.class;
        Intent intent = new Intent(this, screen);
        intent.putExtra("title", ((Button) v).getText());
        startActivity(intent);
    }
}
