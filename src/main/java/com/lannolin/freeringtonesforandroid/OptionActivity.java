/*
 * Displays the ringtone passed as the "extraRingtone" intent extra and, when the set button is
 * tapped, asks RingtoneDownloadViewModel to download it. Each status the view model publishes
 * becomes a progress bar state and a toast. The ringtone is read once in onCreate and captured by
 * the click listener, so with no extra the name keeps its layout text and the button does nothing.
 * Results are observed with this activity as lifecycle owner, so they reach it only while it is
 * started.
 */
package com.lannolin.freeringtonesforandroid;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lannolin.freeringtonesforandroid.data.Resource;
import com.lannolin.freeringtonesforandroid.data.Ringtone;
import com.lannolin.freeringtonesforandroid.viewmodel.RingtoneDownloadViewModel;

/** Shows the ringtone chosen in the list and saves it as a phone ringtone. */
public final class OptionActivity extends AppCompatActivity {
    private RingtoneDownloadViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        final Ringtone ringtone = getIntent().getParcelableExtra("extraRingtone");
        // A provider scoped to this activity returns the same view model after recreation, so a
        // download already running keeps reporting to the new screen.
        this.viewModel = new ViewModelProvider(this).get(RingtoneDownloadViewModel.class);
        if (ringtone != null) {
            ((TextView) findViewById(R.id.ringtoneName)).setText(ringtone.getFileName());
        }
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        this.viewModel.getDownloadResultObservable().observe(this, new Observer<Resource<Ringtone>>() {
            @Override
            public final void onChanged(Resource<Ringtone> resource) {
                switch (resource.getStatus()) {
                    case LOADING:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(OptionActivity.this, R.string.ringtone_saved, Toast.LENGTH_SHORT).show();
                        break;
                    case ERROR:
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(OptionActivity.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
        });
        findViewById(R.id.setRingtoneButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ringtone != null) {
                    OptionActivity.this.viewModel.downloadRingtone(ringtone);
                }
            }
        });
    }
}
