/*
 * Main screen: it makes the toolbar the action bar, sets up a left navigation drawer with three
 * fixed entries, and shows a hint about long presses on first launch. DrawerToggle handles
 * toggling, both as the drawer's listener and through onOptionsItemSelected, so the home button
 * opens and closes the drawer.
 */
package com.welvidex.apkextractos;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;
	/**
	 * Package-visible so that DrawerItemClickListener can close the drawer after an action.
	 */
	DrawerLayout drawerLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getResources().getString(R.string.app_name));
		toolbar.setNavigationIcon(R.drawable.ic_drawer);
		setSupportActionBar(toolbar);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerToggle = new DrawerToggle(this,this, drawerLayout, toolbar,
				R.string.app_name,R.string.app_name, toolbar);
		// The order of these entries sets the positions that DrawerItemClickListener switches on,
		// so adding or reordering items needs a matching change there.
		ArrayList<DrawerItem> items = new ArrayList<DrawerItem>();
		items.add(new DrawerItem("Rate US", R.drawable.rate_us));
		items.add(new DrawerItem("Spread the love", R.drawable.share_white));
		items.add(new DrawerItem("Report an issue", R.drawable.app_info));
		drawerList.setAdapter(new DrawerAdapter(this,
				android.R.layout.simple_list_item_1, items));
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		drawerLayout.setDrawerListener(drawerToggle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		// The default is true, so the hint shows on first launch; commit writes false at once, so
		// later launches skip it.
		if (prefs.getBoolean("IsToShow", true)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("IsToShow", false);
			editor.commit();
			Toast.makeText(this, "Long Press for more option", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Gives the toggle the first chance to handle a tap on the home button.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
