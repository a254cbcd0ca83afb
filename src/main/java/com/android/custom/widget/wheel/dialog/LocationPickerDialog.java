/*
 * Shows a region picker in a bottom dialog, with one wheel each for province, city and district.
 * loadAreas parses the region asset into a tree of Area nodes and caches it for the whole process.
 * onCreate then builds the wheels and fills them from the top level down. Moving a wheel rebuilds
 * every wheel below it from the current selection. Nothing about the selection is stored; it is
 * always read back from the wheels' values. When save is tapped, onClick turns the three wheel
 * positions into names and passes them to whichever listener matches the mode.
 */
package com.android.custom.widget.wheel.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.android.custom.widget.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * A bottom dialog with province, city and district wheels. The region list is read from the asset
 * "areas.json": [{"name": province, "cities": [{"name": city, "districts": [names]}]}].
 * The flag "" picks all three levels and the save button calls OnConfirmLocationListener.onConfirm;
 * any other flag ("flag") hides the district wheel and calls OnConfirmLocationListener2.onConfirm2.
 */
public class LocationPickerDialog extends WheelDialog {
	private static final String AREA_ASSET = "areas.json";

	public interface OnConfirmLocationListener {
		void onConfirm(String province, String city, String district);
	}

	public interface OnConfirmLocationListener2 {
		void onConfirm2(String province, String city);
	}

	/** One node of the region tree. */
	private static class Area {
		final String name;
		final ArrayList<Area> children = new ArrayList<Area>();

		Area(String name) {
			this.name = name;
		}
	}

	/**
	 * Cache shared by every instance and guarded by the synchronized loadAreas. It is set only
	 * after a parse that completes, so a failed read is attempted again the next time a dialog is
	 * created.
	 */
	private static ArrayList<Area> sProvinces;

	/**
	 * True when the flag is null or empty. It decides whether the district wheel is shown and
	 * which listener save calls.
	 */
	private final boolean mThreeLevels;
	private OnConfirmLocationListener mListener;
	private OnConfirmLocationListener2 mListener2;
	private NumberPicker mProvincePicker;
	private NumberPicker mCityPicker;
	private NumberPicker mDistrictPicker;
	private ArrayList<Area> mProvinces;

	public LocationPickerDialog(Context context, String flag) {
		super(context);
		mThreeLevels = flag == null || flag.length() == 0;
	}

	public void setOnConfirmListener(OnConfirmLocationListener listener) {
		mListener = listener;
	}

	public void setOnConfirmListener2(OnConfirmLocationListener2 listener) {
		mListener2 = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content is set later inside frame(), so the no-title feature has to be requested
		// before that.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Context context = getContext();
		mProvinces = loadAreas(context);

		LinearLayout wheels = frame("选择地区", View.NO_ID);
		mProvincePicker = wheel(wheels, R.id.id_province);
		mCityPicker = wheel(wheels, R.id.id_city);
		mDistrictPicker = wheel(wheels, R.id.id_district);
		// The hidden wheel is still filled by updateDistricts, but onClick never reads it in
		// two-level mode.
		if (!mThreeLevels) {
			mDistrictPicker.setVisibility(View.GONE);
		}

		// A province change rebuilds the city wheel, which resets it to 0, and that in turn
		// rebuilds the district wheel.
		mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateCities();
			}
		});
		mCityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDistricts();
			}
		});
		// The order matters: the province wheel must hold its values before updateCities reads its
		// position to find the cities.
		setValues(mProvincePicker, mProvinces);
		updateCities();
	}

	/**
	 * Fills a wheel with the names and puts it back at position 0. For example, 3 cities give the
	 * range 0..2. An empty list gives a single blank entry and the range 0..0, so the wheel always
	 * has a valid range.
	 */
	private static void setValues(NumberPicker picker, ArrayList<Area> areas) {
		String[] names = new String[Math.max(1, areas.size())];
		if (areas.isEmpty()) {
			names[0] = "";
		}
		for (int i = 0; i < areas.size(); i++) {
			names[i] = areas.get(i).name;
		}
		// The old names are cleared before the range changes, so a previous, shorter array is
		// never matched against the new range.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(names.length - 1);
		picker.setDisplayedValues(names);
		picker.setValue(0);
		picker.setWrapSelectorWheel(false);
	}

	/**
	 * Returns null when the position has no node, as with the blank placeholder at index 0 of an
	 * empty list.
	 */
	private Area selected(NumberPicker picker, ArrayList<Area> areas) {
		int index = picker.getValue();
		return index >= 0 && index < areas.size() ? areas.get(index) : null;
	}

	private ArrayList<Area> cities() {
		Area province = selected(mProvincePicker, mProvinces);
		// A fresh empty list, never null, so setValues and selected can take the result directly.
		return province == null ? new ArrayList<Area>() : province.children;
	}

	private ArrayList<Area> districts() {
		Area city = selected(mCityPicker, cities());
		return city == null ? new ArrayList<Area>() : city.children;
	}

	private void updateCities() {
		setValues(mCityPicker, cities());
		updateDistricts();
	}

	private void updateDistricts() {
		setValues(mDistrictPicker, districts());
	}

	private static String nameOf(Area area) {
		// Missing levels are reported to the listeners as an empty string.
		return area == null ? "" : area.name;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.save) {
			String province = nameOf(selected(mProvincePicker, mProvinces));
			String city = nameOf(selected(mCityPicker, cities()));
			if (mThreeLevels) {
				if (mListener != null) {
					mListener.onConfirm(province, city, nameOf(selected(mDistrictPicker, districts())));
				}
			} else if (mListener2 != null) {
				mListener2.onConfirm2(province, city);
			}
		}
		// Every click closes the dialog, cancel included; only save reaches a listener.
		dismiss();
	}

	/** Reads the region tree once per process; a missing or broken asset gives an empty list. */
	private static synchronized ArrayList<Area> loadAreas(Context context) {
		// After the first successful load, later dialogs reuse the tree and do not read the asset
		// again.
		if (sProvinces != null) {
			return sProvinces;
		}
		ArrayList<Area> provinces = new ArrayList<Area>();
		try {
			InputStream in = context.getAssets().open(AREA_ASSET);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			// The whole asset is buffered in memory first, because JSONArray needs the complete
			// text.
			JSONArray array = new JSONArray(out.toString("UTF-8"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject p = array.getJSONObject(i);
				// getString and getJSONArray throw when a key is missing. The catch below then
				// returns the provinces parsed so far, without caching them.
				Area province = new Area(p.getString("name"));
				JSONArray cities = p.getJSONArray("cities");
				for (int j = 0; j < cities.length(); j++) {
					JSONObject c = cities.getJSONObject(j);
					Area city = new Area(c.getString("name"));
					JSONArray districts = c.getJSONArray("districts");
					for (int k = 0; k < districts.length(); k++) {
						city.children.add(new Area(districts.getString(k)));
					}
					province.children.add(city);
				}
				provinces.add(province);
			}
		} catch (Exception e) {
			android.util.Log.e("LocationPickerDialog", "cannot read " + AREA_ASSET, e);
			return provinces;
		}
		sProvinces = provinces;
		return provinces;
	}
}
