/*
 * Lays out tag views in rows that wrap, and binds them to a list of TagBean items that can be
 * checked, checked one at a time, or deleted. Callers fill the layout with setViews, addViews or
 * addView; each tag view stores its list position as a tag, and its click handlers use that
 * position to find its bean in tagBeans. onMeasure packs the children into Line objects that are
 * rebuilt on every pass, and onLayout then places those lines from top to bottom. The list built
 * by the last measure pass therefore decides where each child goes.
 */
package com.ralretec.employer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout2 extends RelativeLayout {

    private int horizontalSpacing = dp2px(0);//单元格水平间距
    private int verticalSpacing = dp2px(0);//单元格垂直间距

    /**
     * Rows built by the last onMeasure; onLayout reads them, so it relies on measure having run
     * first.
     */
    private List<Line> lines = new ArrayList<>();
    /**
     * Row being filled during onMeasure; lineSize is the width used so far in it, spacing
     * included.
     */
    private Line line;

    private int lineSize = 0;

    //默认单元格文本属性值
    private int textSize = sp2px(15);
    private int textColor = 0xFF000000;
    private int backgroundResource = R.drawable.rectangle_border_1_bg_fff;     //默认文本背景
    private int checkBackgroundResource = R.drawable.rectangle_border_1_bg_1e8dff;     //选中时文本背景
    private int textPaddingH = dp2px(15); //默认文本水平间距
    private int textPaddingV = dp2px(8); //默认文本垂直间距

    public FlowLayout2(Context context) {
        this(context, null);
    }

    public FlowLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Caller's list, kept by reference; each tag view's stored index points into it, so child
     * order must match list order.
     */
    List<TagBean> tagBeans = new ArrayList<>();
    private boolean is_select_one = false;//是否只能选择一个
    private boolean is_edit = false;//是否可编辑
    /**
     * Seeded by addViews from a checked bean when single-choice is on, then updated on each click,
     * even when that click unchecks it.
     */
    private TagBean old_bean;//单选时上一次选中的项
    /**
     * Read when tag views are created, so set it before setViews/addViews; in edit mode every tag
     * shows its unchecked style whatever isCheck says.
     */
    public void setIs_edit(boolean is_edit) {
        this.is_edit = is_edit;
    }
    public boolean isIs_edit(){return is_edit;}
    public void setIs_select_one(boolean is_select_one) {
        this.is_select_one = is_select_one;
    }

    //读取xml中设置的样式属性（按FlowLayoutAttrs中的下标）
    public FlowLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes actually set are walked below, so fields not listed there keep their
        // initial values.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayoutAttrs, defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            // Indexes are compared as raw numbers: 2 and 8 set horizontal and vertical spacing, 0
            // and 1 the normal and checked backgrounds.
            if (attr == 2) {
                horizontalSpacing = typedArray.getDimensionPixelSize(attr, dp2px(0));
            } else if (attr == 8) {
                verticalSpacing = typedArray.getDimensionPixelSize(attr, dp2px(0));
            } else if (attr == 5) {
                textSize = typedArray.getDimensionPixelSize(attr, sp2px(15));
            } else if (attr == 4) {
                textColor = typedArray.getColor(attr, 0xFF000000);
            } else if (attr == 0) {
                backgroundResource = typedArray.getResourceId(attr, R.drawable.shape_11e195_round_3_border);
            } else if (attr == 1) {
                checkBackgroundResource = typedArray.getResourceId(attr, R.drawable.shape_11e195_round_3_border);
            } else if (attr == 6) {
                textPaddingH = typedArray.getDimensionPixelSize(attr, dp2px(0));
            } else if (attr == 7) {
                textPaddingV = typedArray.getDimensionPixelSize(attr, dp2px(0));
            }
        }
        // The TypedArray must be recycled once read; it is not used after this.
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // RelativeLayout's own pass runs first; the size set below then replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int parentHeight =  MeasureSpec.getSize(heightMeasureSpec)- getPaddingBottom() - getPaddingTop();


        int sizeModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeModeHeight = MeasureSpec.getMode(heightMeasureSpec);

        restoreLine();

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // EXACTLY becomes AT_MOST, so a wrap_content tag takes its own width and does not fill
            // the row.
            int childWidthMS = MeasureSpec.makeMeasureSpec(parentWidth, sizeModeWidth == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : sizeModeWidth);
            int childHeightMS = MeasureSpec.makeMeasureSpec(parentHeight, sizeModeHeight == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : sizeModeHeight);
            childView.measure(childWidthMS, childHeightMS);
            if (line == null) {
                line = new Line();
            }
            int childMeasuredWidth = childView.getMeasuredWidth();
            // Width is added before the test, so a child joins the row only if it fits with
            // everything already there. Example with parentWidth 300, widths of 100 and spacing
            // 10: lineSize goes 100, 110, 210, 220, then 320 > 300 opens a new row, where it
            // restarts at 100 and then 110.
            lineSize += childMeasuredWidth;
            if (lineSize <= parentWidth) {
                line.addChild(childView);
                lineSize += horizontalSpacing;
            } else {
                newLine();
                line.addChild(childView);
                lineSize += childView.getMeasuredWidth();
                lineSize += horizontalSpacing;
            }
        }
        //把最后一行添加到lines中，最后一行不会经过newLine()添加
        if (line != null && !lines.contains(line)) {
            lines.add(line);
        }

        //指定当前布局的高度值
        int height = 0;
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            height += line.getHeight();
        }
        // Spacing is counted between rows only. With no children, lines still holds the one empty
        // Line from restoreLine, so the height is just the padding.
        height = height + (lines.size() - 1) * verticalSpacing + getPaddingBottom() + getPaddingTop();
        // Width always takes the full spec size, while height is clamped by the parent's spec
        // through resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Resets the row state at the start of every measure pass, so rows from a previous pass never
     * build up.
     */
    private void restoreLine() {
        lines.clear();
        line = new Line();
        lineSize = 0;
    }

    private void newLine() {
        if (line != null) {
            lines.add(line);
        }
        line = new Line();
        lineSize = 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The parent's placement runs first, and Line.layout then moves every child to its row
        // position.
        super.onLayout(changed, l, t, r, b);
        int top = getPaddingTop();
        int left = getPaddingLeft();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            line.layout(left, top);
            // Each row starts below the tallest child of the row above, plus verticalSpacing.
            top = top + line.getHeight() + verticalSpacing;
        }
    }


    @Deprecated
    public void setFlowLayout(List<TagBean> beans, OnItemClickListener listener) {
        // Clears existing tag views first, so the bound list fully replaces the old content.
        this.removeAllViews();
        addViews(beans, listener);
    }

    public void setView(TagBean bean, OnItemClickListener listener) {
        List<TagBean> list = new ArrayList<>();
        list.add(bean);
        setViews(list,listener);
    }


    public void setViews(List<TagBean> beans, OnItemClickListener listener) {
        this.removeAllViews();
        addViews(beans, listener);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
    }

    /**
     * Appends one tag view for the last bean of beans, so the caller adds the bean to the list
     * before calling; an empty list makes get(size - 1) throw.
     */
    public void addView(List<TagBean> beans, OnItemClickListener listener) {
        this.tagBeans = beans;
        TagBean item = beans.get(beans.size() - 1);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_flowtag2, null);
        ImageView img_delete = view.findViewById(R.id.img_delete);
        img_delete.setVisibility(is_edit ? View.VISIBLE : View.GONE);
        img_delete.setOnClickListener(v -> {
            if (listener != null) {
                // The index is read from the delete icon's parent, so the icon must sit directly
                // under the view that got the position tag.
                int anInt = Integer.parseInt(((View) v.getParent()).getTag(R.string.tagFirstKey).toString());
                listener.onItemDelete(tagBeans.get(anInt));
            }
        });

        // The position is size - 1, matching the bean just added; it stays correct only while
        // views and list are appended together.
        view.setTag(R.string.tagFirstKey, tagBeans.size() - 1);
        TextView textView = view.findViewById(R.id.tv_tag);

        textView.setText(item.getName());
        textView.setBackgroundResource(!is_edit && item.isCheck() ? checkBackgroundResource : backgroundResource);
        textView.setTextColor(ResourceUtil.getColor(!is_edit && item.isCheck() ? R.color.colorAccent : R.color.text_color_222222));
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (listener != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the clicked bean first and reports it; in single-choice mode, a
                    // different bean that is still checked is then unchecked and reported too.
                    // Example: A checked, click B gives onItemClick(B), then onItemClick(A).
                    int anInt = Integer.parseInt(v.getTag(R.string.tagFirstKey).toString());
                    final TagBean bean = tagBeans.get(anInt);
                    bean.setCheck(!bean.isCheck());
                    updateTab(bean);
                    listener.onItemClick(bean);
                    if (is_select_one && old_bean != null && old_bean != bean && old_bean.isCheck()) {
                        old_bean.setCheck(false);
                        updateTab(old_bean);
                        listener.onItemClick(old_bean);
                    }
                    old_bean = bean;
                }
            });
        }

    }

    /**
     * Finds the first bean with the same id, copies the check state onto it, and restyles the
     * child at that same position, so getChildAt(i) must be the view for tagBeans.get(i).
     */
    public void updateTab(TagBean bean){
        for (int i = 0; i < tagBeans.size(); i++) {
            final TagBean tagBean = tagBeans.get(i);
            if (tagBean.getId() == bean.getId()){
                final boolean check = bean.isCheck();
                tagBean.setCheck(check);
                getChildAt(i).findViewById(R.id.tv_tag).setBackgroundResource(!is_edit && check ? checkBackgroundResource : backgroundResource);
                ((TextView)getChildAt(i).findViewById(R.id.tv_tag)).setTextColor(ResourceUtil.getColor(!is_edit && check ? R.color.colorAccent : R.color.text_color_222222));
                break;
            }
        }
    }

    /**
     * Unlike setViews, this does not remove existing views, so calling it twice adds a second set
     * of tags whose stored positions restart at 0.
     */
    public void addViews(List<TagBean> beans, OnItemClickListener listener) {
        this.tagBeans = beans;
        for (int i = 0; i < beans.size(); i++) {
            final TagBean bean = beans.get(i);
            // When more than one bean starts checked, the last one becomes old_bean.
            if (is_select_one && bean.isCheck()){
                old_bean = bean;
            }
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_flowtag2, null);
            ImageView img_delete = view.findViewById(R.id.img_delete);
            img_delete.setVisibility(is_edit ? View.VISIBLE : View.GONE);
            img_delete.setOnClickListener(v -> {
                if (listener != null) {
                    int anInt = Integer.parseInt(((View) v.getParent()).getTag(R.string.tagFirstKey).toString());
                    listener.onItemDelete(tagBeans.get(anInt));
                }
            });

            // Each view stores its index, not the bean, so click handlers always read the current
            // tagBeans list.
            view.setTag(R.string.tagFirstKey, i);
            TextView textView = view.findViewById(R.id.tv_tag);
            textView.setText(beans.get(i).getName());
            textView.setBackgroundResource(!is_edit && bean.isCheck() ? checkBackgroundResource : backgroundResource);
            textView.setTextColor(ResourceUtil.getColor(!is_edit && bean.isCheck() ? R.color.colorAccent : R.color.text_color_222222));
            addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (listener != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int anInt = Integer.parseInt(v.getTag(R.string.tagFirstKey).toString());
                        final TagBean bean = tagBeans.get(anInt);
                        bean.setCheck(!bean.isCheck());
                        updateTab(bean);
                        listener.onItemClick(bean);
                        if (is_select_one && old_bean != null && old_bean != bean && old_bean.isCheck()) {
                            old_bean.setCheck(false);
                            updateTab(old_bean);
                            listener.onItemClick(old_bean);
                        }
                        old_bean = bean;
                    }
                });
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TagBean bean);

        //删除
        void onItemDelete(TagBean bean);
    }

    /**
     * Takes dp and stores pixels; no new layout is requested here, so the change shows on the next
     * measure and layout pass.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = dp2px(horizontalSpacing);
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dp2px(verticalSpacing);
    }

    public void setTextSize(int textSize) {
        this.textSize = sp2px(textSize);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public void setTextPaddingH(int textPaddingH) {
        this.textPaddingH = dp2px(textPaddingH);
    }

    public void setTextPaddingV(int textPaddingV) {
        this.textPaddingV = dp2px(textPaddingV);
    }

    /**
     * Converts using the display density and cuts off the fraction, e.g. 8dp at density 1.5 gives
     * 12px.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());

    }

    /**
     * One wrapped row: its children sit side by side and share the same top edge.
     */
    class Line{
        private List<View> children = new ArrayList<>();
        int height;

        public void addChild(View childView) {
            children.add(childView);
            // A row is as tall as its tallest child; shorter children are not centred in it.
            if (height < childView.getMeasuredHeight()) {
                height = childView.getMeasuredHeight();
            }
        }

        public void layout(int l, int t) {
            for (int i = 0; i < children.size(); i++) {
                View childView = children.get(i);
                int right = l + childView.getMeasuredWidth();
                int bottom = t + childView.getMeasuredHeight();
                childView.layout(l, t, right, bottom);
                // The next child starts after this child's measured width plus horizontalSpacing.
                l = l + childView.getMeasuredWidth() + horizontalSpacing;
            }
        }

        public int getHeight() {
            return height;
        }

        public int getChildCount() {
            return children.size();
        }
    }
}
