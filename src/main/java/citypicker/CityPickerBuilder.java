/*
 * The builder only collects settings. show copies them into a fresh PickerDialog registered under
 * TAG, and updateLocation later finds that fragment by the same tag to push a new located city and
 * state into it. Inside the dialog the layout is built in code, and each change of the filter text
 * rebuilds the shown rows. A pick clears the listener before dismissing, so the listener gets one
 * answer per dialog.
 */
package citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import citylistener.CityPickerListener;
import citymodel.CityItem;
import citymodel.CityLocation;

/**
 * Shows the city list it is given in a full-screen dialog, with the located city on top and a filter
 * field; a tap calls the listener back. updateLocation/locateComplete refresh the located city of the
 * picker that is open (state 132: located, anything else: failed).
 */
public class CityPickerBuilder {
    /**
     * Only this exact value counts as located in showLocation and onLocatedClick; any other state
     * shows the failure text.
     */
    public static final int LOCATED = 132;
    /**
     * The same tag is used to replace an open picker in show and to find it in updateLocation.
     */
    static final String TAG = "CityPicker";

    private final FragmentManager fragmentManager;
    private CityLocation location;
    /**
     * Never null, because setCities turns null into an empty list. The list object is handed to
     * the dialog as is, so changes to it show up at the next filter.
     */
    private List<CityItem> cities = new ArrayList<>();
    private CityPickerListener listener;
    /**
     * When false, onCreateDialog switches off the dialog window's animations.
     */
    private boolean animate;

    private CityPickerBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPickerBuilder from(FragmentActivity activity) {
        return new CityPickerBuilder(activity.getSupportFragmentManager());
    }

    public static CityPickerBuilder forActivity(FragmentActivity activity) {
        return from(activity);
    }

    /**
     * Uses the child manager, so the dialog belongs to the fragment, and updateLocation only finds
     * it through a builder made from that same fragment.
     */
    public static CityPickerBuilder forFragment(Fragment fragment) {
        return new CityPickerBuilder(fragment.getChildFragmentManager());
    }

    public CityPickerBuilder enableAnimation(boolean enable) {
        animate = enable;
        return this;
    }

    public CityPickerBuilder setLocation(CityLocation location) {
        this.location = location;
        return this;
    }

    public CityPickerBuilder setLocatedCity(CityLocation location) {
        return setLocation(location);
    }

    public CityPickerBuilder setCities(List<CityItem> cities) {
        this.cities = cities == null ? new ArrayList<>() : cities;
        return this;
    }

    public CityPickerBuilder setAllCities(List<CityItem> cities) {
        return setCities(cities);
    }

    /** Hot cities are not shown separately; the list holds every city. */
    public CityPickerBuilder setHotCities(List<CityItem> hotCities) {
        return this;
    }

    public CityPickerBuilder setListener(CityPickerListener listener) {
        this.listener = listener;
        return this;
    }

    public CityPickerBuilder setOnPickListener(CityPickerListener listener) {
        return setListener(listener);
    }

    /**
     * Returns without showing when the manager has already saved its state, because committing the
     * dialog then would throw. Any older picker under TAG is dismissed first, so updateLocation
     * finds only the new one.
     */
    public void show() {
        if (fragmentManager.isStateSaved()) return;
        PickerDialog old = (PickerDialog) fragmentManager.findFragmentByTag(TAG);
        if (old != null) old.dismissAllowingStateLoss();
        // The settings are plain fields, not fragment arguments, so a dialog recreated by the
        // system comes back without them; onStart handles that case.
        PickerDialog dialog = new PickerDialog();
        dialog.location = location;
        dialog.cities = cities;
        dialog.listener = listener;
        dialog.animate = animate;
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Does nothing when no picker is open under TAG. Otherwise the dialog stores the values and
     * redraws its location row if its views exist.
     */
    public void updateLocation(CityLocation location, int state) {
        PickerDialog dialog = (PickerDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) dialog.setLocation(location, state);
    }

    public void locateComplete(CityLocation location, int state) {
        updateLocation(location, state);
    }

    public static class PickerDialog extends DialogFragment {
        CityLocation location;
        List<CityItem> cities = new ArrayList<>();
        CityPickerListener listener;
        boolean animate;
        /**
         * Starts as LOCATED, so a picker shown with a located city displays it before any
         * updateLocation call.
         */
        private int state = LOCATED;
        private TextView locatedView;
        /**
         * Holds the cities that pass the current filter in the same order as the adapter rows, so
         * a row position maps back to its CityItem.
         */
        private final List<CityItem> shown = new ArrayList<>();
        private ArrayAdapter<String> adapter;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Light_NoTitleBar);
            if (!animate && dialog.getWindow() != null) dialog.getWindow().setWindowAnimations(0);
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // 12 dp converted to pixels; for example, density 3.0 gives 36 px.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);

            TextView cancel = new TextView(requireContext());
            cancel.setText("取消");
            cancel.setPadding(pad, pad, pad, pad);
            // dismiss does not pass through onCancel, so the listener hears this cancel once.
            cancel.setOnClickListener(v -> {
                if (listener != null) listener.onCancel();
                dismiss();
            });
            root.addView(cancel);

            EditText filter = new EditText(requireContext());
            filter.setHint("输入城市名或拼音");
            filter.setSingleLine();
            root.addView(filter);

            locatedView = new TextView(requireContext());
            locatedView.setPadding(pad, pad, pad, pad);
            locatedView.setGravity(Gravity.CENTER_VERTICAL);
            locatedView.setOnClickListener(v -> onLocatedClick());
            root.addView(locatedView);
            // showLocation writes into locatedView, so it may only run after that view exists.
            showLocation();

            ListView list = new ListView(requireContext());
            adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
            list.setAdapter(adapter);
            // The row position indexes shown, but the listener gets the city's index in the full
            // cities list. For example, the second visible row may be index 40. CityItem does not
            // override equals, so indexOf finds this exact object.
            list.setOnItemClickListener((parent, view, position, id) -> pick(cities.indexOf(shown.get(position)), shown.get(position)));
            // A height of 0 with weight 1 makes the list fill the space left below the other rows.
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            filter.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    applyFilter(s.toString().trim());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Fills the list once before any typing. The adapter must already exist, because
            // applyFilter writes into it.
            applyFilter("");
            dialog.setContentView(root);
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            if (listener == null) {
                // recreated without its caller (process restore): nobody to answer to
                dismissAllowingStateLoss();
                return;
            }
            // onStart runs again when the dialog returns to the foreground, so these two calls can
            // reach the screen more than once per dialog.
            listener.onShow();
            listener.onRequestLocation();
        }

        /**
         * An empty text keeps every city. Otherwise a city stays if its name contains the text or
         * its pinyin starts with it, ignoring case. For example, "sh" keeps pinyin "Shanghai" but
         * not "Wuhan".
         */
        private void applyFilter(String text) {
            shown.clear();
            List<String> names = new ArrayList<>();
            String lower = text.toLowerCase();
            for (CityItem city : cities) {
                String name = city.getName() == null ? "" : city.getName();
                if (text.isEmpty() || name.contains(text) || city.getPinyin().toLowerCase().startsWith(lower)) {
                    shown.add(city);
                    names.add(name);
                }
            }
            // The adapter rows and shown are rebuilt together, keeping row i matched to
            // shown.get(i).
            adapter.clear();
            adapter.addAll(names);
        }

        /**
         * May run before onCreateDialog. In that case only the fields change, and the row is drawn
         * from them once the views are built.
         */
        void setLocation(CityLocation location, int state) {
            this.location = location;
            this.state = state;
            if (locatedView != null) showLocation();
        }

        private void showLocation() {
            // Located means state LOCATED, a non-null location and a non-null name; onLocatedClick
            // repeats the same three checks.
            boolean located = state == LOCATED && location != null && location.getName() != null;
            locatedView.setText(located ? "当前定位：" + location.getName() : "定位失败，点击重新定位");
        }

        private void onLocatedClick() {
            // When not located, a tap calls onLocate and then onRelocate and leaves the dialog
            // open.
            if (state != LOCATED || location == null || location.getName() == null) {
                listener.onLocate();
                listener.onRelocate();
                return;
            }
            // The located name and a list entry are linked by a prefix match in either direction,
            // and the first match in list order wins. For example, a located "Xiamen City" matches
            // the entry "Xiamen".
            for (int i = 0; i < cities.size(); i++) {
                CityItem city = cities.get(i);
                if (city.getName() != null && (location.getName().startsWith(city.getName())
                        || city.getName().startsWith(location.getName()))) {
                    pick(i, city);
                    return;
                }
            }
            // When no entry matches, the located city itself is picked with position -1.
            pick(-1, location);
        }

        /**
         * Clearing the listener before dismissing turns a second tap during closing into a no-op.
         * onPick then runs after the dismiss has been requested.
         */
        private void pick(int position, CityItem city) {
            CityPickerListener l = listener;
            listener = null;
            dismissAllowingStateLoss();
            if (l != null) l.onPick(position, city);
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            // Called for a back press or an outside touch. After a pick the listener is null, so
            // no cancel follows a pick.
            super.onCancel(dialog);
            if (listener != null) listener.onCancel();
        }
    }
}
