/*
 * Turns a list of PowerModel entries into ViewPager pages, one PowerFragment per entry, with each
 * entry's fragment field as its tab title.
 */
package com.gartavio.acremotecontrol.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gartavio.acremotecontrol.fragments.PowerFragment;
import com.gartavio.acremotecontrol.models.PowerModel;

import java.util.ArrayList;

public class ACPageAdapter extends FragmentPagerAdapter {

    private ArrayList<PowerModel> powers ;

    public ACPageAdapter(@NonNull FragmentManager fm,ArrayList<PowerModel> powers) {
        super(fm);
        this.powers=powers;
    }

    @Override
    public int getCount() {
        return powers.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment whose arguments carry five of the model's strings under
        // fixed keys; anything reading these arguments must use the same key names.
        Bundle bundle =new Bundle();
        bundle.putString("brand",powers.get(position).brand);
        bundle.putString("fragment",powers.get(position).fragment);
        bundle.putString("frequency",powers.get(position).frequency);
        bundle.putString("main_frame",powers.get(position).main_frame);
        bundle.putString("button_fragment",powers.get(position).button_fragment);
        PowerFragment powerFragment =new PowerFragment();
        powerFragment.setArguments(bundle);
        return powerFragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the same field sent as the "fragment" argument, so each tab label
        // matches what its page receives.
        return powers.get(position).fragment;
    }
}
