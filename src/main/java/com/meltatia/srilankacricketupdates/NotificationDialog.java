package com.meltatia.srilankacricketupdates;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meltatia.srilankacricketupdates.SharedPrefrences.NetshellSP;

/**
 * Lets the user choose which push messages to get: NewsAndLiveScores, NewsOnly or None. The stored
 * choice is shown checked; a pick is stored and closes the dialog.
 */
public class NotificationDialog extends AppCompatActivity {
    NetshellSP userLocalStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_dialog);
        userLocalStore = new NetshellSP(this);

        RadioGroup choices = (RadioGroup) findViewById(R.id.notiPrefGroup);
        // Each choice's tag is the value that is stored.
        RadioButton stored = (RadioButton) choices.findViewWithTag(userLocalStore.GetNotiPref());
        // A stored value that matches no tag leaves every choice unchecked.
        if (stored != null) {
            stored.setChecked(true);
        }
        // The listener is added after the stored choice is checked, so that check neither stores
        // nor closes the dialog.
        choices.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A change always closes the dialog; tapping the choice already checked fires no
                // change.
                userLocalStore.storeNotiPref((String) findViewById(checkedId).getTag());
                finish();
            }
        });
    }
}
