// Stand-in for com.tiper:material-spinner's MaterialSpinner, written from the app's callers.
package com.tiper;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import androidx.annotation.Nullable;

/**
 * A labelled drop-down: an optional hint line (android:hint) above a {@link Spinner}, used like a
 * Spinner. The listener hears every change of selection: a pick by the user, setSelection from
 * code (at once, when the position is valid and differs from the last one reported), and the
 * first item a new adapter shows (at the next layout, as a Spinner reports it).
 * setSelection with a position outside the adapter (e.g. -1) leaves nothing selected: the field
 * shows blank and {@link #getSelectedItem()} is null until an item is picked.
 */
public class MaterialSpinner extends LinearLayout {

    /** Told of selection changes, with this view as the parent. */
    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner parent, View view, int position, long id);

        void onNothingSelected(MaterialSpinner parent);
    }

    private final TextView hintView;
    private final InnerSpinner spinner;
    private SpinnerAdapter adapter;
    private BlankableAdapter shown;
    private OnItemSelectedListener listener;
    /** The position last reported to the listener, so that no change is reported twice. */
    private int reportedPosition = AdapterView.INVALID_POSITION;
    /** True after a selection outside the adapter, until an item is selected. */
    private boolean nothingSelected;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        CharSequence hint;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        try {
            hint = a.getText(0);
        } finally {
            a.recycle();
        }
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        TypedArray theme = context.obtainStyledAttributes(
                new int[] {android.R.attr.textColorSecondary});
        try {
            if (theme.hasValue(0)) {
                hintView.setTextColor(theme.getColorStateList(0));
            }
        } finally {
            theme.recycle();
        }
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setHint(hint);

        spinner = new InnerSpinner(context);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!nothingSelected) {
                    report(position, view, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                reportedPosition = AdapterView.INVALID_POSITION;
                if (listener != null) {
                    listener.onNothingSelected(MaterialSpinner.this);
                }
            }
        });
    }

    private void report(int position, View view, long id) {
        if (listener == null || position == reportedPosition) {
            return;
        }
        reportedPosition = position;
        listener.onItemSelected(this, view, position, id);
    }

    public void setHint(CharSequence hint) {
        hintView.setText(hint);
        hintView.setVisibility(hint == null || hint.length() == 0 ? GONE : VISIBLE);
    }

    public CharSequence getHint() {
        return hintView.getText();
    }

    public SpinnerAdapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's items; its first item becomes selected, as in a Spinner. */
    public void setAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
        nothingSelected = false;
        reportedPosition = AdapterView.INVALID_POSITION;
        if (shown != null) {
            shown.release();
        }
        shown = adapter == null ? null : new BlankableAdapter(adapter);
        spinner.setAdapter(shown);
    }

    /** Selects the item at position; a position outside the adapter selects nothing. */
    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            if (!nothingSelected) {
                nothingSelected = true;
                reportedPosition = AdapterView.INVALID_POSITION;
                redraw();
            }
            return;
        }
        spinner.setSelection(position);
    }

    /** Has the closed field drawn again (blank or not). */
    private void redraw() {
        if (shown != null) {
            shown.notifyDataSetChanged();
        }
    }

    public int getSelectedItemPosition() {
        return nothingSelected ? AdapterView.INVALID_POSITION : spinner.getSelectedItemPosition();
    }

    /**
     * The selected item, or null when nothing is selected; marked nullable so that Kotlin's
     * selectedItem.toString() gives "null" rather than throwing.
     */
    @Nullable
    public Object getSelectedItem() {
        return nothingSelected ? null : spinner.getSelectedItem();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
    }

    /**
     * Every selection, from code or from the drop-down, passes through setSelection: it ends the
     * nothing-selected state and reports the position at once.
     */
    private final class InnerSpinner extends Spinner {
        InnerSpinner(Context context) {
            super(context);
        }

        @Override
        public void setSelection(int position) {
            if (nothingSelected) {
                nothingSelected = false;
                redraw();
            }
            super.setSelection(position);
            SpinnerAdapter items = getAdapter();
            if (items != null && position >= 0 && position < items.getCount()) {
                report(position, getSelectedView(), items.getItemId(position));
            }
        }
    }

    /** The caller's adapter, with the closed field's text left blank while nothing is selected. */
    private final class BlankableAdapter extends BaseAdapter {
        private final SpinnerAdapter items;
        private final DataSetObserver forward = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        BlankableAdapter(SpinnerAdapter items) {
            this.items = items;
            items.registerDataSetObserver(forward);
        }

        void release() {
            items.unregisterDataSetObserver(forward);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = items.getView(position, convertView, parent);
            if (nothingSelected && view instanceof TextView) {
                ((TextView) view).setText(null);
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return items.getDropDownView(position, convertView, parent);
        }

        @Override
        public int getCount() {
            return items.getCount();
        }

        @Override
        public Object getItem(int position) {
            return items.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return items.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return items.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return items.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return items.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return items.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return !(items instanceof ListAdapter) || ((ListAdapter) items).areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return !(items instanceof ListAdapter) || ((ListAdapter) items).isEnabled(position);
        }
    }
}
