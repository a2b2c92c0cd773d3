/*
 * Shows the brand names from the ac_array resource in a list that narrows as the user types in the
 * search box. Tapping a brand opens the power check and passes the brand name as the "ac_name"
 * extra. The toolbar hides its title and shows a back arrow that returns to the previous screen.
 */
package com.gartavio.acremotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.acremotecontrol.adapters.ACAdapter;
import com.gartavio.acremotecontrol.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.Arrays;

public class ACListActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private SearchView search_view;
    private RecyclerView rec_ac;
    private ACAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.b_back);
        // The array is copied into an ArrayList so the adapter receives a resizable list rather
        // than the fixed-size view that Arrays.asList returns.
        adapter = new ACAdapter(this, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ac_array))));
        rec_ac = findViewById(R.id.rec_ac);
        rec_ac.setLayoutManager(new LinearLayoutManager(this));
        rec_ac.setAdapter(adapter);
        ItemClickSupport.addTo(rec_ac).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Intent intent = new Intent(ACListActivity.this, PowerCheckActivity.class);
                // The position counts rows of the adapter's current, possibly filtered list. For
                // example, after typing "ZIO" only one row is left, and position 0 gives
                // "Breezio".
                intent.putExtra("ac_name", adapter.getItem(position));
                startActivity(intent);
            }
        });
        search_view = findViewById(R.id.search_view);
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView do its default action on submit, since the
                // keystrokes have already filtered the list.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the back arrow enabled in onCreate, and the call still falls through to
        // the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
