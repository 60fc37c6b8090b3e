/*
 * Stands in for ImagePicker (com.lzy.imagepicker, not served): the picker's settings, shared by
 * the callers that configure it and the ImageGridActivity that reads them.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;

/**
 * Picker settings kept for the whole app: one or many images, how many, and whether a single
 * pick is cropped and in which shape.
 */
public class ImagePicker {

    /** Result code of ImageGridActivity; the picked list is under EXTRA_RESULT_ITEMS. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Result code of ImagePreviewDelActivity; the remaining list is under EXTRA_IMAGE_ITEMS. */
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_PREVIEW_HIDE_DEL = "extra_preview_hide_del";
    /** Images already chosen, handed to ImageGridActivity to start the selection with. */
    public static final String EXTRAS_IMAGES = "IMAGES";

    private static ImagePicker instance;

    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /** In single mode, a picked image is cropped before it is returned. */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public CropImageView.Style getStyle() {
        return style;
    }
}
