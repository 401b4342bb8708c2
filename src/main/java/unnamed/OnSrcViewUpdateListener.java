package unnamed;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * The listener receives the viewer popup and the item position it reports.
 */
public interface OnSrcViewUpdateListener {
    /**
     * @param popupView  弹窗的引用
     * @param position   每个item对应的位置
     */
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
