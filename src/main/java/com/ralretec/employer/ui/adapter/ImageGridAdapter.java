/*
 * Grid of image paths in which an empty string stands for the add-picture tile. In PHOTO_ADD mode
 * the list holds the picked paths followed by one empty entry while the count is below mMaxImage.
 * init, addImage, addImages and removeImage keep that trailing tile in place. PHOTO_NORMAL mode
 * only displays paths. Taps are forwarded to the listener: the add tile to onAddPic, an image to
 * onPicClick, and its delete badge to onDelete with the current adapter position.
 */
package com.ralretec.employer.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.util.glide.GlideManager;

import java.util.List;

public class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Default tile edge in dp; setImageWidthDP can override it.
     */
    private static final int IMAGE_WITH = 60;
    public static final int PHOTO_ADD = 1;
    public static final int PHOTO_NORMAL = 2;

    public interface OnItemClickListener {
        void onPicClick(int position, String path);

        void onDelete(int position, String path);

        void onAddPic();
    }

    private int mType;

    /**
     * Upper bound the add tile respects: it is re-added only while the image count is below this
     * value.
     */
    private int mMaxImage = 1;

    private Context mContext;

    private OnItemClickListener onItemClickListener;

    private int imageWidthDP = IMAGE_WITH;

    /**
     * Applies only to rows bound after the call, since the size is set in convert.
     */
    public void setImageWidthDP(int imageWidthDP) {
        this.imageWidthDP = imageWidthDP;
    }

    public ImageGridAdapter(Context context, int type, int maxImage, OnItemClickListener listener) {
        super(R.layout.item_category_images);
        mContext = context;
        mType = type;
        mMaxImage = maxImage;
        onItemClickListener = listener;
    }

    /**
     * Call once on an empty list in PHOTO_ADD mode; each call appends another empty entry.
     */
    public void init() {
        if (mType == PHOTO_ADD) {
            addData("");
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        boolean empty = TextUtils.isEmpty(item);
        ImageView deleteView = helper.getView(R.id.iv_category_delete);
        // Only real images in PHOTO_ADD mode get a visible delete badge.
        if (!empty && mType == PHOTO_ADD) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays correct after earlier rows were
                // removed.
                onItemClickListener.onDelete(helper.getAdapterPosition(), item);
            }
        });

        ImageView imageView = (ImageView) helper.getView(R.id.iv_category);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Square tile converted from dp to px; for example, 60dp at density 2 gives 120px.
        params.width = ConvertUtils.dp2px(imageWidthDP);
        params.height = ConvertUtils.dp2px(imageWidthDP);
        // In PHOTO_NORMAL an empty string is not treated as a tile and goes to the image branch.
        if (empty && mType == PHOTO_ADD) {
            imageView.setImageResource(R.mipmap.ic_upload);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onAddPic();
                }
            });
        } else {
            GlideManager.showRoundImage(mContext, item, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onPicClick(helper.getAdapterPosition(), item);
                }
            });
        }
    }


    public void addImage(@NonNull String imagePath) {
        if (mType == PHOTO_ADD) {
            // This count includes the trailing add tile, so it equals the image count after the
            // new path is added.
            int position = getItemCount();
            // On an empty list the path is added with no add tile, since none was there.
            if (position == 0) {
                super.addData(imagePath);
                return;
            }
            // Assumes the last entry is the add tile. For example, with max 3, [a, ""] becomes [a,
            // b, ""], while [a, b, ""] becomes [a, b, c] with no tile.
            remove(position - 1);
            super.addData(imagePath);
            if (position < mMaxImage)
                addData("");
        } else {
            addData(imagePath);
        }
    }

    public void addImages(@NonNull List<String> photos) {
        if (mType == PHOTO_ADD) {
            int count = getItemCount();
            if (count == 0) {
                addData(photos);
                return;
            }
            // Replaces the tail tile with all the photos and re-adds the tile only if the total
            // stays below max. For example, with max 3, [""] plus [a, b] gives [a, b, ""]. Nothing
            // here trims photos beyond max.
            remove(count - 1);
            addData(photos);
            count = getItemCount();
            if (count < mMaxImage)
                addData("");
        }else{
            addData(photos);
        }
    }

    /**
     * For example, with max 2, removing index 0 from [a, b] leaves [b], and init then appends the
     * tile, giving [b, ""]. In PHOTO_NORMAL init adds nothing.
     */
    public void removeImage(int position){
        remove(position);
        if(getImageCount() < mMaxImage && !isAddBtnShown())
            init();
    }

    /**
     * The tile is present exactly when the last entry is empty.
     */
    private boolean isAddBtnShown() {
        List<String> photos = getData();
        return !photos.isEmpty() && TextUtils.isEmpty(photos.get(photos.size() - 1));
    }

    /**
     * Counts entries but excludes one trailing empty tile; for example, [a, ""] gives 1.
     */
    public int getImageCount() {
        List<String> photos = getData();
        int count = photos.size();
        if (count == 0) {
            return 0;
        }
        return TextUtils.isEmpty(photos.get(count-1))? count-1 : count;
    }
}
