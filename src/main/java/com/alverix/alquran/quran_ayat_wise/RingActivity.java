package com.alverix.alquran.quran_ayat_wise;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.services.AlarmService;

/**
 * Ringing screen. Dismiss stops AlarmService and closes this activity.
 */
public class RingActivity extends AppCompatActivity {

    public Button dismissButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout for the activity
        setContentView(R.layout.activity_ring);

        // Initialize the dismiss button
        dismissButton = findViewById(R.id.activity_ring_dismiss);

        // Initialize the snooze button
        Button snoozeButton = findViewById(R.id.activity_ring_snooze);

        // Set a click listener for the dismiss button
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop the AlarmService when the dismiss button is clicked
                Intent stopService = new Intent(getApplicationContext(), AlarmService.class);
                getApplicationContext().stopService(stopService);
                finish();
            }
        });

        // Rotation animation; no target view is set
        ObjectAnimator animation = ObjectAnimator.ofFloat(null, "rotation", 0, 20, 0, -20, 0);
        // Repeats until cancelled. Each 800 ms cycle swings 0 to 20, back through 0 to -20, and
        // back to 0.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(800);
        animation.start();
    }
}
