// Stand-in for the bottom tab bar com.iammert.library.readablebottombar.ReadableBottomBar (a UI
// library no registry here serves): a row of tab buttons that reports taps to its ItemSelectListener.
package com.iammert.library.readablebottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal bar of equal-width tab buttons, each showing its title. Tapping tab i marks it
 * selected (accent background, white text; the others dark with light text) and calls the
 * listener's {@code onItemSelected(i)}. The first tab starts selected.
 */
public class ReadableBottomBar extends LinearLayout {

    /** Told the index of the tab the user tapped. */
    public interface ItemSelectListener {
        void onItemSelected(int index);
    }

    private static final int BAR = Color.parseColor("#1E2A78");
    private static final int PRESSED = Color.parseColor("#3949AB");
    private static final int SELECTED = Color.parseColor("#FF4081");
    private static final int TEXT = Color.parseColor("#C5CAE9");

    private ItemSelectListener listener;

    public ReadableBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(BAR);
    }

    /** Replaces the tabs with one per title, in order, and selects the first. */
    public void setTabs(CharSequence... titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addView(createTab(titles[i], i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(0);
    }

    public void setOnItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    private TextView createTab(CharSequence title, final int index) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setMaxLines(2);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(SELECTED));
        bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(PRESSED));
        bg.addState(new int[]{}, new ColorDrawable(BAR));
        tab.setBackground(bg);
        tab.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, TEXT}));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            }
        });
        return tab;
    }
}
