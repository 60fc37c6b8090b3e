/*
 * Holds a region tree set by setData and lets the user choose one province, city and district from
 * it in a bottom dialog of three NumberPicker wheels. The confirmed choice lives as three indexes
 * into that tree, where -1 means nothing chosen or nothing to choose. The getters and the private
 * cities and districts lookups read through those indexes, and the lookups turn a missing level
 * into an empty list. show fills the wheels top-down from the stored indexes, each wheel's change
 * listener refills the wheels beneath it, and only the confirm tap writes the indexes back.
 */
package com.welvenor.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welvenor.baselibrary.R;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.CityChoiceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks a province, city and district from the region list, in three linked wheels at the bottom
 * of the screen: turning a wheel refills the wheels below it. The choice is kept once confirmed.
 */
public class CityChoicePicker {

    private final Context context;
    /**
     * Never null after setData, which swaps a null payload for an empty list, so show and the
     * lookups can iterate it without checks.
     */
    private List<CityChoiceEntity> provinces = new ArrayList<>();
    /**
     * Confirmed index into provinces; -1 until the first confirm, and also when the list was empty
     * at confirm time.
     */
    private int province = -1;
    /**
     * Confirmed index into the chosen province's cities, or -1; it only has meaning together with
     * province.
     */
    private int city = -1;
    /**
     * Confirmed index into the chosen city's districts, or -1; it is read through both province
     * and city.
     */
    private int district = -1;

    public CityChoicePicker(Context context) {
        this.context = context;
    }

    public void setData(BaseData<List<CityChoiceEntity>> data) {
        provinces = data.getData() == null ? new ArrayList<CityChoiceEntity>() : data.getData();
        // The old indexes may point past the ends of the new lists, so the choice is dropped along
        // with the old data.
        province = city = district = -1;
    }

    public List<CityChoiceEntity> getProvinceList() {
        return provinces;
    }

    /** The confirmed province, or null before a choice. */
    public CityChoiceEntity getProvince() {
        return province < 0 ? null : provinces.get(province);
    }

    /** The confirmed city, or null before a choice or when the province has none. */
    public CityChoiceEntity.CListBean getCity() {
        return city < 0 ? null : cities(province).get(city);
    }

    /** The confirmed district, or null before a choice or when the city has none. */
    public CityChoiceEntity.CListBean.DListBean getDistrict() {
        return district < 0 ? null : districts(province, city).get(district);
    }

    private List<CityChoiceEntity.CListBean> cities(int p) {
        // A negative index stands for no province and yields an empty list rather than an
        // exception; a province without a city list is treated the same way.
        List<CityChoiceEntity.CListBean> list = p < 0 ? null : provinces.get(p).getC_list();
        return list == null ? Collections.<CityChoiceEntity.CListBean>emptyList() : list;
    }

    private List<CityChoiceEntity.CListBean.DListBean> districts(int p, int c) {
        // Only a negative c is guarded here; a non-negative c must lie inside cities(p), which
        // fillDistricts and the confirm handler ensure by passing -1 when that list is empty.
        List<CityChoiceEntity.CListBean.DListBean> list = c < 0 ? null : cities(p).get(c).getD_list();
        return list == null ? Collections.<CityChoiceEntity.CListBean.DListBean>emptyList() : list;
    }

    /**
     * Opens the wheels at the last choice; confirm keeps the new choice and calls the listener
     * with the three indexes (-1 for a level with nothing to choose).
     */
    public void show(final OptionsPickerView.OnOptionsSelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.showDialog);
        final NumberPicker provinceWheel = new NumberPicker(context);
        final NumberPicker cityWheel = new NumberPicker(context);
        final NumberPicker districtWheel = new NumberPicker(context);
        List<String> names = new ArrayList<>();
        for (CityChoiceEntity item : provinces) {
            names.add(item.getName());
        }
        // Before any confirm the indexes are -1, so Math.max opens every wheel at its first row.
        fill(provinceWheel, names, Math.max(province, 0));
        // With no provinces the wheel holds one blank row at value 0, which is not a real index,
        // so -1 is passed to get empty city and district wheels.
        fillCities(cityWheel, districtWheel, provinces.isEmpty() ? -1 : provinceWheel.getValue(),
                Math.max(city, 0), Math.max(district, 0));
        // Changing a higher wheel resets the lower ones to their first row, since the old city and
        // district indexes belong to another list.
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) ->
                fillCities(cityWheel, districtWheel, newVal, 0, 0));
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) ->
                fillDistricts(districtWheel, provinceWheel.getValue(), newVal, 0));

        TextView confirm = new TextView(context);
        confirm.setText(R.string.baselib_confirm);
        confirm.setTextColor(context.getResources().getColor(R.color.baselib_red));
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(v -> {
            // Order matters: city is checked against the province just stored and district against
            // that city. For a province with no cities, city becomes -1, districts(p, -1) is
            // empty, and district becomes -1 too, so the getters return null instead of indexing
            // the blank rows.
            province = provinces.isEmpty() ? -1 : provinceWheel.getValue();
            city = cities(province).isEmpty() ? -1 : cityWheel.getValue();
            district = districts(province, city).isEmpty() ? -1 : districtWheel.getValue();
            dialog.dismiss();
            // Called after the fields are updated, so a listener that reads getProvince, getCity
            // or getDistrict sees the new choice.
            listener.onOptionsSelect(province, city, district, v);
        });
        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, districtWheel}) {
            // Blocks focus on each wheel's inner text field, so a tap does not bring up the
            // keyboard to type a value.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Zero width with weight 1 splits the row equally among the three wheels.
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.baselib_title_bar_height)));
        root.addView(wheels);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // When the window is null the dialog still shows, only with its default placement and
        // size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void fillCities(NumberPicker cityWheel, NumberPicker districtWheel, int p, int c, int d) {
        List<String> names = new ArrayList<>();
        for (CityChoiceEntity.CListBean item : cities(p)) {
            names.add(item.getName());
        }
        fill(cityWheel, names, c);
        // Reads the city wheel back after fill has clamped c, so the districts follow the city
        // actually shown.
        fillDistricts(districtWheel, p, cityWheel.getValue(), d);
    }

    private void fillDistricts(NumberPicker districtWheel, int p, int c, int d) {
        List<String> names = new ArrayList<>();
        // When the province has no cities the city wheel shows a blank row at value 0; passing -1
        // keeps districts from calling get(0) on an empty list.
        for (CityChoiceEntity.CListBean.DListBean item : districts(p, cities(p).isEmpty() ? -1 : c)) {
            names.add(item.getName());
        }
        fill(districtWheel, names, d);
    }

    /** An empty level shows one blank row. */
    private static void fill(NumberPicker wheel, List<String> names, int selected) {
        if (names.isEmpty()) {
            names = Collections.singletonList("");
        }
        // Clears the old labels first, so the new range is never paired with the old label array
        // while min and max change.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(names.toArray(new String[0]));
        // Clamps a stored index that is too large for the new list: selected 4 with three names
        // lands on row 2.
        wheel.setValue(Math.min(selected, names.size() - 1));
    }
}
