/*
 * Arranges child views left to right, wrapping onto a new row when the next child would pass the
 * available width, and builds one tappable tag view per TagBean with single selection. onMeasure
 * measures each child and groups them into Line objects stored in the lines field, which onLayout
 * then reads, so layout depends on the row list from the preceding measure pass. setViews or
 * addViews inflate item views and attach click handlers that share preViewIndex and tagBeans with
 * updateTab and updateTab_clear. The selected state is kept both in each TagBean's check flag and
 * in the tag view's background and text color, and every selection path updates both.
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

/**
 * Extends RelativeLayout but places every child itself in onLayout, after the parent's own layout
 * has run.
 */
public class FlowLayout extends RelativeLayout {
    private int horizontalSpacing = dp2px(0);//每个子控件之间的横向间距
    private int verticalSpacing = dp2px(0);//每行之间的竖向间距
    private List<Line> lines = new ArrayList<>();//存储行的集合
    private Line line;//某一行
    private int lineSize = 0;//某一行的当前长度
    private int textSize = sp2px(15);//TextView的字体大小
    private int textColor = 0xFF000000;//TextView的字体颜色
    private int backgroundResource = R.drawable.shape_11e195_round_3_border;//TextView的背景资源
    private int checkBackgroundResource = R.drawable.shape_11e195_round_3_border;//TextView选中时的背景资源
    private int textPaddingH = dp2px(15);//TextView的水平内间距
    private int textPaddingV = dp2px(8);//TextView的垂直内间距

    /**
     * Holds the caller's list by reference, so setCheck calls made here change the caller's
     * TagBean objects. Child view i is assumed to show element i.
     */
    List<TagBean> tagBeans = new ArrayList<>();
    /**
     * Child index of the selected tag, or -1 when none is selected.
     */
    private int preViewIndex = -1;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the styled attributes that were actually set; any attribute left out keeps its
        // field initializer.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayoutAttrs, defStyleAttr, 0);
        //按FlowLayoutAttrs中的属性下标读取
        for (int i = 0, count = typedArray.getIndexCount(); i < count; i++) {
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
        // The TypedArray must be recycled once reading is done; no value is read from it after
        // this.
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets RelativeLayout measure first, but both measured dimensions are replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //计算
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        // An EXACTLY parent spec becomes AT_MOST so wrap_content tags keep their natural width
        // instead of filling the row. Other modes pass through unchanged.
        int childMeasureSpecWidthMode = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : MeasureSpec.getMode(widthMeasureSpec);
        int childMeasureSpecHeightMode = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : MeasureSpec.getMode(heightMeasureSpec);
        //还原line
        restoreLine();
        //遍历
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);//获取某一个子view
            int childMeasureSpecWidthSize = MeasureSpec.makeMeasureSpec(width, childMeasureSpecWidthMode);
            int childMeasureSpecHeightSize = MeasureSpec.makeMeasureSpec(height, childMeasureSpecHeightMode);
            child.measure(childMeasureSpecWidthSize, childMeasureSpecHeightSize);//计算子view的宽高
            if (line == null) {
                line = new Line();
            }
            //判断是否需要换行
            int childMeasuredWidth = child.getMeasuredWidth();
            // Adds the child's width first to test whether it fits. Example with width 300,
            // spacing 10 and children 100 wide: the first brings lineSize to 100, which fits, then
            // 110; the second brings it to 210, then 220; the third gives 320 > 300 and so starts
            // a new row.
            lineSize += childMeasuredWidth;
            if (lineSize <= width) {
                //不需要换行
                line.addChild(child);
                // The spacing after each child is counted immediately, so the next child's test
                // already includes the gap in front of it.
                lineSize += horizontalSpacing;
            } else {
                //要换行，new一个新行
                newLine();
                //将该控件添加到新的一行中
                line.addChild(child);
                // newLine reset lineSize to 0, so this starts the new row's size from the child's
                // width alone.
                lineSize += child.getMeasuredWidth();
                lineSize += horizontalSpacing;
            }
        }
        //加上最后一行
        if (line != null && !lines.contains(line)) {
            lines.add(line);
        }
        //动态计算得到的高度
        int totalHeight = 0;
        for (int i = 0; i < lines.size(); i++) {
            totalHeight += lines.get(i).getHeight();
        }
        // Gaps fall only between rows: three rows give two gaps.
        totalHeight += verticalSpacing * (lines.size() - 1);
        totalHeight += getPaddingBottom() + getPaddingTop();
        //设置宽高
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(totalHeight, heightMeasureSpec));
    }

    /**
     * Called at the start of each measure pass so rows from an earlier pass are not laid out
     * again.
     */
    private void restoreLine() {
        lines.clear();
        line = new Line();
        lineSize = 0;
    }


    /**
     * Stores the finished row and starts an empty one with its size counter at zero.
     */
    private void newLine() {
        if (line != null) {
            lines.add(line);
        }
        line = new Line();
        lineSize = 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rows start inside the padding. Each row's top is the previous top plus that row's height
        // plus verticalSpacing.
        int lineL = getPaddingLeft();
        int lineT = getPaddingTop();
        //开始布局
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            //指定这一行的布局
            line.layout(lineL, lineT);
            //为下一行做准备,lineT需要增加
            lineT += line.getHeight() + verticalSpacing;
        }
    }

    /**
     * Behaves the same as setViews.
     */
    @Deprecated
    public void setFlowLayout(List<TagBean> tagBeans, OnItemClickListener onItemClickListener) {
        removeAllViews();
        addViews(tagBeans, onItemClickListener);
    }

    /**
     * Wraps the single tag in a new list, so tagBeans afterwards refers to that one-element list
     * and not to any list of the caller's.
     */
    public void setView(TagBean tagBean, OnItemClickListener onItemClickListener) {
        List<TagBean> tagBeans = new ArrayList<>();
        tagBeans.add(tagBean);
        setViews(tagBeans, onItemClickListener);
    }

    /**
     * Clearing first also resets preViewIndex through the override below, so a selection is kept
     * only if a tag in the new list is already checked.
     */
    public void setViews(List<TagBean> tagBeans, OnItemClickListener onItemClickListener) {
        removeAllViews();
        addViews(tagBeans, onItemClickListener);
    }

    @Override
    public void removeAllViews() {
        // Old child indices stop being valid once the views are removed, so the stored selection
        // is dropped too.
        super.removeAllViews();
        preViewIndex = -1;
    }

    //根据点击后返回的tag获取当前taglist中点击的对象
    public void addView(final List<TagBean> tagBeans, final OnItemClickListener onItemClickListener) {
        // Only the last element gets a view here. The caller appends the new tag to the same list
        // before calling, so its index size-1 lines up with the next child index.
        this.tagBeans = tagBeans;
        TagBean tagBean = tagBeans.get(tagBeans.size() - 1);
        //为最后一个标签创建一个子View
        final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_flowtag, null);
        //用tag记录标签下标
        itemView.setTag(R.string.tagFirstKey, tagBeans.size() - 1);
        final TextView textView = itemView.findViewById(R.id.tv_tag);

        textView.setText(tagBean.getName());
        textView.setBackgroundResource(tagBean.isCheck() ? checkBackgroundResource : backgroundResource);
        textView.setTextColor(ResourceUtil.getColor(tagBean.isCheck() ? R.color.white : R.color.text_color_222222));

        addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //添加点击事件
        if (onItemClickListener != null) {
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv_tag = v.findViewById(R.id.tv_tag);
                    // Reads back the index stored on the item view when it was created.
                    int nowIndex = Integer.parseInt(v.getTag(R.string.tagFirstKey).toString());
                    if (preViewIndex == -1) {
                        //无选中页
                        tv_tag.setBackgroundResource(checkBackgroundResource);
                        tv_tag.setTextColor(ResourceUtil.getColor(R.color.white));
                        //第一次选中
                        FlowLayout.this.tagBeans.get(nowIndex).setCheck(true);
                        preViewIndex = nowIndex;
                    } else {
                        //有选中页
                        if (nowIndex != preViewIndex) {
                            getChildAt(preViewIndex).findViewById(R.id.tv_tag).setBackgroundResource(backgroundResource);
                            ((TextView) getChildAt(preViewIndex).findViewById(R.id.tv_tag)).setTextColor(ResourceUtil.getColor(R.color.text_color_222222));
                            tv_tag.setBackgroundResource(checkBackgroundResource);
                            tv_tag.setTextColor(ResourceUtil.getColor(R.color.white));
                            FlowLayout.this.tagBeans.get(preViewIndex).setCheck(false);
                            FlowLayout.this.tagBeans.get(nowIndex).setCheck(true);
                            //记录当前选中为第几个
                            preViewIndex = nowIndex;
                        }
                    }
                    // Runs after the selection state has been updated, so the bean passed in
                    // already has its check flag set.
                    onItemClickListener.onItemClick(FlowLayout.this.tagBeans.get(nowIndex));
                }
            });
        }
    }

    /**
     * Unchecks the current tag, both its bean and its view, and leaves no selection.
     */
    public void updateTab_clear() {
        if (preViewIndex != -1) {
            tagBeans.get(preViewIndex).setCheck(false);
            getChildAt(preViewIndex).findViewById(R.id.tv_tag).setBackgroundResource(backgroundResource);
            ((TextView) getChildAt(preViewIndex).findViewById(R.id.tv_tag)).setTextColor(ResourceUtil.getColor(R.color.text_color_222222));
        }
        preViewIndex = -1;
    }

    //取消之前的选中，选中与tagBean的id相同的标签
    public void updateTab(TagBean tagBean) {
        // Unchecks the old tag only when the stored index is still below the list size.
        if (tagBeans.size() > preViewIndex) {
            if (preViewIndex != -1) {
                tagBeans.get(preViewIndex).setCheck(false);
                getChildAt(preViewIndex).findViewById(R.id.tv_tag).setBackgroundResource(backgroundResource);
                ((TextView) getChildAt(preViewIndex).findViewById(R.id.tv_tag)).setTextColor(ResourceUtil.getColor(R.color.text_color_222222));
            }
        }
        int length = tagBeans.size();
        // Matches by id and selects only the first match, both in the bean and in its view.
        for (int i = 0; i < length; i++) {
            TagBean item = tagBeans.get(i);
            if (item.getId() == tagBean.getId()) {
                item.setCheck(true);
                getChildAt(i).findViewById(R.id.tv_tag).setBackgroundResource(checkBackgroundResource);
                ((TextView) getChildAt(i).findViewById(R.id.tv_tag)).setTextColor(ResourceUtil.getColor(R.color.white));
                preViewIndex = i;
                break;
            }
        }
    }

    //根据点击后返回的tag获取当前taglist中点击的对象
    public void addViews(List<TagBean> tagBeans, OnItemClickListener onItemClickListener) {
        // When several beans are already checked, preViewIndex ends at the last of them, although
        // each of them is drawn as selected.
        this.tagBeans = tagBeans;
        for (int i = 0; i < tagBeans.size(); i++) {
            final TagBean tagBean = tagBeans.get(i);
            if (tagBean.isCheck()) {
                preViewIndex = i;
            }
            //为每个标签创建一个子View
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_flowtag, null);
            //用tag记录标签下标
            itemView.setTag(R.string.tagFirstKey, i);
            final TextView textView = itemView.findViewById(R.id.tv_tag);

            textView.setText(tagBeans.get(i).getName());
            textView.setBackgroundResource(tagBean.isCheck() ? checkBackgroundResource : backgroundResource);
            textView.setTextColor(ResourceUtil.getColor(tagBean.isCheck() ? R.color.white : R.color.text_color_222222));

            addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //添加点击事件
            if (onItemClickListener != null) {
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tv_tag = v.findViewById(R.id.tv_tag);
                        int nowIndex = Integer.parseInt(v.getTag(R.string.tagFirstKey).toString());
                        if (preViewIndex == -1) {
                            //无选中页
                            tv_tag.setBackgroundResource(checkBackgroundResource);
                            tv_tag.setTextColor(ResourceUtil.getColor(R.color.white));
                            //第一次选中
                            FlowLayout.this.tagBeans.get(nowIndex).setCheck(true);
                            preViewIndex = nowIndex;
                        } else {
                            //有选中页
                            if (nowIndex != preViewIndex) {
                                getChildAt(preViewIndex).findViewById(R.id.tv_tag).setBackgroundResource(backgroundResource);
                                ((TextView) getChildAt(preViewIndex).findViewById(R.id.tv_tag)).setTextColor(ResourceUtil.getColor(R.color.text_color_222222));
                                tv_tag.setBackgroundResource(checkBackgroundResource);
                                tv_tag.setTextColor(ResourceUtil.getColor(R.color.white));
                                FlowLayout.this.tagBeans.get(preViewIndex).setCheck(false);
                                FlowLayout.this.tagBeans.get(nowIndex).setCheck(true);
                                //记录当前选中为第几个
                                preViewIndex = nowIndex;
                            }
                        }
                        onItemClickListener.onItemClick(FlowLayout.this.tagBeans.get(nowIndex));
                    }
                });
            }
        }
    }

    /**
     * The argument is in dp and is converted here. The value is used from the next measure or
     * layout pass on, since this setter asks for neither.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = dp2px(horizontalSpacing);
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dp2px(verticalSpacing);
    }

    /**
     * The argument is in sp, so it scales with the user's font size setting.
     */
    public void setTextSize(int textSize) {
        this.textSize = sp2px(textSize);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Overrides View's method to store the background for unchecked tags; it does not change this
     * layout's own background.
     */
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
     * Converts using the screen density and drops the fraction: 15 dp at density 2.0 gives 30 px,
     * and at 1.5 gives 22 px.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    /**
     * One row of children as placed during onMeasure; its height is the tallest child's measured
     * height.
     */
    class Line {
        private List<View> children = new ArrayList<>();
        int height;//行的高度

        public void addChild(View child) {
            children.add(child);
            // Keeps the row's maximum: children 40 and 56 px tall give a row height of 56.
            if (height < child.getMeasuredHeight()) {
                height = child.getMeasuredHeight();
            }
        }

        /**
         * Places children left to right from l, each with its top at t, so shorter tags align to
         * the row's top.
         */
        public void layout(int l, int t) {
            int childL = l;
            int measuredWidth = getMeasuredWidth();
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            for (int i = 0; i < children.size(); i++) {
                View child = children.get(i);
                int childT = t;
                int childR = childL + child.getMeasuredWidth();
                int childB = childT + child.getMeasuredHeight();
                //开始进行布局
                child.layout(childL, childT, childR, childB);
                //为下一个控件准备，需要改变childL
                childL += child.getMeasuredWidth() + horizontalSpacing;
            }
        }

        public int getHeight() {
            return height;
        }

        public int getChildCount() {
            return children.size();
        }
    }

    //子控件的点击回调
    public interface OnItemClickListener {
        /**
         * Receives the tapped tag's bean after its check flag has been updated.
         */
        void onItemClick(TagBean tagBean);
    }
}
