/*
 * Shows the splash screen. It subscribes to the push topic, handles any pending notification
 * redirect or new-version dialog, then after three seconds opens Home and finishes itself.
 * NotificationRedirects clears the destination and link saved on MyApplication, and Home is
 * started without extras, so Home finds no target to redirect to unless those fields are set again
 * meanwhile.
 */
package com.meltatia.srilankacricketupdates;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.firebase.messaging.FirebaseMessaging;

public class MainActivity extends AppCompatActivity {
    MyApplication myApplication;
    /**
     * Kept as a field so onDestroy can dismiss it.
     */
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        myApplication = (MyApplication) this.getApplicationContext();
        FirebaseSetUp();
        NotificationRedirects();





        // Splash delay before opening the home screen.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                // The delayed launch runs even after NotificationRedirects opened a link, so Home
                // still starts.
                Intent home = new Intent(MainActivity.this, Home.class);
                MainActivity.this.startActivity(home);
                // finish removes the splash from the back stack, so Back from Home does not return
                // here.
                MainActivity.this.finish();

            }
        }, 3000L);


    }

    // The splash finishes while its new-version dialog may still show: it is closed here rather
    // than leaked, and Home shows the same dialog.
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void FirebaseSetUp(){
        FirebaseMessaging.getInstance().subscribeToTopic(myApplication.FireBaseTopicName);
        }

    private void NotificationRedirects(){
        try {
            Intent newIntent = this.getIntent();

            String msg = newIntent.getStringExtra("destination");
            if (msg == null){
                msg = myApplication.Destination;
            }
            String link = newIntent.getStringExtra("link");
            if (link == null){

                link = myApplication.url;
            }
            // Clearing both shared fields here means Home, started later without extras, has
            // nothing left to redirect to.
            if (msg != null )
            {
                myApplication.Destination =null;
                myApplication.url =null;

                if (msg.equalsIgnoreCase("app")) {
                    this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="+link)));

                }
                else {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(link));

                    this.startActivity(i);
                }

                // Only ends this method; onCreate still schedules the switch to Home afterwards.
                return;
            }
        } catch (Exception e) {


        }

        // Same update prompt as in Home, but no title text is set on it here.
        if (myApplication.GetNewVersionAvailable())
        {
            dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.mypopup);
            dialog.setCanceledOnTouchOutside(false);

            Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);



            dialogButtonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + myApplication.PackageID ))
                    );
                    dialog.dismiss();
                }
            });
            dialog.show();

        }

    }
}
