/*
 * Shows a thank-you screen whose ok image sends an ACTION_CLOSE broadcast and then finishes this
 * activity together with the activities below it in the task that share its affinity.
 */
package com.talvaza.allvideodownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class VDODWN_ThankyouActivity extends AppCompatActivity {

    ImageView ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);

        ok = findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent("ACTION_CLOSE");
                // The broadcast is sent first, so receivers registered at that moment hear it
                // while the activities are closing.
                sendBroadcast(intent);
                finishAffinity();
            }
        });
    }
}
