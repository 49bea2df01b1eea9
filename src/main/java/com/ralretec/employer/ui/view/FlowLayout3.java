/*
 * Arranges tag views left to right, wrapping to a new row when the next one would pass the
 * available width, and keeps each tag's checked state in step with a list of TagBean. setViews,
 * addViews and addView inflate one tag view per bean and store the bean's list index on that view.
 * The shared tagBeans list and the child order must match, because updateTab restyles a child by
 * the bean's list position. onMeasure groups the children into Line rows held in lines, and
 * onLayout then places them from those rows, so layout always follows the last measure pass.
 */
package com.ralretec.employer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout3 extends RelativeLayout {
    /**
     * 子view水平和竖直方向间隔
     */
    private int horizontalSpacing = dp2px(0); // dp
    /**
     * Both spacings start at zero pixels. dp2px can run in field initializers because they execute
     * after the RelativeLayout constructor, when getResources() is available.
     */
    private int verticalSpacing = dp2px(0); // dp

    /**
     * Rows built by the latest onMeasure and read by onLayout. They are rebuilt from scratch on
     * every measure pass.
     */
    private List<Line> lines = new ArrayList<>();
    /**
     * The row being filled, and its running width in pixels: each placed child's width plus one
     * horizontalSpacing after it.
     */
    private Line line;
    private int lineSize = 0;

    /**
     * 文本相关参数
     */
    private int textSize = sp2px(15); // sp
    private int textColor = 0xFF000000; // 颜色值
    /**
     * Drawable ids for an unchecked and a checked tag. Styled attributes or setBackgroundResource
     * can replace them.
     */
    private int backgroundResource = R.drawable.rectangle_border_1_bg_fff;
    private int checkBackgroundResource = R.drawable.rectangle_border_1_bg_1e8dff;
    private int textPaddingH = dp2px(15); // dp
    private int textPaddingV = dp2px(8); // dp

    /**
     * The beans behind the child views, index for index. addView and addViews replace this
     * reference with the caller's list rather than a copy, so clicks toggle flags in the caller's
     * own beans.
     */
    List<TagBean> tagBeans = new ArrayList<>();
    //单选模式
    private boolean is_select_one = false;
    //上一个操作的item
    private TagBean old_bean;


    /**
     * Takes effect on the next click. addViews also reads it to choose the starting old_bean.
     */
    public void setIs_select_one(boolean is_select_one) {
        this.is_select_one = is_select_one;
    }

    public FlowLayout3(Context context) {
        this(context, null);
    }

    public FlowLayout3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取自定义属性
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.FlowLayoutAttrs, defStyleAttr, 0);

        // Only attributes actually given in XML or the style are visited. Each matched index
        // overwrites one field; any other index is ignored and the field keeps its default.
        int n = typedArray.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);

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

        // Returns the TypedArray to the framework; it must not be read after this.
        typedArray.recycle();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // RelativeLayout's own measure runs first. Its measured size is then overwritten by
        // setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Size inside the padding; selfWidth is the limit at which a row breaks.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Starting from an empty row list each pass keeps repeated measures from duplicating rows.
        restoreLine();
        int height = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            View childView = this.getChildAt(i);

            // 重新测量确保宽高有效
            int childWidthSpec = MeasureSpec.makeMeasureSpec(selfWidth,
                    widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(selfHeight,
                    heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode);
            childView.measure(childWidthSpec, childHeightSpec);
            if (line == null) {
                line = new Line();
            }
            int childMeasuredWidth = childView.getMeasuredWidth();
            // The child's width is added before the check, so a row breaks when this child would
            // overflow. Example with selfWidth 300, spacing 10 and widths 100, 100, 100: 100 fits
            // (then 110), 210 fits (then 220), 320 overflows, so the third child starts a second
            // row with lineSize 110.
            lineSize += childMeasuredWidth;

            if (lineSize <= selfWidth) {
                line.addChild(childView);
                lineSize += horizontalSpacing;
            } else {

                // newLine stores the full row and resets lineSize to 0, so this child's width is
                // counted again for the new row. If the very first child is wider than selfWidth,
                // the empty starting row is stored first, adding a zero-height row and one extra
                // verticalSpacing.
                newLine();
                line.addChild(childView);
                lineSize += childView.getMeasuredWidth();
                lineSize += horizontalSpacing;

            }

        }
        // The last row is still open, since only newLine stores rows. With no children this adds
        // one empty row of height 0.
        if (line != null && !lines.contains(line)) {
            lines.add(line);
        }
        for (int i = 0; i < lines.size(); i++) {
            height += lines.get(i).getHeight();
        }
        // Row heights plus one verticalSpacing between each pair of rows, plus padding. For
        // example, two 40 px rows with spacing 8 and no padding give 88; with no children the
        // result is just the vertical padding.
        height = height + verticalSpacing * (lines.size() - 1) + getPaddingBottom() + getPaddingTop();

        // Width always takes the full size from the spec, whatever its mode; height is fitted to
        // the spec by resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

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
        // RelativeLayout positions the children first. The loop below then moves every child that
        // measure put in a row, so the flow positions are the ones that stay.
        super.onLayout(changed, l, t, r, b);

        int curL = getPaddingLeft();
        int curT = getPaddingTop();
        Line line;
        for (int i = 0; i < lines.size(); i++) {
            line = lines.get(i);
            line.layout(curL, curT);
            // Rows stack downward, each as tall as its tallest child, with verticalSpacing between
            // them.
            curT += line.getHeight() + verticalSpacing;
        }
    }

    /**
     * Behaves exactly like setViews.
     */
    @Deprecated
    public void setFlowLayout(final List<TagBean> list, final OnItemClickListener onItemClickListener) {
        this.removeAllViews();
        addViews(list, onItemClickListener);
    }

    /**
     * The single bean is wrapped in a new list, which becomes tagBeans, so any earlier beans and
     * children are dropped.
     */
    public void setView(TagBean tagBean, final OnItemClickListener onItemClickListener) {
        List<TagBean> tagBeans = new ArrayList<>();
        tagBeans.add(tagBean);
        this.setViews(tagBeans, onItemClickListener);
    }

    /**
     * Clearing the old children first makes child indices restart at 0, matching the new list.
     */
    public void setViews(final List<TagBean> list, final OnItemClickListener onItemClickListener) {
        this.removeAllViews();
        addViews(list, onItemClickListener);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();

    }

    /**
     * Appends a child for the list's last bean only, so the caller adds the bean to the list
     * first, and the list must be non-empty. The list replaces tagBeans, and earlier children's
     * stored indices then point into it.
     */
    public void addView(final List<TagBean> tagBeans, final OnItemClickListener onItemClickListener) {
        this.tagBeans = tagBeans;
        TagBean
                tagBean = this.tagBeans.get(this.tagBeans.size() - 1);

        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_flowtag3, null);
        // The position is stored so the click handler can find the bean in tagBeans at click time.
        tabView.setTag(R.string.tagFirstKey, this.tagBeans.size() - 1);
        TextView textView = tabView.findViewById(R.id.tv_tag);
        textView.setText(tagBean.getTitle());

        textView.setBackgroundResource(tagBean.isCheck() ? checkBackgroundResource : backgroundResource);
        textView.setTextColor(ResourceUtil.getColor(tagBean.isCheck() ? R.color.text_blue : R.color.text_color_666666));
        this.addView(tabView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (onItemClickListener != null) {
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored position is read back through its text form.
                    int index = Integer.parseInt(v.getTag(R.string.tagFirstKey).toString());
                    TagBean tagBean = FlowLayout3.this.tagBeans.get(index);
                    // Toggle first, restyle and notify, then in single-select mode uncheck the
                    // previous bean if it is a different, still-checked one. Example: with A
                    // checked and old_bean A, a click on B checks B, reports B, unchecks A and
                    // sets old_bean to B; a second click on B unchecks it and leaves old_bean as
                    // B.
                    tagBean.setCheck(!tagBean.isCheck());
                    updateTab(tagBean);
                    // The listener sees the toggled bean before the previous bean is unchecked.
                    onItemClickListener.onItemClick(tagBean);
                    if (is_select_one && old_bean != null && tagBean.getId() != old_bean.getId() && old_bean.isCheck()) {
                        old_bean.setCheck(false);
                        updateTab(old_bean);
                    }
                    old_bean = tagBean;
                }
            });
        }

    }

    /**
     * Finds the first bean with the same id and restyles the child at that same position, so child
     * i must belong to tagBeans entry i; no match changes nothing. Copying the flag only matters
     * when tagBean is a different object with the same id.
     */
    public void updateTab(TagBean tagBean) {
        for (int i = 0; i < tagBeans.size(); i++) {
            TagBean bean = tagBeans.get(i);
            if (bean.getId() != tagBean.getId()) {
                continue;
            }
            boolean ischeck = tagBean.isCheck();
            bean.setCheck(ischeck);
            this.getChildAt(i).findViewById(R.id.tv_tag).setBackgroundResource(ischeck ? checkBackgroundResource : backgroundResource);
            ((TextView) this.getChildAt(i).findViewById(R.id.tv_tag)).setTextColor(ResourceUtil.getColor(ischeck ? R.color.text_blue : R.color.text_color_666666));
            break;
        }
    }

    public void addViews(final List<TagBean> list, final OnItemClickListener onItemClickListener) {
        this.tagBeans = list;
        // Reset before the scan; in single-select mode the last checked bean in the list becomes
        // the one a later click will uncheck.
        old_bean = null;
        for (int i = 0; i < list.size(); i++) {
            TagBean tagBean = list.get(i);
            if (is_select_one) {
                if (tagBean.isCheck()) {
                    old_bean = tagBean;
                }
            }
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_flowtag3, null);
            // The loop index matches the child position only if the layout was empty before this
            // call, as setViews ensures.
            tabView.setTag(R.string.tagFirstKey, i);

            TextView textView = tabView.findViewById(R.id.tv_tag);
            textView.setText(list.get(i).getTitle());

            textView.setBackgroundResource(tagBean.isCheck() ? checkBackgroundResource : backgroundResource);

            textView.setTextColor(ResourceUtil.getColor(tagBean.isCheck() ? R.color.text_blue : R.color.text_color_666666));
            this.addView(tabView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (onItemClickListener != null) {
                tabView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle, notify and single-select sequence as the handler in
                        // addView.
                        int index = Integer.parseInt(v.getTag(R.string.tagFirstKey).toString());
                        TagBean tagBean = FlowLayout3.this.tagBeans.get(index);
                        tagBean.setCheck(!tagBean.isCheck());
                        updateTab(tagBean);
                        onItemClickListener.onItemClick(tagBean);
                        if (is_select_one && old_bean != null && tagBean.getId() != old_bean.getId() && old_bean.isCheck()) {
                            old_bean.setCheck(false);
                            updateTab(old_bean);
                        }
                        old_bean = tagBean;
                    }
                });
            }
        }
    }

    /**
     * One row: its children in order and the height of its tallest child, used by both measure and
     * layout.
     */
    class Line {
        int height;
        private List<View> views = new ArrayList<>();

        public void addChild(View view) {
            views.add(view);
            // Children must already be measured, since only the measured height is read.
            if (height < view.getMeasuredHeight()) {
                height = view.getMeasuredHeight();
            }

        }

        /**
         * Places each child left to right from l, top-aligned at t, with horizontalSpacing
         * between. Widths are not checked here because measure already split the rows.
         */
        public void layout(int l, int t) {
            int width = getMeasuredWidth();
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            for (int i = 0; i < views.size(); i++) {
                View childView = views.get(i);

                childView.layout(l, t, l + childView.getMeasuredWidth(), t + childView.getMeasuredHeight());

                l += childView.getMeasuredWidth() + horizontalSpacing;
            }
        }

        public int getHeight() {
            return height;
        }

        public int getChildCount() {
            return views.size();
        }
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        // Takes dp and stores pixels. No new layout is requested, so the change shows at the next
        // measure pass.
        this.horizontalSpacing = dp2px(horizontalSpacing);
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dp2px(verticalSpacing);
    }

    /**
     * 设置{@link TextView}文本通用参数
     *
     * @param textSize 文本字体大小 sp
     */
    public void setTextSize(int textSize) {
        this.textSize = sp2px(textSize);
    }

    /**
     * 设置{@link TextView}文本通用参数
     *
     * @param textColor 文本颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 设置{@link TextView}文本通用参数
     *
     * @param backgroundResource TextView背景样式id
     */
    @Override
    public void setBackgroundResource(int backgroundResource) {
        // Overrides the View method without calling it. The value only becomes the unchecked
        // background for tags built afterwards; the layout's own background is left as it is.
        this.backgroundResource = backgroundResource;
    }

    /**
     * 设置{@link TextView}文本通用参数
     *
     * @param paddingH TextView水平方向padding dp
     */
    public void setTextPaddingH(int paddingH) {
        this.textPaddingH = dp2px(paddingH);
    }

    /**
     * 设置{@link TextView}文本通用参数
     *
     * @param paddingV TextView竖直方向padding dp
     */
    public void setTextPaddingV(int paddingV) {
        this.textPaddingV = dp2px(paddingV);
    }

    /**
     * dp to px
     */
    private int dp2px(float dp) {
        // applyDimension scales by screen density and the cast truncates toward zero, so 15 dp at
        // density 2.0 gives 30 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * sp to px
     */
    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    public void updateTab_clear() {
    }

    /**
     * Called after a tag's check state has been toggled and its view restyled.
     */
    public interface OnItemClickListener {
        public void onItemClick(final TagBean tagBean);
    }
}
