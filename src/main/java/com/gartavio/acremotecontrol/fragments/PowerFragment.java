/*
 * Reads a remote model's brand, name, carrier frequency and stored frame from its arguments, which
 * must be set before the view is created. The turn button transmits that frame and only then
 * reveals the question and the yes and no buttons. Yes inserts the unit into my_acs, hands the new
 * ACModel to the remote screen and finishes the host activity. No advances the host's shared view
 * pager to the next model.
 */
package com.gartavio.acremotecontrol.fragments;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gartavio.acremotecontrol.PowerCheckActivity;
import com.gartavio.acremotecontrol.R;
import com.gartavio.acremotecontrol.RemoteActivity;
import com.gartavio.acremotecontrol.db.DBHelper;
import com.gartavio.acremotecontrol.models.ACModel;

import java.io.IOException;

/**
 * One page of the power check: sends one power code of a remote model and asks whether the AC
 * answered. Yes saves the unit and opens its remote; no moves on to the next page.
 */
public class PowerFragment extends Fragment {
    private String brand, fragment, frequency, main_frame;
    private TextView tv_work;
    private LinearLayout lin_btns;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_power, container, false);
        Bundle bundle = getArguments();
        // getArguments returns null when no arguments were set, and this line would then throw.
        brand = bundle.getString("brand");
        fragment = bundle.getString("fragment");
        frequency = bundle.getString("frequency");
        main_frame = bundle.getString("main_frame");
        tv_work = view.findViewById(R.id.tv_work);
        lin_btns = view.findViewById(R.id.lin_btns);
        Button btn_turn = view.findViewById(R.id.btn_turn);
        btn_turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPower();
                // The question appears even when no emitter was found and nothing was sent.
                tv_work.setVisibility(View.VISIBLE);
                lin_btns.setVisibility(View.VISIBLE);
            }
        });
        view.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RemoteActivity.class);
                // saveAC runs before the remote starts, so the row is already in my_acs when the
                // main list reloads on resume.
                intent.putExtra("AC", saveAC());
                startActivity(intent);
                getActivity().finish();
            }
        });
        view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page, ViewPager clamps the index to the last item, so the page stays
                // where it is.
                PowerCheckActivity.viewPager.setCurrentItem(PowerCheckActivity.viewPager.getCurrentItem() + 1);
            }
        });
        return view;
    }

    private void sendPower() {
        ConsumerIrManager irManager = (ConsumerIrManager) requireContext().getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        if (irManager != null && irManager.hasIrEmitter()) {
            // The frequency text must be a plain integer, or parseInt throws. getCommandArray
            // turns the stored frame text into the int pattern that transmit expects.
            irManager.transmit(Integer.parseInt(frequency), new RemoteActivity().getCommandArray(main_frame));
        }
    }

    private ACModel saveAC() {
        DBHelper dbHelper = new DBHelper(getActivity());
        try {
            dbHelper.createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        ContentValues values = new ContentValues();
        values.put("brand", brand);
        values.put("fragment", fragment);
        // insert returns the new row id, or -1 on error, and the value is cast down to int for the
        // model.
        long id = dbHelper.getWritableDatabase().insert("my_acs", null, values);
        // The helper is closed before returning, and the model is built from the fields rather
        // than read back from the table.
        dbHelper.close();
        return new ACModel((int) id, brand, fragment);
    }
}
