/*
 * Province, city and district picker. execute takes up to three preselected names. doInBackground
 * records them and parses the address.json asset with Gson off the main thread, and onPostExecute
 * builds a dialog with three NumberPickers. Changing a column refills the columns to its right and
 * resets them to their first entry. OK writes the three chosen names, separated by spaces, into
 * the target TextView. showCities and showDistricts read the shared pickers and provinces fields,
 * so those must be set before either is called.
 */
package com.ixvafen.zhangduo.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.zhangduo.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * 省市区选择：后台读取assets/address.json，然后弹出三列选择框，确定后把"省 市 区"写入TextView
 */
public class AddressInitTask extends AsyncTask<String, Void, List<AddressInitTask.Province>> {

    /**
     * Shape Gson fills from the JSON: each province has a name and cities, and each city has a
     * list of area names.
     */
    static class Province {
        String name;
        List<City> city;
    }

    static class City {
        String name;
        List<String> area;
    }

    private final Activity activity;
    private final TextView textView;
    private String province;
    private String city;
    private String district;
    private List<Province> provinces;
    private NumberPicker npProvince;
    private NumberPicker npCity;
    private NumberPicker npDistrict;

    public AddressInitTask(Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        // Missing arguments become null, which indexOf treats as no match, so that column selects
        // index 0.
        province = params.length > 0 ? params[0] : null;
        city = params.length > 1 ? params[1] : null;
        district = params.length > 2 ? params[2] : null;
        // try-with-resources closes the asset stream whether parsing succeeds or not.
        try (Reader reader = new InputStreamReader(activity.getAssets().open("address.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            // A null result makes onPostExecute show nothing.
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Province> result) {
        // No dialog for a missing or empty list, or while the activity is finishing.
        if (result == null || result.isEmpty() || activity.isFinishing()) {
            return;
        }
        provinces = result;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_address);
        npProvince = dialog.findViewById(R.id.np_province);
        npCity = dialog.findViewById(R.id.np_city);
        npDistrict = dialog.findViewById(R.id.np_district);

        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).name;
        }
        // The province column is filled first because showCities reads npProvince.getValue to find
        // its cities.
        fill(npProvince, names, indexOf(names, province));
        // The preselected city and district apply only to the first display; the listeners below
        // pass null, which resets those columns to index 0.
        showCities(city, district);

        npProvince.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Any province change resets city and district, so choosing province 2 shows its
                // first city and that city's first area.
                showCities(null, null);
            }
        });
        npCity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showDistricts(null);
            }
        });
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker values are indexes into the same lists used to fill the pickers, since
                // fill uses minimum 0 and keeps list order.
                Province p = provinces.get(npProvince.getValue());
                City c = p.city.get(npCity.getValue());
                textView.setText(p.name + " " + c.name + " " + c.area.get(npDistrict.getValue()));
                dialog.dismiss();
            }
        });
        dialog.show();
        // Called after show; the dialog spans the full screen width and wraps its content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showCities(String cityName, String districtName) {
        List<City> cities = provinces.get(npProvince.getValue()).city;
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).name;
        }
        fill(npCity, names, indexOf(names, cityName));
        showDistricts(districtName);
    }

    private void showDistricts(String districtName) {
        // Reads both current picker values, so npCity must already hold the refilled city list.
        List<String> areas = provinces.get(npProvince.getValue()).city.get(npCity.getValue()).area;
        String[] names = areas.toArray(new String[0]);
        fill(npDistrict, names, indexOf(names, districtName));
    }

    /**
     * values must be non-empty, because with none maxValue would be -1, below minValue 0.
     */
    private static void fill(NumberPicker picker, String[] values, int index) {
        // 先清空显示值，否则改maxValue时会越界
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // index comes from indexOf and always lies between 0 and values.length - 1.
        picker.setValue(index);
    }

    /**
     * Exact, case-sensitive match that returns the first matching position, or 0 when name is null
     * or absent: with names A, B, C, the name B gives 1 and D gives 0.
     */
    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
