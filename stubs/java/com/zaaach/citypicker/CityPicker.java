/*
 * Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: a plain list dialog
 * of the located city and the cities the app gives, reporting the pick to an OnPickListener.
 */
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers only the located city and the hot cities given, in a plain list dialog; the library's
 * picker also lists every city, with a search box and a letter index.
 */
public class CityPicker {
    private static final String TAG = "CityPicker";
    /** locateComplete's state for a city that was found. */
    public static final int LOCATE_SUCCESS = 132;

    private final FragmentManager fragmentManager;
    private int animationStyle;
    private boolean enableAnimation;
    private List<HotCity> hotCities;
    private LocatedCity locatedCity;
    private OnPickListener listener;

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity.getSupportFragmentManager());
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.getChildFragmentManager());
    }

    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener pickListener) {
        listener = pickListener;
        return this;
    }

    public void show() {
        Fragment old = fragmentManager.findFragmentByTag(TAG);
        if (old != null) {
            fragmentManager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        PickerDialogFragment dialog = new PickerDialogFragment();
        dialog.hotCities = hotCities == null ? new ArrayList<>() : new ArrayList<>(hotCities);
        dialog.locatedCity = locatedCity;
        dialog.listener = listener;
        dialog.animationStyle = enableAnimation ? animationStyle : 0;
        dialog.show(fragmentManager, TAG);
    }

    /** Hands the located city to the picker that is showing; the state tells how locating went. */
    public void locateComplete(LocatedCity city, int state) {
        Fragment shown = fragmentManager.findFragmentByTag(TAG);
        if (shown instanceof PickerDialogFragment) {
            ((PickerDialogFragment) shown).updateLocated(state == LOCATE_SUCCESS ? city : null);
        }
    }

    /** The dialog: the located row first ("定位" until a city is located), then the given cities. */
    public static class PickerDialogFragment extends DialogFragment {
        List<HotCity> hotCities = new ArrayList<>();
        LocatedCity locatedCity;
        OnPickListener listener;
        int animationStyle;
        private ArrayAdapter<String> adapter;
        private boolean picked;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows());
            ListView list = new ListView(requireContext());
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, which, id) -> onRow(which));
            AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(list).create();
            if (animationStyle != 0 && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(animationStyle);
            }
            return dialog;
        }

        private List<String> rows() {
            List<String> rows = new ArrayList<>();
            rows.add(locatedCity == null ? "定位" : locatedCity.getName());
            for (HotCity city : hotCities) {
                rows.add(city.getName());
            }
            return rows;
        }

        private void onRow(int which) {
            if (which == 0 && locatedCity == null) {
                // The dialog stays open for the located city to come in.
                if (listener != null) listener.onLocate();
                return;
            }
            City city = which == 0 ? locatedCity : hotCities.get(which - 1);
            picked = true;
            dismissAllowingStateLoss();
            if (listener != null) listener.onPick(which, city);
        }

        void updateLocated(LocatedCity city) {
            locatedCity = city;
            if (adapter != null) {
                adapter.clear();
                adapter.addAll(rows());
            }
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            if (!picked && listener != null) listener.onCancel();
        }
    }
}
