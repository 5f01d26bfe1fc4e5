/*
 * Chooses how many times the siren rings. The siren page starts it for a result with the device
 * and the row's current text ("ring_time"); a tapped count is written to the device through the
 * cloud gateway and handed back as "ring_time".
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.ringtimes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.databinding.ActivityRingPlayTimesBinding;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.ralrevel.add_device.StringResourceIds;

import app.api.legacy.DeviceCommands;

/**
 * Shows the counts 1 to 5 as a list and marks the one equal to the incoming "ring_time". Tapping a
 * count saves it, and only a successful save closes the screen.
 */
public class RingPlayTimesActivity extends BaseActivity {

    /**
     * The counts are kept as strings, so they compare directly with the "ring_time" text and go to
     * setRingPlayTimes without conversion.
     */
    private static final String[] TIMES = {"1", "2", "3", "4", "5"};

    private Device device;
    /**
     * Null when the caller passes no "ring_time"; then no row is marked.
     */
    private String ringTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRingPlayTimesBinding binding = ActivityRingPlayTimesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        device = (Device) getIntent().getSerializableExtra("device");
        ringTime = getIntent().getStringExtra("ring_time");
        binding.titleCenter.setText(StringResourceIds.device_function_siren_ring_time_setting);
        binding.titleLeftImage.setOnClickListener(v -> finish());
        binding.ringTimeList.setLayoutManager(new LinearLayoutManager(this));
        // The rows are plain TextViews created in code, one for each TIMES entry.
        binding.ringTimeList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView item = (TextView) holder.itemView;
                item.setText(TIMES[position]);
                // equals is called on the TIMES entry, so a null ringTime marks nothing. A
                // ringTime of "3" marks the third row.
                item.setSelected(TIMES[position].equals(ringTime));
                // The position is read at tap time, so the count sent matches the row that was
                // tapped.
                item.setOnClickListener(v -> save(TIMES[holder.getAdapterPosition()]));
            }

            @Override
            public int getItemCount() {
                return TIMES.length;
            }
        });
    }

    /** Writes the count to the device's channel 0 and, once written, returns it to the caller. */
    private void save(String times) {
        // Created here on the main looper, so the worker thread can post the result or the toast
        // back to the UI thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved;
            try {
                // Writes to channel "0" with the relate type name "device". Any exception, like a
                // false return, counts as a failed save.
                saved = DeviceCommands.setRingPlayTimes(device.getCloudDevice().getSN(), times, "0",
                        Device.RelateType.device.name());
            } catch (Exception e) {
                saved = false;
            }
            // A final copy of saved, so the posted lambda can capture it.
            boolean result = saved;
            main.post(() -> {
                // On success the count goes back as "ring_time" and the screen closes. On failure
                // it stays open with a toast, so another count can be tried.
                if (result) {
                    setResult(RESULT_OK, new Intent().putExtra("ring_time", times));
                    finish();
                } else {
                    toast(StringResourceIds.common_msg_save_cfg_failed);
                }
            });
        }).start();
    }
}
