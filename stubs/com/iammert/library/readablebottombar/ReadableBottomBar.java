// Stand-in for the bottom tab bar com.iammert.library.readablebottombar.ReadableBottomBar (a UI
// library no registry here serves): a row of tab buttons that reports taps to an `o` listener.
package com.iammert.library.readablebottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar of equal-width tab buttons, each showing its title. Tabs come from
 * {@link #setTabs(CharSequence...)} or from {@code android:entries="@array/..."} in XML. Tapping tab i
 * marks it selected (accent background, white bold text; the others dark with light text) and calls
 * the listener's {@code a(i)}. The first tab starts selected.
 */
public class ReadableBottomBar extends LinearLayout {

    private static final int BAR = Color.parseColor("#1E2A78");
    private static final int PRESSED = Color.parseColor("#3949AB");
    private static final int SELECTED = Color.parseColor("#FF4081");
    private static final int TEXT = Color.parseColor("#C5CAE9");
    private static final int TEXT_SELECTED = Color.WHITE;

    private final List<TextView> tabs = new ArrayList<>();
    private o listener;
    private int selectedIndex = -1;

    public ReadableBottomBar(Context context) {
        super(context);
        init(null);
    }

    public ReadableBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ReadableBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setBackgroundColor(BAR);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                setTabs(entries);
            }
        }
    }

    /** Replaces the tabs with one per title, in order, and selects the first (without calling the listener). */
    public void setTabs(CharSequence... titles) {
        removeAllViews();
        tabs.clear();
        selectedIndex = -1;
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            TextView tab = createTab(titles[i], i);
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (!tabs.isEmpty()) {
            selectItem(0);
        }
    }

    /** Replaces the tabs with one per title (see {@link #setTabs(CharSequence...)}). */
    public void setTabs(List<? extends CharSequence> titles) {
        setTabs(titles == null ? null : titles.toArray(new CharSequence[0]));
    }

    public void setOnItemSelectListener(o listener) {
        this.listener = listener;
    }

    /** Marks tab {@code index} selected without calling the listener (e.g. when the page changed by a swipe). */
    public void selectItem(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean on = i == index;
            tab.setSelected(on);
            tab.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** The button of tab {@code index}. */
    public TextView getTabView(int index) {
        return tabs.get(index);
    }

    private void onTabTapped(int index) {
        selectItem(index);
        if (listener != null) {
            listener.a(index);
        }
    }

    private TextView createTab(CharSequence title, final int index) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setMaxLines(2);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = Math.round(4 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad, pad, pad);
        tab.setClickable(true);
        tab.setFocusable(true);

        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(SELECTED));
        bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(PRESSED));
        bg.addState(new int[]{}, new ColorDrawable(BAR));
        tab.setBackground(bg);
        tab.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{TEXT_SELECTED, TEXT}));

        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabTapped(index);
            }
        });
        return tab;
    }
}
