/*
 * Builds the sheet anew each time BasePanel asks for content. onCreateContentView inflates
 * layout_panel_navigate, sets or hides the title, wires the cancel button to hidePanel, and adds a
 * 50 dp row and a divider for each stored item in insertion order. Items, title and listener are
 * plain fields that are set before showPanel; changes made while the sheet is open appear the next
 * time it is built. Each row's click handler captures its own item, calls the listener with it and
 * then hides the panel.
 */
package com.ralretec.employer.widget.panel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretec.employer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom action sheet: an optional title, one row per added item and a cancel button. A row tap
 * calls the listener with its item and closes the sheet. The items stay, so the same panel can be
 * shown again.
 */
public class ActionSheetPanel extends BasePanel {

    /**
     * Kept across shows and only ever appended to; adding the same item twice gives two rows.
     */
    private final List<ActionSheetItem> mSheetItems = new ArrayList<>();
    private String mTitleText;
    private OnActionSheetClickListener mListener;

    /**
     * @param context the activity the sheet opens over
     */
    public ActionSheetPanel(Context context) {
        // The cast throws ClassCastException when the context is not an Activity, e.g. an
        // application context.
        super((Activity) context);
    }

    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
    }

    public void addSheetItem(ActionSheetItem item) {
        mSheetItems.add(item);
    }

    public void setSheetItemClickListener(OnActionSheetClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected View onCreateContentView() {
        View contentView = View.inflate(mContext, R.layout.layout_panel_navigate, null);

        LinearLayout contentLayout = contentView.findViewById(R.id.panel_content_layout);
        TextView titleTextView = contentView.findViewById(R.id.panel_title_text_view);
        // A null or empty title hides the title view. Any other title shows it and sets its text,
        // so the visibility is decided again on every build.
        if (TextUtils.isEmpty(mTitleText)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(mTitleText);
        }
        contentView.findViewById(R.id.panel_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();
            }
        });

        // Rows are appended to panel_content_layout in the order the items were added. With no
        // items, the sheet shows only the title, when set, and the cancel button.
        for (ActionSheetItem item : mSheetItems) {
            createItemView(contentLayout, item);
        }
        return contentView;
    }

    private void createItemView(LinearLayout contentLayout, final ActionSheetItem item) {
        TextView itemTextView = new TextView(mContext);
        itemTextView.setText(item.getTitle());
        itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        itemTextView.setTextColor(mContext.getResources().getColor(R.color.text_color_222222));
        itemTextView.setGravity(Gravity.CENTER);
        itemTextView.setBackgroundResource(R.color.white);
        // 50 dp converted to pixels: at a density of 3.0 the row is 150 px tall.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mContext.getResources().getDisplayMetrics());
        contentLayout.addView(itemTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // A divider follows every row, including the last, with its height taken from
        // R.dimen.divider_height.
        View divider = new View(mContext);
        divider.setBackgroundResource(R.color.line_color_e2e2e2);
        contentLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mContext.getResources().getDimensionPixelSize(R.dimen.divider_height)));

        // item is final so that this handler can capture it; each row reports its own item.
        itemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the panel hides; without a listener a tap only closes
                // the sheet.
                if (mListener != null) {
                    mListener.onActionSheetItemClick(item);
                }
                hidePanel();
            }
        });
    }

    /**
     * Simple holder: the row shows only the title, while the id travels with the item to the
     * listener.
     */
    public static class ActionSheetItem {
        private String id;
        private String title;

        public ActionSheetItem(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface OnActionSheetClickListener {
        void onActionSheetItemClick(ActionSheetItem sheetItem);
    }
}
